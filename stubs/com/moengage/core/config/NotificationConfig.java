// Stand-in for the MoEngage SDK's push notification configuration (com.moengage.core.config.NotificationConfig).
// The MoEngage SDK is not served by Maven Central and can't run here; this only holds the values.
package com.moengage.core.config;

public class NotificationConfig {
    public final int smallIcon;
    public final int largeIcon;
    public final int notificationColor;
    public final String tone;
    public final boolean isMultipleNotificationInDrawerEnabled;
    public final boolean isBuildingBackStackEnabled;
    public final boolean isLargeIconDisplayEnabled;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, String tone,
            boolean isMultipleNotificationInDrawerEnabled, boolean isBuildingBackStackEnabled,
            boolean isLargeIconDisplayEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.tone = tone;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
        this.isBuildingBackStackEnabled = isBuildingBackStackEnabled;
        this.isLargeIconDisplayEnabled = isLargeIconDisplayEnabled;
    }
}
