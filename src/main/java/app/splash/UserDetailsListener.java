/*
 * Declares a one-method listener that passes a UserDetailsActivity to whatever implements it.
 */
package app.splash;

import com.garnero.app.splashloginsignup.UserDetailsActivity;

public interface UserDetailsListener {

    void onDetailsReady(UserDetailsActivity userDetailsActivity);
}
