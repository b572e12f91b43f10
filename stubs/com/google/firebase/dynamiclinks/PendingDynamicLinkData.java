// Stand-in for Firebase's com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links),
// which is not served by Maven Central here and can't run under Robolectric.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
