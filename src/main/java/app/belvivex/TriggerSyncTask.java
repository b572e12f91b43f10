/*
 * Task queued on the SDK dispatcher for a trigger sync; its constructor hands the context to
 * SDKTask.
 */
package app.belvivex;

import android.content.Context;

import com.moengage.core.executor.SDKTask;

public class TriggerSyncTask extends SDKTask {
    public TriggerSyncTask(Context context, BelviVexController.SyncReason syncReason) {
        super(context);
    }
}
