// Stand-in for the MoEngage SDK's configuration holder (com.moengage.core.SdkConfig); the code names
// it as com.pushsdk.core.SdkConfig, core.SdkConfig, com.sdk.core.SdkConfig and app.core.SdkConfig, all
// pointed here. The MoEngage SDK is not served by Maven Central and can't run here. Defaults: no FCM
// sender id (the app's own Firebase project is used) and a 20 s token retry interval.
package com.moengage.core;

public final class SdkConfig {
    private static final SdkConfig config = new SdkConfig();

    public final PushConfig pushConfig = new PushConfig();

    private SdkConfig() {
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static final class PushConfig {
        public final FcmConfig fcmConfig = new FcmConfig();
        /** Seconds before a failed token fetch is tried again. */
        public long tokenRetryInterval = 20;
    }

    public static final class FcmConfig {
        private String senderId;

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }
    }
}
