/*
 * A contract for code that acts on an OtpActivity passed to it.
 */
package app.splash;

import com.garnero.app.splashloginsignup.OtpActivity;

public interface OtpScreenHandler {
    void handle(OtpActivity activity);
}
