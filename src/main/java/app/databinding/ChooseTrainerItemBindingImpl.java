/*
 * Binds one trainer category to its row. setCategoryData and setPresenter store their values, set
 * dirty bits under a lock on this, and request a rebind; executeBindings then loads the category
 * image with Glide and writes the category name. A tap anywhere on the root layout reaches
 * onItemClick through a single ItemClickListener, which passes the current category to the
 * presenter's openCategory.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.garnero.app.R;

import app.trainer.adapter.ChooseTrainerAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChooseTrainerItemBindingImpl extends ChooseTrainerItemBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * The tick view has no binding expression, so it is found by id and placed in slot 3, which
     * the super constructor receives as button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tick, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    public ChooseTrainerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout is 0, the image 1, the name text 2 and the tick button 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ChooseTrainerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only id sent to onItemClick.
        mCallback2 = new app.ui.click.ItemClickListener(this, 1);
        // Only the initial bind is pending, so the first pass sets the click listener and fills
        // the image and name.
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
    public void setPresenter(@Nullable app.trainer.adapter.ChooseTrainerAdapter.ChooseTrainerViewHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is outside the masks that executeBindings tests, so a new presenter updates
            // no view and matters only when onItemClick reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setCategoryData(@Nullable com.garnero.app.model.ChooseTrainerDataClass.CategoryData CategoryData) {
        this.mCategoryData = CategoryData;
        synchronized(this) {
            // Bit 0x1 sends the next pass through the 0x5 blocks, which reread the image and name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set during binding carry over to
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.ChooseTrainerDataClass.CategoryData androidCategoryData = mCategoryData;
        java.lang.String androidCategoryDataImage = null;
        java.lang.String androidCategoryDataName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With null category data both strings stay null. Glide is then given a null
                // model, and the name text is set to null.
                if (androidCategoryData != null) {
                    // read androidCategoryData.image
                    androidCategoryDataImage = androidCategoryData.getImage();
                    // read androidCategoryData.name
                    androidCategoryDataName = androidCategoryData.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each pass that has bit 0x1 or 0x4 starts a new Glide load into the same view,
            // replacing any earlier request for that view.
            ImageView imageView = this.image;
            // trainer image, with the trainer drawable as fallback artwork
            Glide.with(imageView.getContext()).load(androidCategoryDataImage).placeholder(R.drawable.trainer).into(imageView);
            TextViewBindingAdapter.setText(this.mboundView2, androidCategoryDataName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    /**
     * sourceId is not checked because only one callback exists. With no presenter the click does
     * nothing, and a null category is passed through unchanged.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        ChooseTrainerAdapter.ChooseTrainerViewHolder chooseTrainerViewHolder = mPresenter;
        boolean chooseTrainerViewHolderJavaLangObjectNull = false;
        com.garnero.app.model.ChooseTrainerDataClass.CategoryData chooseTrainerDataClass = mCategoryData;



        chooseTrainerViewHolderJavaLangObjectNull = (chooseTrainerViewHolder) != (null);
        if (chooseTrainerViewHolderJavaLangObjectNull) {




            chooseTrainerViewHolder.openCategory(chooseTrainerDataClass);
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryData
        flag 1 (0x2L): presenter
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
