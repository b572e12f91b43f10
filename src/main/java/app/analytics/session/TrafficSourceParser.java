/*
 * Turns an opened link's query or an intent's extras into a new MoEngage TrafficSource. It fills
 * the six UTM fields and copies each listed extra key into the source's extras map. Both entry
 * points share two helpers: text() turns any Bundle value into a string, and blankToNull() drops
 * empty or whitespace-only values so that only real values are stored. Each call returns its own
 * TrafficSource, never null, and no state is kept between calls.
 */
package app.analytics.session;

import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.internal.model.TrafficSource;

import java.util.Set;

/**
 * Reads where a session came from: the UTM values (utm_source, utm_medium, utm_campaign,
 * utm_id, utm_content, utm_term) and the extra keys the account settings name, from an opened
 * link's query or from an intent's extras. Blank values are skipped.
 */
public final class TrafficSourceParser {

    public TrafficSource parseUri(Uri uri, Set<String> extraKeys) {
        TrafficSource ts = new TrafficSource();
        // An opaque URI such as mailto:x has no query, and Android's getQueryParameter throws on
        // one, so an empty source is returned instead.
        if (uri == null || uri.isOpaque()) return ts;
        ts.source = blankToNull(uri.getQueryParameter("utm_source"));
        ts.medium = blankToNull(uri.getQueryParameter("utm_medium"));
        ts.campaignName = blankToNull(uri.getQueryParameter("utm_campaign"));
        ts.campaignId = blankToNull(uri.getQueryParameter("utm_id"));
        ts.content = blankToNull(uri.getQueryParameter("utm_content"));
        ts.term = blankToNull(uri.getQueryParameter("utm_term"));
        // Listed keys with blank values are left out. For ?utm_source=app&ref=%20 with extra key
        // ref, the decoded value is a single space, so only source is set and extras gets no ref
        // entry.
        if (extraKeys != null) {
            for (String key : extraKeys) {
                String value = blankToNull(uri.getQueryParameter(key));
                if (value != null) ts.extras.put(key, value);
            }
        }
        return ts;
    }

    public TrafficSource parseExtras(Bundle extras, Set<String> extraKeys) {
        TrafficSource ts = new TrafficSource();
        if (extras == null) return ts;
        ts.source = blankToNull(text(extras, "utm_source"));
        ts.medium = blankToNull(text(extras, "utm_medium"));
        ts.campaignName = blankToNull(text(extras, "utm_campaign"));
        ts.campaignId = blankToNull(text(extras, "utm_id"));
        ts.content = blankToNull(text(extras, "utm_content"));
        ts.term = blankToNull(text(extras, "utm_term"));
        if (extraKeys != null) {
            for (String key : extraKeys) {
                String value = blankToNull(text(extras, key));
                if (value != null) ts.extras.put(key, value);
            }
        }
        return ts;
    }

    /**
     * Bundle values of any type become text through toString(), so an int 5 stored under utm_id
     * yields "5". A missing key gives null.
     */
    private static String text(Bundle extras, String key) {
        Object value = extras.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The value is returned untrimmed, so " ab " stays " ab ", while "" or "   " become null.
     */
    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }
}
