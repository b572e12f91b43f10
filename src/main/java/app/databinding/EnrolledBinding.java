/*
 * Base binding for an enrolled live-session item. It holds the five views the layout exposes (a
 * button, an image and three text views) plus the EnrolledData and EnrolledViewHolder presenter
 * that subclasses bind into them. The constructor only stores the views, and subclasses implement
 * setData and setPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.live.adapter.EnrolledAdapter;
import com.garnero.app.model.LiveDataClass;

public abstract class EnrolledBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView image;
    public final MaterialTextView languageText;
    public final MaterialTextView timeText;
    public final MaterialTextView nameText;

    /**
     * EnrolledBindingImpl's setters assign these fields, and its executeBindings and click handler
     * read them.
     */
    public LiveDataClass.EnrolledData data;
    public EnrolledAdapter.EnrolledViewHolder presenter;

    public EnrolledBinding(Object _bindingComponent, View _root, int _localFieldCount,
             MaterialButton button,
             AppCompatImageView image,  MaterialTextView languageText,
              MaterialTextView timeText,  MaterialTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.button = button;
        this.image = image;
        this.languageText = languageText;
        this.timeText = timeText;
        this.nameText = nameText;
    }
    
    public abstract void setData(
            LiveDataClass.EnrolledData data);

    public abstract void setPresenter(
            EnrolledAdapter.EnrolledViewHolder presenter);
}
