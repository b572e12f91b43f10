/*
 * Binds one program card: program data gives a thumbnail loaded with Glide and a name text, and a
 * card tap goes through ItemClickListener to onItemClick, which hands the data to the presenter.
 * Setters mark bits in dirtyFlags, 0x1 for data and 0x2 for the presenter, and request a rebind.
 * The constructor marks 0x4 for the first bind, the only one that attaches the card listener.
 * executeBindings swaps the bits out under the lock and refreshes the image and name when the data
 * changed or on the first bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.mind.ui.MindProgramAdapter;
import com.garnero.app.model.MindDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public class MindProgramItemBinding extends MindProgramBinding implements ItemClickListener.OnItemClickListener {
    /**
     * Maps view ids to array slots, so mapBindings also finds the premium icon, the audio icon and
     * the R.id.name view by id.
     */
    public static final android.util.SparseIntArray viewIdMap;

    public final AppCompatImageView thumbnail;
    public final MaterialTextView nameView;

    public final View.OnClickListener itemClickListener;

    public long dirtyFlags;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ic_premium, 4);
        viewIdMap.put(R.id.ic_audio, 5);
        viewIdMap.put(R.id.name, 6);
    }

    public MindProgramItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 to 3 for the root, card, thumbnail and name text, and 4 to 6 from
        // viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private MindProgramItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (MaterialCardView) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[6]);

        this.dirtyFlags = -1;

        this.cardView.setTag(null);
        // thumbnail and nameView are slots 2 and 3, the views executeBindings fills; the base
        // class gets slot 6, the R.id.name view, as a separate argument.
        this.thumbnail = (AppCompatImageView) bindings[2];
        this.thumbnail.setTag(null);
        this.nameView = (MaterialTextView) bindings[3];
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.itemClickListener = new ItemClickListener(this, 1);

        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at tap time; a null program is still passed to the presenter.
        MindDataClass.ProgramData mindDataClass = this.mProgramData;
        MindProgramAdapter.ProgramViewHolder presenter = this.mPresenter;
        boolean hasFieldSet = (presenter != null);

        if (hasFieldSet) {
            // the holder opens the details screen of this program
            presenter.open(mindDataClass);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String name = null;
        String image = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MindDataClass.ProgramData mindDataClass = this.mProgramData;

        // 0x5 selects data changes and the first bind; a presenter-only change (0x2) gives 0 and
        // skips every view update.
        long flags = dirtyFlags & 0x5L;
        if (flags != 0 && mindDataClass != null) {
            name = mindDataClass.getName();
            image = mindDataClass.getImage();
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.itemClickListener);
        }

        if (flags != 0) {
            ImageView imageView = this.thumbnail;
            Intrinsics.checkNotNullParameter(imageView, "view");
            // Throws when the image is null, including a first bind that runs before
            // setProgramData, so data with an image must be set before the bind executes.
            Intrinsics.checkNotNullParameter(image, "url");
            // The placeholder drawable shows in the view until Glide has loaded the image.
            Glide.with(imageView.getContext()).load(image).placeholder(R.drawable.img1).into(imageView);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setProgramData(MindDataClass.ProgramData data) {
        // Stored before the bit is set so the scheduled rebind sees the new data.
        this.mProgramData = data;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setPresenter(MindProgramAdapter.ProgramViewHolder presenter) {
        // Sets only 0x2, which executeBindings never tests; the new presenter is used at the next
        // tap.
        this.mPresenter = presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
}
