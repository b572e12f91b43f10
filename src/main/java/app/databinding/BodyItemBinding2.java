/*
 * Binds one program card: it shows the program's name, yoga type and image, and opens a details
 * screen when the card is tapped. The setters store the program or the view-holder callback, set a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits under the lock
 * and updates only the views whose inputs changed. Bit 1 is the program, bit 2 the callback and
 * bit 4 the first full pass set by the constructor. The click path reads both stored fields at tap
 * time, not at bind time.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.body.adapter.ProgramAdapter;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.programsection.DetailsActivity;
import app.ui.click.ItemClickListener;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BodyItemBinding2 extends ProgramItemBinding implements ItemClickListener.OnItemClickListener {

    public final View.OnClickListener clickListener;
    public final AppCompatImageView image;
    /**
     * Bits for inputs not yet applied to the views; every read and write is inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Maps view ids to slots in the mapBindings array: the view with id ic_premium goes to slot 5
     * and the view with id title goes to slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ic_premium, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public BodyItemBinding2(DataBindingComponent bindingComponent, View rootView) {
        // Seven slots are filled from the layout. The private constructor casts each slot to a
        // fixed view type, so the layout must supply those types at those positions.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private BodyItemBinding2(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (ConstraintLayout) map[0], (MaterialCardView) map[1],
                (MaterialTextView) map[4], (AppCompatImageView) map[5], (MaterialTextView) map[6],
                (MaterialTextView) map[3]);
        // Clears the tags mapBindings used to find these views.
        this.root.setTag(null);
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.image = (AppCompatImageView) map[2];
        this.image.setTag(null);
        this.durationView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        rootView.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with bit 4 alone, so the first executeBindings attaches the
        // listener and, because bit 4 is inside the mask of 5, also binds the text and image.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ProgramAdapter.ProgramViewHolder presenter = this.mCallback;
        BodyDataClass.ProgramData dataClass = this.mProgram;
        boolean hasProgramViewHolder = presenter != null;
        // Without a callback the tap does nothing. With a callback, a null program makes the
        // Kotlin check throw.
        if (hasProgramViewHolder) {
            Intrinsics.checkNotNullParameter(dataClass, "bodyDataClass");
            String id = dataClass.getId();
            // Writes process-wide static state before the details screen is started.
            AppUtils.entryPoint = "Body";
            Context host = presenter.getAdapter().getContext();
            // The program id goes in the extra "value", and "type" is always the string "0".
            host.startActivity(new Intent(host, DetailsActivity.class)
                    .putExtra("value", id)
                    .putExtra("type", "0")
            );
        }
    }

    @Override
    protected void executeBindings() {
        String imgUrl = null;
        String yoga = null;
        String name = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BodyDataClass.ProgramData dataClass = this.mProgram;
        // Mask 5 keeps bits 1 and 4. Flags of 4 on the first pass give 4, and flags of 1 after
        // setProgram give 1. Flags of 2 after only setCallback give 0, so a callback change alone
        // never rebinds the views.
        long title = 5L & flags;
        if ((title != 0L) && (dataClass != null)) {
            yoga = dataClass.getYogatype();
            imgUrl = dataClass.getImage();
            name = dataClass.getName();
        }


        // Only the first pass attaches the listener, because later passes never carry bit 4.
        if ((flags & 4L) != 0L) {
            this.card.setOnClickListener(this.clickListener);


        }
        if (title != 0L) {
            TextViewBindingAdapter.setText(this.titleView, name);
            Intrinsics.checkNotNullParameter(this.image, "view");
            // A null url throws here. A program with a non-null image must therefore be set before
            // the first pending pass runs.
            Intrinsics.checkNotNullParameter(imgUrl, "url");
            // Glide shows the trainer drawable until the image at imgUrl has loaded.
            Glide.with(this.image.getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.trainer)
                    .into(this.image);
            TextViewBindingAdapter.setText(this.durationView, yoga);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setProgram(BodyDataClass.ProgramData program) {
        // Bit 1 marks the program as changed. notifyPropertyChanged informs observers, and
        // requestRebind schedules executeBindings.
        this.mProgram = program;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCallback(ProgramAdapter.ProgramViewHolder callback) {
        // Bit 2 changes no view and only makes the binding pending. onItemClick reads the callback
        // directly.
        this.mCallback = callback;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

}
