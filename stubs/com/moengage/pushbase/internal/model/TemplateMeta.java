// Stand-in for the MoEngage push templates' meta data (named app.push.template.TemplateMeta in the code),
// carried in a push payload under "moe_template_meta". The MoEngage SDK is not served by Maven Central
// and can't run here.
package com.moengage.pushbase.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TemplateMeta implements Parcelable {
    public final String templateName;
    public final int cardId;
    public final int widgetId;

    public TemplateMeta(String templateName, int cardId, int widgetId) {
        this.templateName = templateName;
        this.cardId = cardId;
        this.widgetId = widgetId;
    }

    private TemplateMeta(Parcel in) {
        this(in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateName);
        dest.writeInt(cardId);
        dest.writeInt(widgetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateMeta> CREATOR = new Creator<TemplateMeta>() {
        @Override
        public TemplateMeta createFromParcel(Parcel in) {
            return new TemplateMeta(in);
        }

        @Override
        public TemplateMeta[] newArray(int size) {
            return new TemplateMeta[size];
        }
    };
}
