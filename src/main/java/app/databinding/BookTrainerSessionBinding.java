/*
 * Declares the data-binding base for one trainer session card. The concrete binding passes every
 * view it found in the layout to the constructor, which stores them in public final fields so that
 * adapter code can reach them directly. Two variables sit in public fields: the RightImageData the
 * card shows and the SessionViewHolder that handles its actions. The concrete subclass changes
 * them through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.BookTrainerSessionAdapter;

import com.garnero.app.model.BookTrainerDataClass;

/**
 * Abstract binding for a trainer session card; a concrete subclass supplies the views and
 * implements both setters.
 */
public abstract class BookTrainerSessionBinding extends ViewDataBinding {


    // views
    public final com.google.android.material.card.MaterialCardView mCardView;
    public final com.google.android.material.textview.MaterialTextView mTitle;
    public final com.google.android.material.textview.MaterialTextView mSubtitle;
    public final androidx.appcompat.widget.AppCompatImageView mImage;
    public final androidx.appcompat.widget.AppCompatImageButton mButton;
    public final com.google.android.material.textview.MaterialTextView mLabel;
    public final android.widget.ProgressBar mProgress;
    public final androidx.appcompat.widget.AppCompatImageView mIcon;
    public final com.google.android.material.textview.MaterialTextView mDetail;
    public final com.google.android.material.textview.MaterialTextView mFooter;

    // variables
    public BookTrainerDataClass.RightImageData mData;
    /**
     * Both variables are null until their setters run. Because the fields are public, code that
     * writes them directly bypasses whatever the subclass setter does.
     */
    public BookTrainerSessionAdapter.SessionViewHolder mHandler;

    /**
     * Each view reference is fixed at construction; localFieldCount goes straight to the
     * ViewDataBinding constructor.
     */
    public BookTrainerSessionBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.card.MaterialCardView cardView, com.google.android.material.textview.MaterialTextView title, com.google.android.material.textview.MaterialTextView subtitle, androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.AppCompatImageButton button,com.google.android.material.textview.MaterialTextView label,android.widget.ProgressBar progress,androidx.appcompat.widget.AppCompatImageView icon,com.google.android.material.textview.MaterialTextView detail,com.google.android.material.textview.MaterialTextView footer) {
        super(bindingComponent, root, localFieldCount);
        // Views of the same type are told apart only by their argument position: title, subtitle,
        // label, detail and footer are all MaterialTextView, and image and icon are both
        // AppCompatImageView. A subclass that passes them in another order still compiles but
        // wires the wrong views.
        this.mCardView = cardView;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mImage = image;
        this.mButton = button;
        this.mLabel = label;
        this.mProgress = progress;
        this.mIcon = icon;
        this.mDetail = detail;
        this.mFooter = footer;
    }
    /**
     * Setters accept null; how null is rendered depends on the concrete subclass.
     */
    public abstract void setData(@Nullable BookTrainerDataClass.RightImageData RightImageData);
    public abstract void setHandler(@Nullable BookTrainerSessionAdapter.SessionViewHolder SessionViewHolder);
}
