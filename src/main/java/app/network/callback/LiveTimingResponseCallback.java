/*
 * On a successful Retrofit response, replaces AppUtils.liveTimings with the returned timings and
 * sets AppUtils.liveTimingsLoadedFlag, which stops LiveResponseCallback from requesting timings
 * again. Unsuccessful responses and failures change nothing, so the flag stays as it was and a
 * later live response can send its requests again.
 */
package app.network.callback;

import com.garnero.app.model.LiveTimingDataClass;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveTimingResponseCallback implements Callback<ArrayList<LiveTimingDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<LiveTimingDataClass>> call, Response<ArrayList<LiveTimingDataClass>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         // A null body throws after the clear, which leaves the list empty and the flag unset.
         AppUtils.liveTimings.clear();
         ArrayList liveTimings = AppUtils.liveTimings;
         Object body = response.body();
         Intrinsics.checkNotNull(body);
         liveTimings.addAll((Collection)body);
         // This is set only after the list is filled, so anything that checks the flag sees the
         // new timings.
         AppUtils.liveTimingsLoadedFlag = "liveTimingFragment";
      }

   }

   @Override
   public void onFailure(Call<ArrayList<LiveTimingDataClass>> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }
}
