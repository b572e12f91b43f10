package inapp.campaign;

/**
 * Self handled campaign class
 */
public class SelfHandledCampaign {

    /**
     * campaign payload
     */
    public final String payload;

    /**
     * dismiss interval of the campaign
     */
    public final long dismissInterval;

    /**
     * true if the campaign is allowed to be discarded
     */
    public final boolean isCancellable;

    /**
     * Values are stored as given; no range or null check is made on the payload or interval.
     */
    public SelfHandledCampaign(String payload, long dismissInterval, boolean isCancellable) {
        this.payload = payload;
        this.dismissInterval = dismissInterval;
        this.isCancellable = isCancellable;
    }

    @Override
    public String toString() {
        // The payload is inserted unescaped, so a payload holding quotes yields text that is not
        // valid JSON.
        return "{" +
                "\"SelfHandledCampaign\":{" +
                "\"payload\":\"" + payload + "\", " +
                "\"dismissInterval\":" + dismissInterval + ", " +
                "\"isCancellable\":" + isCancellable +
                "}" +
                '}';
    }
}
