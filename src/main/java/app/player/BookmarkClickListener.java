package app.player;

import android.view.View;
import android.widget.SeekBar;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import org.json.JSONException;

import m.q.b.Intrinsics;

/**
 * Sends a bookmark toggle for the current video when a user is signed in; otherwise it asks the
 * user to sign up or log in.
 */
public final class BookmarkClickListener extends DebouncedClickListener {
    public BookmarkClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.e(view, "view");
        ((SeekBar)this.activity.findViewById(R.id.seekBarVolume)).setVisibility(View.GONE);
        // A non-empty user id is used as the signed-in test; a null id would throw here.
        if (this.activity.userId.length() > 0) {
            String videoId = this.activity.videoId;
            String userId = this.activity.userId;
            String sessionType = AppUtils.sessionType;
            // No value can equal both "0" and "2", so this test always passes and every session
            // type is sent.
            if (!Intrinsics.areEqual("0", sessionType) || !Intrinsics.areEqual("2", sessionType)) {
                i.e.d.r_2 param = new i.e.d.r_2();
                try {
                    // keeps the JSONException handler valid for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The request body holds userid, programid and type; the video id also becomes
                    // the callback's session id.
                    i.e.d.o_2 userIdValue = param.c(userId);
                    param.a.put("userid", userIdValue);
                    i.e.d.o_2 videoIdValue = param.c(videoId);
                    param.a.put("programid", videoIdValue);
                    i.e.d.o_2 sessionTypeValue = param.c(sessionType);
                    param.a.put("type", sessionTypeValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is handled asynchronously by UserDetailsCallback, which updates the
                // icon and caches.
                ApiClient.createApi().toggleBookmark(param).enqueue(new UserDetailsCallback(this.activity, videoId, sessionType));
            }
        } else {
            AppUtils utils = AppUtils.INSTANCE;
            g.b.c.f_2 context = this.activity;
            String string = context.getResources().getString(R.string.kindly_signup_or_login);
            Intrinsics.d(string, "resources.getString(R.string.kindly_signup_or_login)");
            AppUtils.INSTANCE.showToast(context, string);
        }
    }
}
