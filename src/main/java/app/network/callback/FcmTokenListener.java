package app.network.callback;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;

import i.e.c.n.InstanceIdResult;
import app.util.AppUtils;

import m.q.b.Intrinsics;

/**
 * Stateless completion listener shared through INSTANCE; on success it hands the token from the
 * result to AppUtils.setRescheduleDate.
 */
public final class FcmTokenListener implements OnCompleteListener {
   public static final FcmTokenListener INSTANCE = new FcmTokenListener();

   @Override
   public final void onComplete(Task task) {
      int initialCount = BottomNavigationActivity.INITIAL_COUNT;
      Intrinsics.e(task, "task");
      if (task.isSuccessful()) {
         InstanceIdResult result = (InstanceIdResult)task.getResult();
         String missingToken = null;
         String token;
         if (result == null) {
            token = null;
         } else {
            token = result.a();
         }

         // Intrinsics.c fails here when the result or its token is null, so the code after it runs
         // only with a non-null token.
         Intrinsics.c(token);
         Log.d("token_log", "FCM token received");
         AppUtils appUtils = AppUtils.INSTANCE;
         InstanceIdResult latestResult = (InstanceIdResult)task.getResult();
         // The token is read a second time from a fresh getResult call; String.valueOf would turn
         // a null into the text "null".
         token = missingToken;
         if (latestResult != null) {
            token = latestResult.a();
         }

         appUtils.setRescheduleDate(String.valueOf(token));
      }

   }
}
