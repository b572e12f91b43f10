package app.loginredirect;

import android.content.Context;

import app.util.AppUtils;

/**
 * Installs the session list (SessionAdapterSetter) and hides the loading indicator; the fragment
 * must still be attached or requireContext throws.
 */
public final class RefreshRunnable implements Runnable {
    public final SessionsFragment fragment;

    public RefreshRunnable(SessionsFragment sessionsFragment) {
        this.fragment = sessionsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionsFragment sessionsFragment = this.fragment;
        new SessionAdapterSetter(sessionsFragment).run();
        AppUtils appUtils = AppUtils.INSTANCE;
        Context requireContext = sessionsFragment.requireContext();
        appUtils.showLoading(requireContext, false);
    }
}
