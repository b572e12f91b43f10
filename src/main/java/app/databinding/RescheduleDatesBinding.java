/*
 * Abstract binding for one reschedule date row: a date text, a subtitle text and a layout for time
 * entries. It also keeps the last date holder and date data handed to the setters, and the
 * concrete subclass decides how these values reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.RescheduleTimeDataClass;
import app.home.adapter.RescheduleDateAdapter;

public abstract class RescheduleDatesBinding extends ViewDataBinding {
    public final MaterialTextView dateText;
    public final MaterialTextView subtitleText;
    public final LinearLayoutCompat timesLayout;

    /**
     * Holder passed to setViewModel, kept beside the date data.
     */
    public RescheduleDateAdapter.DateViewHolder mViewModel;

    public RescheduleTimeDataClass.Dates mDates;

    public RescheduleDatesBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialTextView dateText,
            MaterialTextView subtitleText,
            LinearLayoutCompat timesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.timesLayout = timesLayout;
    }

    public abstract void setViewModel(app.home.adapter.RescheduleDateAdapter.DateViewHolder viewModel);
    public abstract void setDates(RescheduleTimeDataClass.Dates dates);
}
