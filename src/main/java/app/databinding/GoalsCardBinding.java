/*
 * Abstract data-binding base for a goals card. It holds the card, progress bar and title views
 * that a subclass passes to the constructor, plus the resumed-data and handler variables. It
 * declares setters for both variables, which a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.goals.adapter.ResumeAdapter;

import com.garnero.app.model.GoalsDataClass;

public abstract class GoalsCardBinding extends ViewDataBinding {


    // views
    public final com.google.android.material.card.MaterialCardView mCard;
    public final android.widget.ProgressBar mProgress;
    public final com.google.android.material.textview.MaterialTextView mTitle;

    // variables
    public GoalsDataClass.ResumedData mResumedData;
    public ResumeAdapter.ResumeViewHolder mHandler;

    public GoalsCardBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.card.MaterialCardView card, android.widget.ProgressBar progress, com.google.android.material.textview.MaterialTextView title) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.mCard = card;
        this.mProgress = progress;
        this.mTitle = title;
    }
    public abstract void setResumedData(@Nullable GoalsDataClass.ResumedData resumedData);
    public abstract void setHandler(@Nullable ResumeAdapter.ResumeViewHolder ResumeViewHolder);
}
