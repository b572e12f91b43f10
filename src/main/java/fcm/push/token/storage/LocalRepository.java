/*
 * Storage contract for SDK status, the saved push token and push opt-out.
 */
package fcm.push.token.storage;

import com.moengage.core.internal.model.SdkStatus;

public interface LocalRepository {

     SdkStatus getSdkStatus();

     void saveToken(String token);

     String getToken();

     boolean isPushOptedOut();
}
