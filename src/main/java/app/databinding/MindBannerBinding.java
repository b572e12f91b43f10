/*
 * Base binding for a mind-section banner. It holds the image, message, button and title views plus
 * the BannerData and BannerViewHolder presenter that subclasses bind. The constructor only stores
 * the four views, and MindBannerBindingImpl supplies the setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.mind.ui.MindBannerAdapter;
import com.garnero.app.model.MindDataClass;

public abstract class MindBannerBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final MaterialTextView messageText;
    public final MaterialButton button;
    public final MaterialTextView titleText;

    /**
     * The subclass setters assign these fields, and they are read both when binding views and when
     * a click arrives.
     */
    public MindDataClass.BannerData data;
    public MindBannerAdapter.BannerViewHolder presenter;

    public MindBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
             AppCompatImageView image,
             MaterialTextView messageText,  MaterialButton button,
              MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.image = image;
        this.messageText = messageText;
        this.button = button;
        this.titleText = titleText;
    }
    
    public abstract void setData(
            MindDataClass.BannerData data);

    public abstract void setPresenter(
            MindBannerAdapter.BannerViewHolder presenter);
}
