/*
 * Builds the parts of a notification from a parsed NotificationPayload. The constructor fixes the
 * title, text and summary once, and every later method reads them and the other fields.
 * setPendingIntents adds a delete intent handled by MoEPushWorker and a content intent that starts
 * the given launch intent. addRichContent adds a big picture from the payload's image URL.
 * addAutoDismissIfAny schedules an alarm broadcast that carries the notification id.
 */
package app.push.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import com.moengage.pushbase.MoEPushReceiver;
import com.moengage.pushbase.push.MoEPushWorker;


import com.moengage.core.MoEUtils;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.pushbase.internal.model.NotificationContent;
import com.moengage.pushbase.internal.model.NotificationContent;
import com.moengage.pushbase.internal.model.NotificationPayload;

public class NotificationBuilder {
    public NotificationPayload notificationPayload;
    public NotificationContent contentParams;
    public Context context;
    public int notificationId;

    public Intent launchIntent;

    public NotificationBuilder(Context context, NotificationPayload notificationPayload, int notificationId, Intent launchIntent) {
        this.notificationPayload = notificationPayload;
        this.context = context;
        // Only compact or big-style payloads are cut to this limit; for example, an 80-character
        // title keeps its first 63 characters.
        final int SIZE = 63;
        if (this.notificationPayload.isCompact || this.notificationPayload.isBigStyle) {
            String title = cut(this.notificationPayload.content.title, SIZE);
            String text = cut(this.notificationPayload.content.text, SIZE);
            // An empty summary becomes "" instead of being cut.
            String summary = MoEUtils.isEmpty(this.notificationPayload.content.summary) ? "" : cut(this.notificationPayload.content.summary, SIZE);
            this.contentParams = new NotificationContent(title, text, summary);
        } else {
            NotificationContent content = this.notificationPayload.content;
            // Other payloads keep their title, text and summary at full length in a new
            // NotificationContent.
            this.contentParams = new NotificationContent(content.title, content.text, content.summary);
        }

        this.notificationId = notificationId;
        this.launchIntent = launchIntent;
    }

    public void setPendingIntents(NotificationCompat.Builder builder) {
        int requestCode = 0x1f5;
        Intent clearIntent = new Intent(context, MoEPushWorker.class);
        clearIntent.putExtras(this.notificationPayload.extras);
        clearIntent.setAction("ACTION_NOTIFICATION_CLEARED");
        // The request code is notificationId OR 0x1f5, so it usually differs from the content
        // intent's code; for example, id 2 gives 503. FLAG_UPDATE_CURRENT makes a matching pending
        // intent take the new extras.
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId | requestCode, clearIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(pendingIntent);
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public NotificationCompat.Builder addRichContent(NotificationCompat.Builder builder) {
        NotificationCompat.BigPictureStyle richContentStyle;
        Bitmap richImage = MoEUtils.getBitmapFromUrl(notificationPayload.imageUrl);
        // Only landscape images are scaled; portrait and square images are used at their original
        // size.
        if (richImage != null && richImage.getWidth() > richImage.getHeight()) {
            // landscape images are scaled to the screen width, keeping the aspect ratio
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Multiplying before dividing keeps integer precision; for example, a 1000x500 image
            // on a screen 1080 pixels wide gets height 500*1080/1000 = 540.
            int scaledHeight = richImage.getHeight() * displayMetrics.widthPixels / richImage.getWidth();
            try {
                richImage = Bitmap.createScaledBitmap(richImage, displayMetrics.widthPixels, scaledHeight, true);
            } catch (Exception e) {
                Logger.e("PushBase_5.0.00_MoEngageNotificationUtils scaleBitmapToDeviceSpecs", e);
            }
        }

        // Without an image the builder comes back unchanged, with no style and no channel set.
        if (richImage == null) {
            return builder;
        }

        richContentStyle = new NotificationCompat.BigPictureStyle();
        richContentStyle.bigPicture(richImage);
        richContentStyle.setBigContentTitle(contentParams.title);

        // On Android N and later, or when there is no summary, the line under the picture shows
        // the body text; otherwise it shows the payload summary.
        boolean shouldSetSummary = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) || MoEUtils.isEmpty(contentParams.summary);
        String summary = shouldSetSummary ? contentParams.text : contentParams.summary;

        richContentStyle.setSummaryText(summary);
        builder.setStyle(richContentStyle);
        // This channel is set only when a picture is attached.
        builder.setChannelId("moe_rich_content");

        return builder;

    }

    public void addAutoDismissIfAny() {
        // -1 means the payload asks for no auto dismissal.
        if (notificationPayload.autoDismissTime == -1) {
            return;
        }

        Logger.v("PushBase_5.0.00_NotificationBuilder addAutoDismissIfAny() : Dismiss time: " + notificationPayload.autoDismissTime);
        Intent intent = new Intent(context, MoEPushReceiver.class);
        intent.putExtra("MOE_ACTION_NOTIFICATION_AUTO_DISMISS", notificationId);
        intent.setAction("MOE_ACTION_NOTIFICATION_AUTO_DISMISS");
        // The notification id as request code gives each notification its own alarm intent, and
        // scheduling again for the same id replaces it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // The dismiss time is given in seconds and RTC_WAKEUP expects milliseconds; the 1000L
        // factor does the product in long, so 1,000 s becomes 1,000,000 ms without int overflow.
        alarmManager.set(AlarmManager.RTC_WAKEUP, notificationPayload.autoDismissTime * 1000L, pendingIntent);
    }

    /** The text cut to at most {@code max} characters (null stays null). */
    private static String cut(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
}
