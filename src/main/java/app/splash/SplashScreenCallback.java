/*
 * Declares a one-method callback that passes a SplashScreen to whatever implements it.
 */
package app.splash;

import com.garnero.app.splashloginsignup.SplashScreen;

public interface SplashScreenCallback {

    void onScreenReady(SplashScreen splashScreen);
}
