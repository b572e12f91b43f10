/*
 * Handles the server's reply to a bookmark toggle for the item shown in VideoPlayerActivity. A 200
 * status updates the bookmark icon from the reply's result text and posts a BookmarkChangedEvent
 * on the default EventBus. It then flips the bookmarked flag in a shared AppUtils cache chosen by
 * content type. Any other reply shows the result text as a toast, and a transport failure goes to
 * AppUtils.openNoInternet. The activity, session id and content type are fixed when the callback
 * is built for one request.
 */
package app.player;

import androidx.appcompat.widget.AppCompatImageView;

import common.helpers.ResponseUtils;
import app.player.events.BookmarkChangedEvent;
import app.util.AppUtils;

import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;

public final class BookmarkCallback implements retrofit2.Callback<UserDetailsData> {
    public final VideoPlayerActivity activity;
    public final String sessionId;
    public final String contentType;

    public BookmarkCallback(VideoPlayerActivity videoPlayerActivity, String sessionId, String contentType) {
        this.activity = videoPlayerActivity;
        this.sessionId = sessionId;
        this.contentType = contentType;
    }

    @Override // retrofit2.Callback
    public void onResponse(retrofit2.Call<UserDetailsData> retrofitCall, retrofit2.Response<UserDetailsData> retrofitResponse) {
        // Nothing below runs unless ResponseUtils.validate accepts the call and response.
        if (ResponseUtils.validate(retrofitCall, "call", retrofitResponse, "response")) {
            UserDetailsData body = retrofitResponse.body();
            // The status code is compared as the string "200". A null body counts as a mismatch
            // and goes to the error toast further down.
            if (kotlin.jvm.internal.Intrinsics.areEqual(body == null ? null : body.getStatus_code(), "200")) {
                AppUtils appUtils = AppUtils.INSTANCE;
                VideoPlayerActivity videoPlayerActivity = this.activity;
                UserDetailsData userDetailsData = retrofitResponse.body();
                // On success the server's result text is shown to the user as it stands, before it
                // is interpreted.
                AppUtils.INSTANCE.showToast(videoPlayerActivity, String.valueOf(userDetailsData == null ? null : userDetailsData.getResult()));
                UserDetailsData userDetailsData2 = retrofitResponse.body();
                String result = userDetailsData2 == null ? null : userDetailsData2.getResult();
                boolean added = false;
                // The comparison ignores case. Any other result, including null, shows the
                // unbookmarked icon and reports added as false.
                if (kotlin.text.StringsKt.equals(result, "bookmark added", true)) {
                    ((AppCompatImageView) this.activity.findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmarked);
                    added = true;
                } else {
                    ((AppCompatImageView) this.activity.findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark);
                }
                // The event is posted only when a session id was given, so listeners elsewhere can
                // match it by id.
                String str = this.sessionId;
                if (str != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BookmarkChangedEvent(str, added));
                }
                // Content type "1" must match exactly, case included; a null content type matches
                // neither branch. The session list is read from programDetails index 0, and a
                // session whose id equals sessionId has its flag inverted rather than set from
                // added. For example, a cached true becomes false.
                if (kotlin.text.StringsKt.equals(this.contentType, "1", false)) {
                    for (ProgramDetailsDataClass programDetailsDataClass : AppUtils.programDetails) {
                        ArrayList<ProgramDetailsDataClass.Sessions> sessionList = new ArrayList<>();
                        AppUtils appUtils2 = AppUtils.INSTANCE;
                        ArrayList<ProgramDetailsDataClass.Sessions> sessions = AppUtils.programDetails.get(0).getSessions();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(sessions);
                        sessionList.addAll(sessions);
                        for (ProgramDetailsDataClass.Sessions session : sessionList) {
                            if (kotlin.text.StringsKt.equals(session.getId(), this.sessionId, false)) {
                                Boolean isBookmarked = session.isBookmarked();
                                // Throws if the cached flag is null, so a matching session must
                                // already carry a bookmark value.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(isBookmarked);
                                session.setBookmarked(!isBookmarked.booleanValue());
                            }
                        }
                    }
                    return;
                } else if (kotlin.text.StringsKt.equals(this.contentType, "5", false)) {
                    // Content type "5" inverts the video bookmark flag of the first cached
                    // trainer. This needs bookTrainers to be non-empty and the flag to be
                    // non-null.
                    BookTrainerDataClass bookTrainerDataClass = AppUtils.bookTrainers.get(0);
                    Boolean isVideoBookmarked = AppUtils.bookTrainers.get(0).isVideoBookmarked();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(isVideoBookmarked);
                    bookTrainerDataClass.setVideoBookmarked(!isVideoBookmarked.booleanValue());
                    return;
                } else {
                    // Any other content type only changes the icon and posts the event.
                    return;
                }
            }
            // When the status is not 200, the result text is shown as the error message. With a
            // null body the toast reads the string null.
            AppUtils appUtils3 = AppUtils.INSTANCE;
            VideoPlayerActivity videoPlayerActivity2 = this.activity;
            UserDetailsData userDetailsData3 = retrofitResponse.body();
            AppUtils.INSTANCE.showToast(videoPlayerActivity2, String.valueOf(userDetailsData3 != null ? userDetailsData3.getResult() : null));
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(retrofit2.Call<UserDetailsData> retrofitCall, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitCall, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
        // Every failure, whatever the throwable, is handled the same way, through
        // AppUtils.openNoInternet with this activity.
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }
}
