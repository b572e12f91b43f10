/*
 * Runnable that clears the user details activity's loading flag when it runs and changes nothing
 * else.
 */
package app.splash;

import com.garnero.app.splashloginsignup.UserDetailsActivity;

public final class ResetLoadingFlagTask implements Runnable {
    public final UserDetailsActivity activity;

    @Override
    public final void run() {
        activity.loading = false;
    }

    public ResetLoadingFlagTask(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
