package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.loginredirect.YourYogisAdapter;
import com.garnero.app.model.ProgramDetailsDataClass;

/**
 * Base for a right-image row with three text lines and an image. The fields are public so adapters
 * set them directly.
 */
public abstract class RightImageBindingBase extends ViewDataBinding {

    public final MaterialTextView title;
    public final MaterialTextView title2;
    public final MaterialTextView title3;
    public final AppCompatImageView imageview;

    /**
     * The subclass implementing the setters decides which of these views get filled.
     */
    public ProgramDetailsDataClass.RightImageData rightImageData;

    public YourYogisAdapter.YourYogisViewHolder presenter;

    public RightImageBindingBase(Object bindingComponent, View rootView, int keep, MaterialTextView title, MaterialTextView title2, MaterialTextView title3, AppCompatImageView imageview) {
        super(bindingComponent, rootView, keep);
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
        this.imageview = imageview;
    }

    public abstract void setRightImageData(ProgramDetailsDataClass.RightImageData rightImageData);

    public abstract void setPresenter(YourYogisAdapter.YourYogisViewHolder presenter);

}
