/*
 * Declares the view handles and bindable state for a scheduled-session row: a join button, a
 * reschedule button, an image, a title and a message. All are final fields set once in the
 * constructor after ViewDataBinding is initialised. Subclasses implement the two setters, which
 * fill scheduledData and scheduledListener and request a rebind. Those fields are then read when
 * views are bound and when either button is tapped.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.home.adapter.ScheduleAdapter;
import com.garnero.app.model.HomeDataClass;

public abstract class AbstractScheduledBinding extends ViewDataBinding {
    public final MaterialButton joinButton;

    public final MaterialButton rescheduleButton;

    public final AppCompatImageView image;

    public final MaterialTextView title;

    public final MaterialTextView message;
    public HomeDataClass.ScheduledData scheduledData;
    public ScheduleAdapter.ScheduleViewHolder scheduledListener;

    public AbstractScheduledBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton joinButton, MaterialButton rescheduleButton, AppCompatImageView image,
        MaterialTextView title, MaterialTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.rescheduleButton = rescheduleButton;
        this.image = image;
        this.title = title;
        this.message = message;
    }

    public abstract void setScheduledData(HomeDataClass.ScheduledData scheduledData);

    public abstract void setScheduledListener(ScheduleAdapter.ScheduleViewHolder scheduledListener);
}
