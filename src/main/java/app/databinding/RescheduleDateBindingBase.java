/*
 * Holds the date, title and footer views of a reschedule-date row and the dates value and handler
 * it binds to; concrete bindings implement setDates and setHandler to store them and refresh the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.goals.adapter.RescheduleDateAdapter;
import com.garnero.app.model.LiveRescheduleDate;

public abstract class RescheduleDateBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat footerLayout;
    public final MaterialTextView dateView;
    public final MaterialTextView titleView;

    public LiveRescheduleDate.Dates rescheduleDates;
    public RescheduleDateAdapter.RescheduleDateViewHolder handler;
    
    /**
     * The arguments arrive as date, title, footer, while the fields are declared with the footer
     * first; a subclass must pass its views in the argument order.
     */
    public RescheduleDateBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            MaterialTextView dateView, MaterialTextView titleView, LinearLayoutCompat footerLayout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.dateView = dateView;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
    }

    public abstract void setDates(LiveRescheduleDate.Dates dates);
    public abstract void setHandler(RescheduleDateAdapter.RescheduleDateViewHolder handler);
}
