/*
 * Connects the SMS broadcast receiver to the OTP screen. When a consent intent arrives, it starts
 * that intent for a result under the activity's smsRequestCode. Timeouts are ignored.
 */
package app.splash;

import android.content.Intent;

import com.garnero.app.splashloginsignup.OtpActivity;
import com.garnero.app.utility.SmsBroadcastReceiver;

public final class ConsentIntentListener implements SmsBroadcastReceiver.SmsListener {
    public final OtpActivity activity;

    public ConsentIntentListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onConsentIntent(Intent intent) {
        activity.startActivityForResult(intent, activity.smsRequestCode);
    }
}
