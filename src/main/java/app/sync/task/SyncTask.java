/*
 * Runs as a persistent SDK task that gets the SyncManager for its context. When the manager agrees
 * to sync, the task wraps the manager's current sync data, its timestamp and the app-open flag
 * into a TimedPayload and stores it through the manager. Failures are logged and not rethrown. In
 * every case the finally block tells a non-null JobInfo that the job is complete, so the scheduler
 * hears back after success, early return and exception alike.
 */
package app.sync.task;

import android.content.Context;

import com.moengage.core.MoEUtils;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.Logger;
import com.moengage.core.internal.model.JobInfo;
import com.moengage.pushamp.internal.SyncManager;
import com.moengage.pushamp.internal.SyncManagerProvider;
import app.sync.model.TimedPayload;

public class SyncTask extends SDKTask {
    public boolean fromAppOpen;
    public JobInfo jobCallback;

    public SyncTask(Context context, boolean fromAppOpen, JobInfo jobCallback) {
        super(context);
        this.fromAppOpen = fromAppOpen;
        this.jobCallback = jobCallback;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v("PushAmp_3.0.00_PushAmpServerSyncTask execute() : Executing task");

            Context context = this.context;

            SyncManager manager = SyncManagerProvider.getInstance().getSyncManager(context);

            // Nothing is stored when the manager declines to
            // sync.
            if (!manager.shouldSync()) {
                // This return is inside the try, so the finally block still reports the job as
                // complete.
                return result;
            }

            // The app-open flag becomes the payload's enabled flag.
            TimedPayload payload = new TimedPayload(MoEUtils.toBasePayload(manager.syncInfo.data.value), manager.syncInfo.timestamp(), this.fromAppOpen);
            manager.store(context, payload);

            Logger.v("PushAmp_3.0.00_PushAmpServerSyncTask execute() : Task Complete");
        } catch (Exception e) {
            Logger.e("PushAmp_3.0.00_PushAmpServerSyncTask execute() : Exception: ", e);
        } finally {
            // With a null jobCallback no completion is reported.
            if (this.jobCallback != null) {
                this.jobCallback.jobScheduler.jobComplete(this.jobCallback);
            }
        }
        // The inherited result is returned as is, since this method never assigns it.
        return result;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "PUSH_AMP_SERVER_SYNC_TASK";
    }
}
