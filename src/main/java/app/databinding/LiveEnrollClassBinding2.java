/*
 * Abstract data-binding base for a live-enroll class row that holds only a title view and an
 * overview variable. Subclasses implement setOverview and setHandler. This class has no handler
 * field, so any storage for the handler lies in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.live.enroll.YogiTitleAdapter;

import com.garnero.app.model.LiveEnrollClassData;

public abstract class LiveEnrollClassBinding2 extends ViewDataBinding {


    // views
    public final com.google.android.material.textview.MaterialTextView mTitle;

    // variables
    public LiveEnrollClassData.Overview mOverview;

    public LiveEnrollClassBinding2(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
    }
    public abstract void setOverview(@Nullable LiveEnrollClassData.Overview overview);
    public abstract void setHandler(@Nullable YogiTitleAdapter.YogiTitleViewHolder YogiTitleViewHolder);
}
