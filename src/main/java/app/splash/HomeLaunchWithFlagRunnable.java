/*
 * Runnable that opens BottomNavigationActivity from the held SplashScreen and then sets the
 * AppUtils launch flag to "yes".
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.splashloginsignup.SplashScreen;

import app.util.AppUtils;

public final class HomeLaunchWithFlagRunnable implements Runnable {

    public final SplashScreen activity;

    public HomeLaunchWithFlagRunnable(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity1 = activity;
        activity1.startActivity(new Intent(activity1, BottomNavigationActivity.class));
        // The flag is written on every run, right after the launch request is made.
        AppUtils.INSTANCE.setLaunchFlag("yes");
    }
}
