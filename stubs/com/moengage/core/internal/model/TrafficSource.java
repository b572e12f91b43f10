// Stand-in for the MoEngage SDK's traffic source (com.moengage.core.internal.model.TrafficSource): where a
// session came from (UTM values of a link or push, plus any extra keys the settings name). The MoEngage
// SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TrafficSource {
    public String source;
    public String medium;
    public String campaignName;
    public String campaignId;
    public String content;
    public String term;
    public final Map<String, String> extras = new HashMap<>();

    public TrafficSource() {
    }

    /** True for null or a source with no value at all. */
    public static boolean isEmpty(TrafficSource ts) {
        return ts == null || (ts.source == null && ts.medium == null && ts.campaignName == null
                && ts.campaignId == null && ts.content == null && ts.term == null && ts.extras.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrafficSource)) return false;
        TrafficSource t = (TrafficSource) o;
        return Objects.equals(source, t.source) && Objects.equals(medium, t.medium)
                && Objects.equals(campaignName, t.campaignName) && Objects.equals(campaignId, t.campaignId)
                && Objects.equals(content, t.content) && Objects.equals(term, t.term) && extras.equals(t.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, medium, campaignName, campaignId, content, term, extras);
    }

    @Override
    public String toString() {
        return "TrafficSource{source=" + source + ", medium=" + medium + ", campaignName=" + campaignName
                + ", campaignId=" + campaignId + ", content=" + content + ", term=" + term + ", extras=" + extras + "}";
    }
}
