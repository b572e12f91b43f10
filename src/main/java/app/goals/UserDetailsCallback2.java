package app.goals;

import com.garnero.app.model.UserDetailsData;
import app.util.AppPreferencesProvider;

import s.a0;

/**
 * Stores the download-enabled flag from a user details response whose status is "200".
 */
public final class UserDetailsCallback2 implements s.f_2<UserDetailsData> {
    @Override
    public void a(final s.d<UserDetailsData> call, final a0<UserDetailsData> response) {
        if (!i.a.b.a.a.Z(call, "call", response, "response")) return;
        UserDetailsData body = response.b;
        // The body is required to be non-null here; a missing body throws.
        m.q.b.j_2.c(body);
        // The comparison is case-sensitive (false flag); 2 is passed to the helper unchanged.
        if (m.v.e.e(body.getStatus_code(), "200", false, 2)) {
            UserDetailsData body1 = response.b;
            m.q.b.j_2.c(body1);
            boolean enabled = body1.isDownloadEnabled();
            AppPreferencesProvider.getAppPreferences().setDownloadEnabled(enabled);
        }
    }

    @Override
    public void b(s.d<UserDetailsData> call, Throwable t) {
        m.q.b.j_2.e(call, "call");
        m.q.b.j_2.e(t, "t");
    }
}
