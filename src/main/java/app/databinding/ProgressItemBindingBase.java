/*
 * Holds a progress entry's container, icon, time and label views plus the entry shown in them. It
 * declares the setters a concrete binding implements to store the entry and a handler and to
 * refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.adapter.ProgressAdapter;
import com.garnero.app.model.HomeDataClass;

public abstract class ProgressItemBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat containerLayout;
    public final ImageView iconView;
    public final TextView timeView;
    public final TextView labelView;

    public HomeDataClass.ProgressData progressData;
    
    /**
     * The argument order is container, icon, root layout, time, label; a subclass must pass its
     * views in this sequence.
     */
    public ProgressItemBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            LinearLayoutCompat containerLayout, ImageView iconView, ConstraintLayout rootLayout, TextView timeView, TextView labelView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.timeView = timeView;
        this.labelView = labelView;
    }

    public abstract void setProgressData(HomeDataClass.ProgressData progressData);
    public abstract void setHandler(ProgressAdapter.ProgressViewHolder handler);
}
