// Stand-in for the MoEngage in-app module's campaign state (named sdk.modules.inapp.internal.model.meta.TriggerState
// in the code): how often and when it was shown, and whether it was clicked. The MoEngage SDK is not
// served by Maven Central and can't run here.
package com.moengage.inapp.internal.model.meta;

import org.json.JSONException;
import org.json.JSONObject;

public final class TriggerState {
    public final long showCount;
    public final long lastShowTime;
    public final boolean isClicked;

    public TriggerState(long showCount, long lastShowTime, boolean isClicked) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.isClicked = isClicked;
    }

    /** The keys the marshaller reads back: show_count, last_show_time, is_clicked. */
    public static JSONObject toJson(TriggerState state) {
        try {
            return new JSONObject().put("show_count", state.showCount).put("last_show_time", state.lastShowTime)
                    .put("is_clicked", state.isClicked);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
