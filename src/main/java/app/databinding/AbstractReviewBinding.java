/*
 * Declares the view handles for a review row: a comment text view and five star images. Each is a
 * final field assigned once in the constructor, after ViewDataBinding has been set up with the
 * binding component, root and local field count. The review value lives in the public mReview
 * field. Subclasses implement setReview and setReviewListener to supply the data and the listener
 * used when the row is bound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerRatingAdapter;

public abstract class AbstractReviewBinding extends ViewDataBinding {
    public final MaterialTextView comment;

    public final AppCompatImageView star1;

    public final AppCompatImageView star2;

    public final AppCompatImageView star3;

    public final AppCompatImageView star4;

    public final AppCompatImageView star5;
    public TrainerDetailsDataClass.Review mReview;

    public AbstractReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView comment, LinearLayoutCompat starsLayout, AppCompatImageView star1,
        AppCompatImageView star2, AppCompatImageView star3, AppCompatImageView star4,
        AppCompatImageView star5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    public abstract void setReview(TrainerDetailsDataClass.Review review);

    public abstract void setReviewListener(TrainerRatingAdapter.TrainerRatingViewHolder reviewListener);
}
