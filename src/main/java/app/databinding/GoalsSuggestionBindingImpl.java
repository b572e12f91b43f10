/*
 * Binds a goal suggestion card: session text, title text and a Glide-loaded image come from the
 * Data. Clicking either the whole row or the button reports the suggestion id to the adapter's
 * listener as a string. Setters mark dirty bits and request a rebind. executeBindings snapshots
 * and clears the bits, updates only the affected views, and attaches the two click listeners on
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.goals.SuggestionAdapter;
import com.garnero.app.model.GoalsSuggestionData;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalsSuggestionBindingImpl extends GoalsSuggestionBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Maps views that have an id but no binding expression to slots. The static block puts the
     * card at slot 5 so mapBindings fills bindings[5].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: data, 0x2: presenter, 0x4: first bind of the click listeners
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public GoalsSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 6 slots: indices 0 to 4 hold the bound views and 5 holds the card registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SuggestionAdapter.SuggestionViewHolder suggestionViewHolder;
        GoalsSuggestionData.Data data;
        // Id 1 is the root row and id 2 the button. Both pass getSuggessionsid() through
        // String.valueOf to the adapter's listener, so an id of 12 arrives as "12". Other ids, or
        // a missing presenter, do nothing.
        if (sourceId == 1) {
            data = this.data;
            suggestionViewHolder = this.presenter;
            if ((suggestionViewHolder != null)) {
                suggestionViewHolder.getAdapter().listener.invoke(String.valueOf(data.getSuggessionsid()));
            }
            return;
        }
        if (sourceId != 2) {
            return;
        }
        data = this.data;
        suggestionViewHolder = this.presenter;
        if ((suggestionViewHolder != null)) {
            suggestionViewHolder.getAdapter().listener.invoke(String.valueOf(data.getSuggessionsid()));
        }
    }
    static {
        sViewsWithIds.put(R.id.card, 5);
    }
    private GoalsSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (MaterialButton) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.sessionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Only the first-bind bit 0x4 stays pending, so the first pass attaches both listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(com.garnero.app.model.GoalsSuggestionData.Data Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public void setPresenter(app.goals.SuggestionAdapter.SuggestionViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSession = null;
        java.lang.String dataImage = null;
        com.garnero.app.model.GoalsSuggestionData.Data data = this.data;
        java.lang.String dataTitle = null;

        // Bits 0x1 or 0x4 trigger reading data. A presenter-only change (0x2) leaves all views as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.session
                    dataSession = data.getSession();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.image
                    dataImage = data.getImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // loads the image with the trainer drawable as fallback
            Glide.with(this.image.getContext()).load(dataImage).placeholder(R.drawable.trainer).into(this.image);
            TextViewBindingAdapter.setText(
                    this.sessionText, dataSession);
            TextViewBindingAdapter.setText(
                    this.titleText, dataTitle);
        }
    }
}
