package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.NotifyDataClass;
import app.profile.update.NotificationTypeAdapter;

/**
 * Base for one notification entry row: icon and title, with the entry and its presenter kept for
 * the subclass.
 */
public abstract class NotifyItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final MaterialTextView titleText;

    public NotifyDataClass.NotifyData notifyData;

    public NotificationTypeAdapter.ViewHolder presenter;

    public NotifyItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView imageView, MaterialTextView titleText) {
        // localFieldCount is the count of observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Called by the nested list adapter for each entry of a notification group.
     */
    public abstract void setNotifyData(// Unknown nullity
                                       NotifyDataClass.NotifyData notifyDaata);

    public abstract void setPresenter(// Unknown nullity
                                      NotificationTypeAdapter.ViewHolder presenter);
}
