// Stand-in for the MoEngage Firebase add-on's listener type (com.moengage.firebase.listener.FirebaseEventListener;
// named com.pushsdk.firebase.listener.FirebaseEventListener in the code). The MoEngage SDK is not served
// by Maven Central and can't run here. The code only keeps and counts listeners; it calls no member.
package com.moengage.firebase.listener;

public interface FirebaseEventListener {
}
