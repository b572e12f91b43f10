/*
 * Runs the app's background media downloads as an ExoPlayer DownloadService and posts a separate
 * system notification when a download finishes or fails. The service takes its single
 * DownloadManager and notification helper from DownloadHelper.instance, then attaches a
 * NotificationDownloadListener to that manager. While downloads run, the service builds the
 * foreground progress notification itself. The listener handles only the end states, numbering
 * each notice from its own counter.
 */
package com.garnero.app.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.Util;
import com.garnero.app.R;

import app.util.DownloadHelper;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ExoDownloadService extends DownloadService {
    /**
     * Turns each finished or failed download into its own notification, so several results can
     * stay visible at once.
     */
    public final static class NotificationDownloadListener implements DownloadManager.Listener {

        public final DownloadNotificationHelper notificationHelper;

        public final Context appContext;

        /**
         * Id for the next notice, raised after each post: starting at 2, the first result gets id
         * 2, the next 3, and so on.
         */
        public int notificationCount = 0;

        public NotificationDownloadListener(Context context, DownloadNotificationHelper notificationHelper, int notificationCount) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
            this.notificationHelper = notificationHelper;
            // The application context is kept rather than the given one, so the listener holds no
            // service or activity context.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            this.appContext = applicationContext;
            this.notificationCount = notificationCount;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception e) {
            Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
            Intrinsics.checkNotNullParameter(download, "download");

            Notification notification;

            // Queued, downloading, stopped, removing and restarting states fall to default and
            // post nothing.
            switch (download.state) {
                case Download.STATE_COMPLETED:
                    // Only the failure message for the null check below.
                    String str = "{\n\n                    notificationHelper.buildDownloadCompletedNotification(\n                            context,\n" +
                            "                            R.drawable.ic_done_24px,  /* contentIntent= */\n                            null,\n" +
                            "                            Util.fromUtf8Bytes(download.request.data)\n                    )\n                }";
                    // The notice text is the request's custom data decoded as UTF-8.
                    notification = notificationHelper.buildDownloadCompletedNotification(
                            appContext, R.drawable.ic_done_24px,  /* contentIntent= */ null, Util.fromUtf8Bytes(download.request.data));
                    Intrinsics.checkNotNullExpressionValue(notification, str);
                    break;
                case Download.STATE_FAILED:
                    String str2 = "{\n                    notificationHelper.buildDownloadFailedNotification(\n                            context,\n" +
                            "                            R.drawable.ic_done_24px,  /* contentIntent= */\n                            null,\n" +
                            "                            Util.fromUtf8Bytes(download.request.data)\n                    )\n                }";
                    // Uses the same done icon as the completed case.
                    notification = notificationHelper.buildDownloadFailedNotification(
                            appContext, R.drawable.ic_done_24px,  /* contentIntent= */ null, Util.fromUtf8Bytes(download.request.data));
                    Intrinsics.checkNotNullExpressionValue(notification, str2);
                    break;
                default:
                    return;
            }

            // Post-increment: this notice takes the current value, and the next one gets a higher
            // id, so notices don't replace each other.
            int id = notificationCount++;
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
            // Throws NullPointerException if the system gives no notification manager, before
            // anything is posted.
            Objects.requireNonNull(notificationManager);
            notificationManager.notify(id, notification);
        }

    }

    public ExoDownloadService() {
        // Foreground notification id 1, progress refreshed every 1000 ms, channel
        // "download_channel" named from resources, and 0 for no channel description resource.
        super(1, 1000L, "download_channel", R.string.exo_download_notification_channel_name, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // The helper's one manager; completion and failure notices start at id 2 (1 is the
        // foreground notification).
        DownloadManager downloadManager = DownloadHelper.instance.getDownloadManager(this);
        // Must be added before the manager is returned, or the service's downloads would post no
        // result notices.
        downloadManager.addListener(new NotificationDownloadListener(this, DownloadHelper.instance.getDownloadNotificationHelper(this), 2));
        return downloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        // Null means no Scheduler restarts the service when download requirements are met while it
        // isn't running.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // No content intent and no message, just progress for the given downloads.
        return DownloadHelper.instance.getDownloadNotificationHelper(this)
                .buildProgressNotification(this, R.drawable.ic_download, null, null, downloads);
    }
}
