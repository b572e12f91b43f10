/*
 * Abstract base for a text-and-image block binding. It holds the title, subtitle, description and
 * image views, plus the block data and the view holder that subclasses set through the two
 * abstract setters. The constructor only stores the views as passed, and the subclass decides
 * which layout slot feeds each one.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.loginredirect.YourYogisAdapter;
import com.garnero.app.model.ProgramDetailsDataClass;

public abstract class RightImageBindingBase extends ViewDataBinding {

    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView descriptionView;
    public final AppCompatImageView imageView;

    /**
     * Public and mutable; null until a subclass setter stores it.
     */
    public ProgramDetailsDataClass.RightImageData rightImageData;

    /**
     * Public and mutable; null until setPresenter stores it.
     */
    public YourYogisAdapter.YourYogisViewHolder presenter;

    public RightImageBindingBase(Object bindingComponent, View rootView, int keep, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView descriptionView, AppCompatImageView imageView) {
        super(bindingComponent, rootView, keep);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
    }

    public abstract void setRightImageData(ProgramDetailsDataClass.RightImageData rightImageData);

    public abstract void setPresenter(YourYogisAdapter.YourYogisViewHolder presenter);

}
