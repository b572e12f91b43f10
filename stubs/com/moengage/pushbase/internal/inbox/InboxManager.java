// Stand-in for the MoEngage push module's inbox holder (named app.push.helper.inbox.InboxManager in the
// code, and typed PushNotificationBuilder in NotificationBuilderHolder). The MoEngage SDK is not served
// by Maven Central and can't run here.
package com.moengage.pushbase.internal.inbox;

import com.moengage.core.SdkConfig;

public final class InboxManager {
    public final InboxHelper helper;

    public InboxManager(InboxHelper helper, SdkConfig config) {
        this.helper = helper;
    }
}
