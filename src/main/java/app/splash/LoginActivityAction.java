/*
 * Defines a single operation to be run against a LoginActivity instance.
 */
package app.splash;

import com.garnero.app.splashloginsignup.LoginActivity;

public interface LoginActivityAction {
    void apply(LoginActivity activity);
}
