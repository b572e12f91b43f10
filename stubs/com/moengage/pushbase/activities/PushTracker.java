// Stand-in for the MoEngage push module's tap target (com.moengage.pushbase.activities.PushTracker). The
// MoEngage SDK is not served by Maven Central and can't run here. A tapped notification opens it with the
// push payload as extras: it logs the click through the project's PushNotificationUtils, then opens the
// app's launcher screen and closes.
package com.moengage.pushbase.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import push.notification.PushNotificationUtils;

public class PushTracker extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushNotificationUtils.logNotificationClick2(getApplicationContext(), getIntent());
        Intent launcher = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launcher != null) startActivity(launcher);
        finish();
    }
}
