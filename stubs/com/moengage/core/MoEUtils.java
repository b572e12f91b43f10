// Stand-in for the MoEngage SDK's utilities (com.moengage.core.MoEUtils); the code names them under
// several classes (StringUtils in com.pushsdk/com.sdk/core/app.core/sdk.mobile/sdk.modules,
// core.internal.utils.MoEUtils, app.common.CommonUtils), all pointed here. The MoEngage SDK is not
// served by Maven Central and can't run here.
package com.moengage.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.moengage.core.internal.model.BasePayload;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class MoEUtils {
    private MoEUtils() {
    }

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The map's entries as String extras of a new Bundle; null for a null or empty map. */
    public static Bundle convertMapToBundle(Map<String, String> map) {
        if (map == null || map.isEmpty()) return null;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : map.entrySet()) bundle.putString(e.getKey(), e.getValue());
        return bundle;
    }

    /** Downloads and decodes an image; null for a blank URL or on any failure. Blocks: call off the main thread. */
    public static Bitmap getBitmapFromUrl(String imageUrl) {
        if (isEmpty(imageUrl)) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Logger.e("MoEUtils getBitmapFromUrl() : ", e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** A JSON body as a payload. */
    public static BasePayload toBasePayload(JSONObject json) {
        return new BasePayload(json);
    }

    /** The JSON object's top-level values as String extras of a new Bundle; null for null. */
    public static Bundle jsonToBundle(JSONObject json) {
        if (json == null) return null;
        Bundle bundle = new Bundle();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }

    /** A date as ISO-8601 UTC text, e.g. 2026-01-31T10:15:30.000Z. */
    public static String getFormattedDate(java.util.Date date) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Reads text written by {@link #getFormattedDate}; other text throws IllegalArgumentException. */
    public static java.util.Date parseDate(String text) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("Not a date: " + text, e);
        }
    }

    /** Now, in milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Puts a text on the clipboard under a label; blank text is not copied. */
    public static void copyToClipboard(android.content.Context context, String text, String label) {
        if (isEmpty(text)) return;
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text));
    }
}
