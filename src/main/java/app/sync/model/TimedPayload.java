/*
 * A BasePayload built from another one, with a timestamp and an enabled flag fixed at
 * construction.
 */
package app.sync.model;

import com.moengage.core.internal.model.BasePayload;

public class TimedPayload extends BasePayload {
    public final long timestamp;
    public final boolean enabled;

    public TimedPayload(BasePayload payload, long timestamp, boolean enabled) {
        super(payload);
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
