package app.subscription;

import com.garnero.app.model.UserDetailsData;
import app.util.AppPreferencesProvider;

import m.q.b.Intrinsics;
import s.a0;
import s.d;
import s.f_2;

/**
 * A callback that reacts to the result of the call for getting the details of the
 * current user.
 */
public final class UserDetailsCallback implements f_2<UserDetailsData> {
    @Override
    public void a(final d<UserDetailsData> call,
                  final a0<UserDetailsData> response) {
        Intrinsics.e(call, "call");
        Intrinsics.e(response, "response");

        // A failed HTTP response or a status other than "200" leaves the stored download setting
        // unchanged.
        if (!response.a()) return;
        if (!m.v.e.e(response.b.getStatus_code(), "200", false, 2)) return;

        final boolean download = response.b.isDownloadEnabled();
        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(download);
    }

    @Override
    public void b(final d<UserDetailsData> call, final Throwable t) {
        Intrinsics.e(call, "call");
        // A failed call is ignored, and the stored download setting keeps its earlier value.
        Intrinsics.e(t, "t");
    }
}
