// Stand-in for Firebase's com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links).
// Firebase is not served by Maven Central here and resolves links through Google's servers with a
// configured FirebaseApp, so it can't run under Robolectric. This one reads the link from the
// intent's data URI: a long dynamic link carries the deep link in its "link" query parameter
// (https://x.page.link/?link=https%3A%2F%2F...); any other data URI is taken as the deep link itself.
// An intent without data gives a null result, as the SDK does. Listeners run on the main looper.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Uri link = data;
        if (!data.isOpaque()) {
            String inner = data.getQueryParameter("link");
            if (inner != null && !inner.isEmpty()) link = Uri.parse(inner);
        }
        return Tasks.forResult(new PendingDynamicLinkData(link));
    }
}
