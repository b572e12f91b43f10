/*
 * Runnable that attaches a fresh SessionAdapter to the sessions fragment's RecyclerView, built
 * from the sessions of the first program in AppUtils.programDetails. The adapter gets four
 * callbacks. Downloads and deletes are forwarded as lambdas to the fragment's onVideoDownload and
 * videoDelete. Playback and login prompts use VideoPlayFunction and LoginPromptFunction, bound to
 * the same fragment.
 */
package app.loginredirect;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.model.ProgramDetailsDataClass;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SessionAdapterSetter implements Runnable {
    public final SessionsFragment fragment;

    public SessionAdapterSetter(SessionsFragment sessionsFragment) {
        this.fragment = sessionsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionsFragment sessionsFragment = this.fragment;
        RecyclerView recyclerView = sessionsFragment.mRvSession;
        // Throws if this runs before the fragment has set mRvSession.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRvSession");
            throw null;
        }
        // requireContext throws if the fragment is detached, so this must run while the fragment
        // is attached.
        Context requireContext = sessionsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ArrayList<ProgramDetailsDataClass.Sessions> sessions = AppUtils.programDetails.get(0).getSessions();
        // Needs a non-empty program list whose first entry has a non-null session list.
        Intrinsics.checkNotNull(sessions);
        recyclerView.setAdapter(new SessionAdapter(requireContext, sessions,
                (buttonText, id, videoUrl, imageUri, gifUrl, contentName, duration, isStreakValid) -> {
                    sessionsFragment.onVideoDownload(buttonText, id, videoUrl, imageUri, gifUrl, contentName, duration, isStreakValid);
                    // Kotlin function types expect a Unit return, so each lambda returns
                    // Unit.INSTANCE explicitly.
                    return Unit.INSTANCE;
                },
                new VideoPlayFunction(sessionsFragment),
                (id, buttonText) -> {
                    sessionsFragment.videoDelete(id, buttonText);
                    return Unit.INSTANCE;
                },
                new LoginPromptFunction(sessionsFragment)));
    }
}
