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

/**
 * Handles the bookmark toggle response by updating the icon, broadcasting the change and flipping
 * cached flags.
 */
public final class BookmarkCallback implements s.f_2<UserDetailsData> {
    public final VideoPlayerActivity activity;
    public final String sessionId;
    public final String contentType;

    public BookmarkCallback(VideoPlayerActivity videoPlayerActivity, String sessionId, String contentType) {
        this.activity = videoPlayerActivity;
        this.sessionId = sessionId;
        this.contentType = contentType;
    }

    @Override // s.f_2
    public void a(s.d<UserDetailsData> retrofitCall, s.a0<UserDetailsData> retrofitResponse) {
        if (ResponseUtils.validate(retrofitCall, "call", retrofitResponse, "response")) {
            UserDetailsData body = retrofitResponse.b;
            // Only status code "200" counts as success; any other status just shows the result
            // text.
            if (m.q.b.j_2.a(body == null ? null : body.getStatus_code(), "200")) {
                AppUtils appUtils = AppUtils.INSTANCE;
                VideoPlayerActivity videoPlayerActivity = this.activity;
                UserDetailsData userDetailsData = retrofitResponse.b;
                // A null body or result is shown as the text "null".
                AppUtils.INSTANCE.showToast(videoPlayerActivity, String.valueOf(userDetailsData == null ? null : userDetailsData.getResult()));
                UserDetailsData userDetailsData2 = retrofitResponse.b;
                String result = userDetailsData2 == null ? null : userDetailsData2.getResult();
                boolean added = false;
                // Any result other than "bookmark added", compared without case, is taken as a
                // removal.
                if (m.v.e.d(result, "bookmark added", true)) {
                    ((AppCompatImageView) this.activity.findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmarked);
                    added = true;
                } else {
                    ((AppCompatImageView) this.activity.findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark);
                }
                String str = this.sessionId;
                // A null session id skips the broadcast but still flips the cached flags.
                if (str != null) {
                    r.a.a.c.b().f(new BookmarkChangedEvent(str, added));
                }
                // Type "1" means a program session and "5" a trainer video; other types leave the
                // caches as they are.
                if (m.v.e.e(this.contentType, "1", false, 2)) {
                    // The outer loop runs once per cached program, yet each pass reads only
                    // program 0's sessions. With two programs, a matching session is flipped twice
                    // and ends unchanged.
                    for (ProgramDetailsDataClass programDetailsDataClass : AppUtils.programDetails) {
                        ArrayList<ProgramDetailsDataClass.Sessions> sessionList = new ArrayList<>();
                        AppUtils appUtils2 = AppUtils.INSTANCE;
                        // This throws when the cache is empty or program 0 has no session list.
                        ArrayList<ProgramDetailsDataClass.Sessions> sessions = AppUtils.programDetails.get(0).getSessions();
                        m.q.b.j_2.c(sessions);
                        sessionList.addAll(sessions);
                        for (ProgramDetailsDataClass.Sessions session : sessionList) {
                            if (m.v.e.e(session.getId(), this.sessionId, false, 2)) {
                                Boolean isBookmarked = session.isBookmarked();
                                m.q.b.j_2.c(isBookmarked);
                                // The flag is flipped rather than set from the response, so it has
                                // to start in sync with the server; a null flag throws.
                                session.setBookmarked(!isBookmarked.booleanValue());
                            }
                        }
                    }
                    return;
                } else if (m.v.e.e(this.contentType, "5", false, 2)) {
                    // Only the first cached trainer is flipped, and an empty list throws.
                    BookTrainerDataClass bookTrainerDataClass = AppUtils.bookTrainers.get(0);
                    Boolean isVideoBookmarked = AppUtils.bookTrainers.get(0).isVideoBookmarked();
                    m.q.b.j_2.c(isVideoBookmarked);
                    bookTrainerDataClass.setVideoBookmarked(!isVideoBookmarked.booleanValue());
                    return;
                } else {
                    return;
                }
            }
            AppUtils appUtils3 = AppUtils.INSTANCE;
            VideoPlayerActivity videoPlayerActivity2 = this.activity;
            UserDetailsData userDetailsData3 = retrofitResponse.b;
            AppUtils.INSTANCE.showToast(videoPlayerActivity2, String.valueOf(userDetailsData3 != null ? userDetailsData3.getResult() : null));
        }
    }

    @Override // s.f_2
    public void b(s.d<UserDetailsData> retrofitCall, Throwable throwable) {
        m.q.b.j_2.e(retrofitCall, "call");
        m.q.b.j_2.e(throwable, "t");
        // Any transport failure opens the no-internet screen, whatever its cause.
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }
}
