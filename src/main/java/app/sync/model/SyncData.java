/*
 * Holds the outcome of a sync as a success flag and an optional list of string maps. Equality
 * needs the exact same class, the same flag and equal lists, and two null lists count as equal.
 */
package app.sync.model;

import java.util.List;
import java.util.Map;

public class SyncData {
    public final boolean success;
    public final List<Map<String, String>> payloads;

    public SyncData(boolean success) {
        this(success, null);
    }

    public SyncData(boolean success, List<Map<String, String>> payloads) {
        this.success = success;
        this.payloads = payloads;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes means an instance of a subclass never equals a SyncData.
        if (o == null || SyncData.class != o.getClass()) {
            return false;
        }

        SyncData syncData = (SyncData) o;

        if (success != syncData.success) {
            return false;
        }

        if (payloads != null) {
            return payloads.equals(syncData.payloads);
        } else return syncData.payloads == null;
    }
}
