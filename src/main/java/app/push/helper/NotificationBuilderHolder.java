package app.push.helper;

import app.push.helper.builder.PushNotificationBuilder;

/**
 * Shared, mutable builder slot with no synchronization.
 */
public final class NotificationBuilderHolder {
    public static PushNotificationBuilder builder;
}
