/*
 * Holds one trigger campaign: its identity, JSON payload and extras, delivery rules and show
 * statistics, and moves it between processes as a Parcel. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Delivery rules and
 * statistics live in nested objects that both constructors create.
 */
package app.belvivex;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

import org.json.JSONObject;

public class TriggerMessage implements Parcelable {

    /**
     * Used by the Android framework to rebuild instances from a Parcel.
     */
    public static final Creator<TriggerMessage> CREATOR = new Creator<TriggerMessage>() {
        @Override
        public TriggerMessage createFromParcel(Parcel in) {
            return new TriggerMessage(in);
        }

        @Override
        public TriggerMessage[] newArray(int size) {
            return new TriggerMessage[size];
        }
    };
    public long id;
    public String campaignId;
    public String campaignName;
    public JSONObject payload;
    public JSONObject extras;
    public String campaignType;

    public DeliveryRules delivery;

    public ShowState stats;

    /**
     * Starts with empty JSON objects so payload and extras are non-null until a database row fills
     * them.
     */
    public TriggerMessage() {
        this.delivery = new DeliveryRules();
        this.stats = new ShowState();
        this.payload = new JSONObject();
        this.extras = new JSONObject();
    }

    public TriggerMessage(Parcel in) {
        // Fields without initializers are still null at this point, so both nested objects get
        // created.
        if (this.delivery == null) {
            this.delivery = new DeliveryRules();
        }
        if (this.stats == null) {
            this.stats = new ShowState();
        }
        // A read or JSON parse failure is logged and stops reading, leaving later fields at their
        // defaults.
        try {
            this.id = in.readLong();
            this.campaignId = in.readString();
            this.campaignName = in.readString();
            this.campaignType = in.readString();
            // Payload and extras travel as JSON text and are parsed again here.
            this.payload = new JSONObject(in.readString());
            this.extras = new JSONObject(in.readString());

            this.delivery.displayDelay = in.readLong();
            this.delivery.priority = in.readLong();
            this.delivery.maxShowCount = in.readLong();
            this.delivery.silent = in.readInt() == 1;
            this.delivery.startTime = in.readLong();
            this.delivery.expiryTime = in.readLong();
            this.delivery.sessionCount = in.readLong();
            this.delivery.dndOverride = in.readInt() == 1;

            this.stats.lastShowTime = in.readLong();
            this.stats.showCount = in.readLong();
            this.stats.createdTime = in.readLong();
            this.stats.active = in.readInt() == 1;
            this.stats.status = in.readString();
        } catch (Exception e) {
            Logger.e("TriggerMessage : TriggerMessage() : ", e);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.campaignId);
        dest.writeString(this.campaignName);
        dest.writeString(this.campaignType);
        // Requires non-null payload and extras, since toString is called on both.
        dest.writeString(this.payload.toString());
        dest.writeString(this.extras.toString());

        if (this.delivery != null) {
            dest.writeLong(this.delivery.displayDelay);
            dest.writeLong(this.delivery.priority);
            dest.writeLong(this.delivery.maxShowCount);
            // Booleans are written as 1 or 0 ints and read back with == 1.
            dest.writeInt(this.delivery.silent ? 1 : 0);
            dest.writeLong(this.delivery.startTime);
            dest.writeLong(this.delivery.expiryTime);
            dest.writeLong(this.delivery.sessionCount);
            dest.writeInt(this.delivery.dndOverride ? 1 : 0);
        }

        if (this.stats != null) {
            dest.writeLong(this.stats.lastShowTime);
            dest.writeLong(this.stats.showCount);
            dest.writeLong(this.stats.createdTime);
            dest.writeInt(this.stats.active ? 1 : 0);
            dest.writeString(this.stats.status);
        }
    }

    /**
     * expiryTime is compared with System.currentTimeMillis, so it holds epoch milliseconds;
     * dndOverride lets a campaign show during do-not-disturb.
     */
    public static class DeliveryRules {
        public long displayDelay;
        public long priority;
        public long maxShowCount;
        public boolean silent;
        public long startTime;
        public long expiryTime;
        public long sessionCount;
        public boolean dndOverride;
    }

    /**
     * Show statistics: showCount and lastShowTime are updated by
     * BelviVexController.updateShowCounter, and active is true when status equals active on
     * loading from the database.
     */
    public static class ShowState {
        public long showCount;
        public long lastShowTime;
        public long createdTime;
        public boolean active;
        public String status;
    }
}
