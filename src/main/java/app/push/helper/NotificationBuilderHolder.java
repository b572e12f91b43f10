/*
 * Holds a single static, publicly writable InboxManager reference.
 */
package app.push.helper;

import com.moengage.pushbase.internal.inbox.InboxManager;

public final class NotificationBuilderHolder {
    public static InboxManager builder;
}
