/*
 * Completion listener, shared through INSTANCE, that stores the token from a successful Firebase
 * instance-ID task in AppUtils.fcmToken. It reads the task result twice: the first token must be
 * non-null or the check throws, and the second read supplies the stored value. Unsuccessful tasks
 * change nothing.
 */
package app.network.callback;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;

import com.google.firebase.iid.InstanceIdResult;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements OnCompleteListener {
   public static final FcmTokenListener INSTANCE = new FcmTokenListener();

   @Override
   public final void onComplete(Task task) {
      int initialCount = BottomNavigationActivity.INITIAL_COUNT;
      Intrinsics.checkNotNullParameter(task, "task");
      if (task.isSuccessful()) {
         InstanceIdResult result = (InstanceIdResult)task.getResult();
         String missingToken = null;
         String token;
         if (result == null) {
            token = null;
         } else {
            token = result.getToken();
         }

         // A null result or a null token throws here, before anything is logged or stored.
         Intrinsics.checkNotNull(token);
         Log.d("token_log", "FCM token received");
         InstanceIdResult latestResult = (InstanceIdResult)task.getResult();
         token = missingToken;
         if (latestResult != null) {
            token = latestResult.getToken();
         }

         // String.valueOf stores the text "null" if this second read gives no token.
         AppUtils.fcmToken = String.valueOf(token);
      }

   }
}
