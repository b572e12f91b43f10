// Stand-in for the MoEngage SDK's app-background callback (com.moengage.core.listeners.AppBackgroundListener;
// named com.pushsdk.core.listeners.BackgroundListener in the code). The MoEngage SDK is not served by
// Maven Central and can't run here.
package com.moengage.core.listeners;

import android.content.Context;

public interface BackgroundListener {
    void goingToBackground(Context context);
}
