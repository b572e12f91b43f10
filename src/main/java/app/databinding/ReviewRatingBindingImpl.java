/*
 * Shows a trainer review's bio and name in two text views, with the rating layout and five rating
 * images mapped by view id. setReview stores the review in the base class field, sets bit 0x1 and
 * requests a rebind, and executeBindings() then writes both texts. The listener setter has no
 * effect. The dirty bits are guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReviewRatingBindingImpl extends AbstractReviewBinding  {
    /**
     * Six rating view ids map to slots 3 to 8, so mapBindings finds those views by id.
     */
    public static final SparseIntArray sIdMap = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.textview.MaterialTextView bioText;
    public long mDirtyFlags = -1L;

    static {
        sIdMap.put(R.id.rating, 3);
        sIdMap.put(R.id.rating1, 4);
        sIdMap.put(R.id.rating2, 5);
        sIdMap.put(R.id.rating3, 6);
        sIdMap.put(R.id.rating4, 7);
        sIdMap.put(R.id.rating5, 8);
    }

    public ReviewRatingBindingImpl(DataBindingComponent component, View root) {
        // Nine slots: 0 is the root, 1 and 2 are text views, 3 is the rating layout, and 4 to 8
        // are the rating images.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sIdMap));
    }

    private ReviewRatingBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (com.google.android.material.textview.MaterialTextView) objects[1],
                (androidx.appcompat.widget.LinearLayoutCompat) objects[3], (androidx.appcompat.widget.AppCompatImageView) objects[4],
                (androidx.appcompat.widget.AppCompatImageView) objects[5], (androidx.appcompat.widget.AppCompatImageView) objects[6],
                (androidx.appcompat.widget.AppCompatImageView) objects[7], (androidx.appcompat.widget.AppCompatImageView) objects[8]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // The bio view is kept in this class rather than the base class, and it is filled in
        // executeBindings().
        this.bioText = (com.google.android.material.textview.MaterialTextView) objects[2];
        this.bioText.setTag(null);
        this.comment.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reviewBio = null;
        String reviewName = null;
        com.garnero.app.model.TrainerDetailsDataClass.Review review = this.mReview;
        if ((dirtyFlags & 0x5L) != 0) {
            if (review != null) {
                reviewName = review.getName();
                reviewBio = review.getBio();
            }
        }

        // The review name goes into the comment view and the bio into bioText. A null review sets
        // both to null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.bioText, reviewBio);
            TextViewBindingAdapter.setText(this.comment, reviewName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReview(com.garnero.app.model.TrainerDetailsDataClass.Review Review) {
        // Value first, then bit 0x1, then the rebind request, so the scheduled pass sees this
        // review.
        this.mReview = Review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setReviewListener(app.trainer.adapter.TrainerRatingAdapter.TrainerRatingViewHolder ReviewListener) {

    }
}
