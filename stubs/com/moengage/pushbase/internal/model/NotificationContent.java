// Stand-in for the MoEngage push module's notification texts (named app.push.helper.model.NotificationContent
// and, as NotificationBuilder's trimmed copy, ContentParams in the code). The MoEngage SDK is not served
// by Maven Central and can't run here.
package com.moengage.pushbase.internal.model;

public final class NotificationContent {
    public final String title;
    public final String text;
    public final String summary;

    public NotificationContent(String title, String text, String summary) {
        this.title = title;
        this.text = text;
        this.summary = summary;
    }
}
