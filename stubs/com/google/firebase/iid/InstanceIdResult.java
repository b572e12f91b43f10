// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult (firebase-iid), which is not
// served by Maven Central here and can't run under Robolectric.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
