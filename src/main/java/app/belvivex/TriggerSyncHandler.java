/*
 * Implements the SDK's device-trigger handler callbacks for syncing campaigns.
 * syncTriggersIfRequired compares the last sync time plus a minimum delay with the current time.
 * When a sync is due, it queues an immediate sync task on the SDK dispatcher and schedules a later
 * background job. The constructor records the newest instance in a static field.
 */
package app.belvivex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.moengage.addon.trigger.DTSyncAlarmReceiver;
import com.moengage.addon.trigger.DTSyncJob;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEDTManager;
import com.moengage.core.MoEDispatcher;

public class TriggerSyncHandler implements MoEDTManager.DTHandler {
    public static TriggerSyncHandler instance;

    public TriggerSyncHandler() {
        instance = this;
    }

    // Schedules a background fetch of device triggers
    @Override
    public void scheduleBackgroundSync(Context context) {

        Logger.v("DTHandlerImpl scheduleBackgroundSync() : scheduling background fetch");

        try {
            // The configured fetch delay is used in milliseconds as the job's minimum latency.
            long interval =
                    ConfigurationProvider.getInstance(context).getMessageFetchDelayDuration();
            Intent intent = new Intent(context, DTSyncAlarmReceiver.class);
            intent.setAction("ACTION_SYNC_MESSAGES");
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 10002 and this
            // intent get updated instead of a new one being created.
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(
                            context, 10002, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager =
                    (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            ComponentName componentName = new ComponentName(context, DTSyncJob.class);
            // Fixed job id 99912, so scheduling again replaces the pending job rather than adding
            // a second one.
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(99912, componentName);
            // The job may run once the interval has passed and is forced by the interval plus one
            // hour; with a 3-hour interval it runs between 3 and 4 hours from now.
            jobInfoBuilder.setOverrideDeadline(interval + 3600000L);
            jobInfoBuilder.setMinimumLatency(interval);
            // 1 is JobInfo.NETWORK_TYPE_ANY, so the job waits for any network connection.
            jobInfoBuilder.setRequiredNetworkType(1);
            JobScheduler jobScheduler =
                    (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // getSystemService may return null, in which case no job is scheduled.
            if (jobScheduler != null) {
                jobScheduler.schedule(jobInfoBuilder.build());
            }

        } catch (Exception e) {
            Logger.e("DTHandlerImpl" + "scheduleBackgroundSync() : ", e);
        }
    }

    // Forces a sync of the device triggers
    @Override
    public void forceSyncDeviceTriggers(Context context) {
        try {
            Logger.v("DTHandlerImpl forceSyncDeviceTriggers() : force sync device trigger");
            // The sync runs later on the dispatcher queue, with reason SYNC_API.
            MoEDispatcher.getInstance(context)
                    .addTaskToQueue(new TriggerSyncTask(context, BelviVexController.SyncReason.SYNC_API));
        } catch (Exception e) {
            Logger.e("DTHandlerImpl forceSyncDeviceTriggers() : ", e);
        }
    }

    // Syncs the device triggers once the minimum sync delay has passed
    @Override
    public void syncTriggersIfRequired(Context context) {
        try {
            Logger.v("DTHandlerImpl" + "syncTriggersIfRequired() : will sync if required");
            long lastSync = ConfigurationProvider.getInstance(context).getDTLastSyncTime();
            long minimumSyncDelay =
                    ConfigurationProvider.getInstance(context).getDTMinimumSyncDelay();
            // Example: a last sync at 1,000,000 ms with a 60,000 ms delay syncs only when now
            // exceeds 1,060,000; that exact instant does not sync.
            if (lastSync + minimumSyncDelay < System.currentTimeMillis()) {
                this.forceSyncDeviceTriggers(context);
                this.scheduleBackgroundSync(context);
            } else {
                Logger.v("DTHandlerImpl syncTriggersIfRequired() : DT trigger sync not required");
            }
        } catch (Exception e) {
            Logger.e("DTHandlerImpl" + "syncTriggersIfRequired() : ", e);
        }
    }
}
