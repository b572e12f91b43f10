/*
 * Receives SMS Retriever broadcasts and forwards the result to a registered SmsListener. A success
 * status hands over the consent intent, and a timeout status calls onTimeout. Other actions and
 * statuses are ignored. The listener field must be set before the broadcast arrives, or the event
 * is dropped.
 */
package com.garnero.app.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

public final class SmsBroadcastReceiver extends BroadcastReceiver {


    /**
     * Null means results are discarded.
     */
    public SmsListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws if the intent is null; the context is never read.
        Intrinsics.checkNotNull(intent);
        String action = intent.getAction();
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(action)) {

            Bundle bundle = intent.getExtras();
            // A retrieval broadcast without extras throws here.
            Intrinsics.checkNotNull(bundle);
            Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);

            if (status != null) {
                int statusCode;
                // 0 is success; nonzero codes other than 15 are ignored.
                if ((statusCode = status.getStatusCode()) != 0) {
                    // 15: the retriever timed out
                    if (statusCode == 15) {
                        SmsListener listener = this.listener;
                        if (listener != null) {
                            listener.onTimeout();
                        }
                    }
                } else {
                    // May be null if the extra is missing; it is passed on as it is.
                    Intent smsMessageExtra = (Intent) bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                    SmsListener listener = this.listener;
                    if (listener != null)
                        listener.onConsentIntent(smsMessageExtra);
                }
            }
        }
    }

    /**
     * Callbacks for the two results this receiver reports: the consent intent, and a timeout.
     */
    public interface SmsListener {

        void onConsentIntent(Intent intent);

        void onTimeout();
    }
}
