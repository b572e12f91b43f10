/*
 * Turns a JSON push payload into a flat string map. Each key of its "data" object becomes one
 * entry, and two fixed entries record the source and whether the sync came from app open. A
 * payload without "data", or a JSON error while reading it, gives null instead of a map.
 */
package app.sync.task;

import com.moengage.core.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadParser {

    /**
     * Flattens the "data" object of the payload into a map and tags it with its source.
     */
    public final Map<String, String> jsonPayloadToMap(JSONObject payload, boolean fromAppOpen) {
        try {
            if (!payload.has("data")) {
                return null;
            }
            JSONObject data = payload.getJSONObject("data");
            // The map is sized to the number of data keys.
            HashMap<String, String> map = new HashMap<>(data.length());
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, data.getString(key));
            }
            // These entries are written after the data, so they overwrite data keys of the same
            // name; for example, a "from_appOpen" inside data is replaced by this call's flag.
            map.put("moe_push_source", "remote_inbox");
            map.put("from_appOpen", Boolean.toString(fromAppOpen));
            return map;
        } catch (JSONException e) {
            Logger.e("PushAmp_3.0.00_ResponseParser jsonPayloadToMap() : Exception ", e);
            return null;
        }
    }
}
