/*
 * Toggles a bookmark for the current video. It first hides the volume slider. If a user is signed
 * in, it sends the user, video and session type to the bookmark API; otherwise it shows a sign-in
 * toast. The request is queued asynchronously, so the click returns at once and
 * BookmarkUpdateCallback handles the reply separately.
 */
package app.player;

import android.view.View;
import android.widget.SeekBar;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkClickListener extends DebouncedClickListener {
    public BookmarkClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SeekBar)this.activity.findViewById(R.id.seekBarVolume)).setVisibility(View.GONE);
        // An empty userId counts as nobody signed in, which sends the click to the toast branch
        // below.
        if (this.activity.userId.length() > 0) {
            String videoId = this.activity.videoId;
            String userId = this.activity.userId;
            // The session type is read from shared AppUtils state at click time and is sent as the
            // request's type field.
            String sessionType = AppUtils.sessionType;
            if (!Intrinsics.areEqual("0", sessionType) || !Intrinsics.areEqual("2", sessionType)) {
                com.google.gson.JsonObject param = new com.google.gson.JsonObject();
                try {
                    // keeps the JSONException handler valid for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The keys userid, programid and type make up the request body that
                    // updateBookmark receives.
                    param.addProperty("userid", userId);
                    param.addProperty("programid", videoId);
                    param.addProperty("type", sessionType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is handled asynchronously by BookmarkUpdateCallback, which updates the
                // icon and caches.
                ApiClient.createApi().updateBookmark(param).enqueue(new BookmarkUpdateCallback(this.activity, videoId, sessionType));
            }
        } else {
            AppUtils utils = AppUtils.INSTANCE;
            androidx.appcompat.app.AppCompatActivity context = this.activity;
            String string = context.getResources().getString(R.string.kindly_signup_or_login);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.kindly_signup_or_login)");
            AppUtils.INSTANCE.showToast(context, string);
        }
    }
}
