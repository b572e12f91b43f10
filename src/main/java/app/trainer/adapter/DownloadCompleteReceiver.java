/*
 * Reacts to a finished download for the session list. It checks two shared AppUtils fields,
 * trainerDownloadSource and downloadingId, and confirms that the file exists. Then it walks every
 * book trainer's overviews and their RightImageData entries to find the matching session. On the
 * first match it clears downloadingId, unregisters the receiver currently held by the adapter, and
 * builds a UserDownloads record from that session and the three shared folder paths. Nothing
 * happens unless all of those checks pass in order.
 */
package app.trainer.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnero.app.model.BookTrainerDataClass;
import com.garnero.app.model.UserDownloads;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Listens for DOWNLOAD_COMPLETE and, when the finished file matches the session stored in
 * downloadingId, unregisters the adapter's receiver.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * The session adapter whose broadcastReceiver field is unregistered on a match.
     */
    public final BookTrainerSessionAdapter adapter;
    /**
     * User id text captured when the adapter bound the row; it goes into the download record.
     */
    public final String userId;

    public DownloadCompleteReceiver(BookTrainerSessionAdapter bookTrainerSessionAdapter, String str) {
        this.adapter = bookTrainerSessionAdapter;
        this.userId = str;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        boolean isEmpty;
        // checkNotNull throws if the broadcast arrives with a null intent.
        Intrinsics.checkNotNull(intent);
        // The action must equal the download-complete action string exactly; other broadcasts are
        // ignored.
        if (Intrinsics.areEqual("android.intent.action.DOWNLOAD_COMPLETE", intent.getAction())) {
            AppUtils appUtils = AppUtils.INSTANCE;
            // Only reacts when trainerDownloadSource marks a download started from
            // BookTrainerSessionAdapter; the comparison ignores case.
            if (StringsKt.equals(AppUtils.trainerDownloadSource, "BookTrainerSessionAdapter", true)) {
                // fileName is read before downloadingId is cleared, so the paths built after
                // clearing still point at the finished file.
                String fileName = AppUtils.downloadingId;
                String downloadedPath = Intrinsics.stringPlus("/sdcard/Android/data/com.garnero.app/files/shared/media/", fileName);
                // The file name is downloadingId, so nothing happens until the downloaded file
                // exists at that path.
                if (new File(downloadedPath).exists()) {
                    // Searches every trainer in AppUtils.bookTrainers. The scan covers all
                    // overviews and sessions until the first id matches.
                    for (BookTrainerDataClass bookTrainerDataClass : AppUtils.bookTrainers) {
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = bookTrainerDataClass.getOverview();
                        Intrinsics.checkNotNull(arrayList2);
                        // Works on a copy of the overview list, and getOverview must be non-null
                        // or checkNotNull throws.
                        arrayList.addAll(arrayList2);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            BookTrainerDataClass.Overview overview = (BookTrainerDataClass.Overview) it.next();
                            ArrayList<BookTrainerDataClass.RightImageData> arrayList3 = new ArrayList<>();
                            Collection right_image_data = overview.getRight_image_data();
                            // Overviews with a null or empty right_image_data list are skipped
                            // without touching their sessions.
                            if (right_image_data == null || right_image_data.isEmpty()) {
                                isEmpty = true;
                            } else {
                                isEmpty = false;
                            }
                            if (!isEmpty) {
                                arrayList3.addAll(overview.getRight_image_data());
                                Iterator<BookTrainerDataClass.RightImageData> it2 = arrayList3.iterator();
                                while (it2.hasNext()) {
                                    BookTrainerDataClass.RightImageData next = it2.next();
                                    String id = next.getId();
                                    AppUtils appUtils3 = AppUtils.INSTANCE;
                                    // This is a substring match, so one downloadingId can match
                                    // several ids; only the first match is handled, because the
                                    // method returns.
                                    if (StringsKt.contains(id, AppUtils.downloadingId, false)) {
                                        // downloadingId is cleared first, so the session adapter
                                        // stops showing the row as downloading on its next bind.
                                        AppUtils.downloadingId = "";
                                        Intrinsics.checkNotNull(context);
                                        BookTrainerSessionAdapter bookTrainerSessionAdapter = this.adapter;
                                        BroadcastReceiver broadcastReceiver = bookTrainerSessionAdapter.broadcastReceiver;
                                        if (broadcastReceiver != null) {
                                            // Android throws IllegalArgumentException if this
                                            // receiver is not currently registered with the given
                                            // context.
                                            context.unregisterReceiver(broadcastReceiver);
                                            String id2 = next.getId();
                                            Intrinsics.checkNotNull(id2);
                                            // The session id must be numeric, for example "42"
                                            // parses to 42; any other text throws
                                            // NumberFormatException.
                                            int parseInt = Integer.parseInt(id2);
                                            String downloadUserId = this.userId;
                                            String name = next.getName();
                                            String mediaPath = Intrinsics.stringPlus("/sdcard/Android/data/com.garnero.app/files/shared/media/", fileName);
                                            // All three paths share the same file name, so
                                            // downloadingId "42" gives .../shared/media/42,
                                            // .../shared/pictures/42 and .../shared/gif/42.
                                            String picturePath = Intrinsics.stringPlus("/sdcard/Android/data/com.garnero.app/files/shared/pictures/", fileName);
                                            String gifPath = Intrinsics.stringPlus("/sdcard/Android/data/com.garnero.app/files/shared/gif/", fileName);
                                            // String.valueOf turns a null share link into the text
                                            // "null" rather than failing.
                                            String shareLink = String.valueOf(next.getShare_link());
                                            new UserDownloads(0, parseInt, downloadUserId, name, "", mediaPath, picturePath, gifPath, shareLink, "6", Boolean.FALSE, Boolean.FALSE);
                                            // downloadingId is cleared now, so every later id would match and unregister again
                                            return;
                                        } else {
                                            // A null broadcastReceiver ends in a Kotlin
                                            // UninitializedPropertyAccessException; the throw
                                            // below is reached only in form, because that call
                                            // always throws.
                                            Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiver");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
