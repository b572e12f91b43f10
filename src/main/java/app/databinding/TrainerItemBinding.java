/*
 * Binds one recommended-trainer card: the trainer's image goes into the avatar through Glide, its
 * title and category into two text views, and a tap on the container passes the trainer to the
 * handler. setHandler marks bit 0x1, setTrainer marks 0x2, and each requests a rebind.
 * executeBindings snapshots and clears the bits under the object lock and refreshes content when
 * 0x2 or 0x4 is set. It attaches the click listener only on the 0x4 pass the constructor
 * schedules.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerItemBinding extends RecommendationTrainerBindingBase implements app.ui.click.ItemClickListener.OnItemClickListener {
    /**
     * Pending-change bits, read and cleared under the object lock. Here 0x1 is the handler and 0x2
     * the trainer, the reverse of the plan row, so a mask copied from that binding would test the
     * wrong bit.
     */
    public long mDirtyFlags = -1L;
    public final com.google.android.material.textview.MaterialTextView categoryText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final android.view.View.OnClickListener mCallback4;


    public TrainerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 the avatar handed to the base class, 2 the title and 3
        // the category text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TrainerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.avatarView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.titleText.setTag(null);
        this.categoryText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.categoryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new app.ui.click.ItemClickListener(this, 1);
        // Invalidate all binding
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setHandler(app.trainer.adapter.RecommendedAdapter.RecommendedViewHolder Handler) {
        this.handler = Handler;
        synchronized (this) {
            // A handler-only change gives flags of 0x1, which neither 0x6 nor 0x4 matches, so no
            // view is rebound; onItemClick reads the handler fresh on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setTrainer(com.garnero.app.model.RecommendationDataClass.TrainerData Trainer) {
        this.trainer = Trainer;
        synchronized (this) {
            // Bit 0x2 marks the trainer, so the next pass refreshes the avatar and both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.RecommendationDataClass.TrainerData trainer = this.trainer;
        java.lang.String trainerCategory_name = null;
        java.lang.String trainerImage = null;
        java.lang.String trainerTitle = null;

        // Mask 0x6 is trainer-or-all. For example, the first pass after setTrainer sees 0x4 | 0x2
        // = 0x6 and binds both content and listener; a later setTrainer gives 0x2 alone, which
        // rebinds the content only.
        if ((dirtyFlags & 0x6L) != 0) {


            if (trainer != null) {
                // read Trainer.category_name
                trainerCategory_name = trainer.getCategory_name();
                // read Trainer.image
                trainerImage = trainer.getImage();
                // read Trainer.title
                trainerTitle = trainer.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // load the trainer image with Glide
            ImageView avatar = this.avatarView;
            // Unlike the other rows, this avatar bypasses the shared loadImage adapter. Glide
            // loads it in the avatar's context and shows the trainer drawable as a placeholder
            // while it loads; a null trainer hands Glide a null model.
            Glide.with(avatar.getContext()).load(trainerImage).placeholder(R.drawable.trainer).into(avatar);
            TextViewBindingAdapter.setText(this.titleText, trainerTitle);
            TextViewBindingAdapter.setText(this.categoryText, trainerCategory_name);
        }
        // Only the constructor's all pass attaches the container listener; trainer-only passes
        // leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback4);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, android.view.View callbackArg) {
        // localize variables for thread safety
        com.garnero.app.model.RecommendationDataClass.TrainerData trainer = this.trainer;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        app.trainer.adapter.RecommendedAdapter.RecommendedViewHolder handler = this.handler;

        // The flag is ignored since only callback id 1 exists. Without a handler the tap does
        // nothing, and a null trainer is still forwarded to onClicked.
        handlerJavaLangObjectNull1 = (handler) != (null);
        if (handlerJavaLangObjectNull1) {


            handler.onClicked(trainer);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): Trainer
        flag 2 (0x4L): null
    flag mapping end*/
}
