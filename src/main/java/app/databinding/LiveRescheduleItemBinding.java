/*
 * Declares the data-binding base for one reschedule row. The concrete binding hands the four views
 * to the constructor, which keeps them in public final fields. The row's ClassData and
 * RescheduleClassViewHolder variables are held in public fields, and the subclass changes them
 * through its abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.adapter.RescheduleClassAdapter;

import com.garnero.app.model.LiveRescheduleDataClass;

/**
 * Abstract binding for a reschedulable class row: date, time, description and a book button.
 */
public abstract class LiveRescheduleItemBinding extends ViewDataBinding {


    // views
    public final com.google.android.material.textview.MaterialTextView mDate;
    public final com.google.android.material.textview.MaterialTextView mTime;
    public final com.google.android.material.button.MaterialButton mBookButton;
    public final com.google.android.material.textview.MaterialTextView mDescription;

    // variables
    public LiveRescheduleDataClass.ClassData mClassData;
    /**
     * Handler is the view holder that receives actions from this row.
     */
    public RescheduleClassAdapter.RescheduleClassViewHolder mHandler;

    public LiveRescheduleItemBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView date, com.google.android.material.textview.MaterialTextView time, com.google.android.material.button.MaterialButton bookButton, com.google.android.material.textview.MaterialTextView description) {
        super(bindingComponent, root, localFieldCount);
        // date, time and description are all MaterialTextView, so only argument order keeps them
        // apart. A swapped order still compiles.
        this.mDate = date;
        this.mTime = time;
        this.mBookButton = bookButton;
        this.mDescription = description;
    }
    /**
     * Subclasses decide how a null classData is shown.
     */
    public abstract void setClassData(@Nullable LiveRescheduleDataClass.ClassData classData);
    /**
     * mHandler is public, so assigning it directly bypasses the setter the subclass implements.
     */
    public abstract void setHandler(@Nullable RescheduleClassAdapter.RescheduleClassViewHolder RescheduleClassViewHolder);
}
