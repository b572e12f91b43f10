// Stand-in for the MoEngage SDK's background task base (com.moengage.core.executor.SDKTask; the code also
// names it app.core.internal.executor.Task). The MoEngage SDK is not served by Maven Central and can't
// run here. A task that overrides nothing does nothing and reports no success.
package com.moengage.core.executor;

import android.content.Context;

public class SDKTask {
    public final Context context;
    public TaskResult result = new TaskResult(false, null);

    public SDKTask(Context context) {
        this.context = context;
    }

    public TaskResult execute() {
        return result;
    }

    /** Whether the task is kept when the queue is cleared. */
    public boolean isPersistent() {
        return false;
    }

    public String getTaskName() {
        return getClass().getSimpleName();
    }
}
