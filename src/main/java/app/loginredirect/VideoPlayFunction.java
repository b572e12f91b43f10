/*
 * Turns the ten values of a session play callback into a MediaPlayerDataClass and starts the media
 * player from the fragment's context. Nothing happens when the fragment has no context.
 */
package app.loginredirect;

import android.content.Context;

import com.garnero.app.model.MediaPlayerDataClass;

import java.util.Objects;

import app.util.AppUtils;
import app.util.MediaPlayerLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayFunction extends Lambda<Unit> implements Function10<String, String, String, String, String, String, String, String, Integer, Boolean, Unit> {
    public final Object receiver;

    public VideoPlayFunction(SessionsFragment sessionsFragment) {
        super(10);
        this.receiver = sessionsFragment;
    }

    @Override // kotlin.jvm.functions.Function10
    public Unit invoke(String videoId, String videoTitle, String mediaName, String poster, String fifthValue, String sixthValue, String seventhValue, String eighthValue, Integer number, Boolean flag) {
        int intValue = number.intValue();
        flag.booleanValue();
        SessionsFragment sessionsFragment = (SessionsFragment) this.receiver;
        Objects.requireNonNull(sessionsFragment);
        // Maps the shared program type to a code: "0" gives "1", "2" gives "4", and any other
        // value gives an empty string.
        String typeCode = Intrinsics.areEqual(AppUtils.programType, "0") ? "1" : Intrinsics.areEqual(AppUtils.programType, "2") ? "4" : "";
        // The first program's premium flag is sent as the text "True" or "False"; a null flag or
        // an empty programDetails throws.
        Boolean premium = AppUtils.programDetails.get(0).isPremium();
        Intrinsics.checkNotNull(premium);
        String premiumText = premium.booleanValue() ? "True" : "False";
        Context context = sessionsFragment.getContext();
        if (context != null) {
            // The fourth and twelfth values are fixed empty strings, and the last is the constant
            // "details_screen_type".
            MediaPlayerDataClass mediaPlayerDataClass = new MediaPlayerDataClass(videoId, videoTitle, mediaName, "", poster, typeCode, fifthValue, sixthValue, premiumText, seventhValue, eighthValue, "", null, false, intValue, "details_screen_type");
            MediaPlayerLauncher.startMediaPlayer(context, mediaPlayerDataClass);
        }
        return Unit.INSTANCE;
    }
}
