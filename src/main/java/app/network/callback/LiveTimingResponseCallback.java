package app.network.callback;

import com.garnero.app.model.LiveTimingDataClass;

import app.util.AppUtils;

import m.q.b.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import s.Call;
import s.Callback;
import s.Response;

/**
 * Replaces AppUtils.liveTimings with a successful response body and then sets the user goal
 * marker.
 */
public final class LiveTimingResponseCallback implements Callback<ArrayList<LiveTimingDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<LiveTimingDataClass>> call, Response<ArrayList<LiveTimingDataClass>> response) {
      Intrinsics.e(call, "call");
      Intrinsics.e(response, "response");
      if (response.a()) {
         AppUtils.liveTimings.clear();
         ArrayList liveTimings = AppUtils.liveTimings;
         Object body = response.b;
         Intrinsics.c(body);
         liveTimings.addAll((Collection)body);
         // This is set only after the list is filled, so anything that checks the goal sees the
         // new timings.
         AppUtils.userGoal = "liveTimingFragment";
      }

   }

   @Override
   public void onFailure(Call<ArrayList<LiveTimingDataClass>> call, Throwable t) {
      Intrinsics.e(call, "call");
      Intrinsics.e(t, "t");
   }
}
