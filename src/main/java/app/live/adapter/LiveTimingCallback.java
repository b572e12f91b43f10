package app.live.adapter;

import com.garnero.app.model.LiveTimingDataClass;

import app.util.AppUtils;

import java.util.ArrayList;

import m.q.b.Intrinsics;

import s.Call;
import s.Callback;
import s.Response;

/**
 * Replaces the cached live timings with the response body and notifies the
 * live timing screen.
 */
public final class LiveTimingCallback implements Callback<ArrayList<LiveTimingDataClass>> {
    @Override
    public void onResponse(Call<ArrayList<LiveTimingDataClass>> call, Response<ArrayList<LiveTimingDataClass>> response) {
        // Body is copied only when the helper check on call and response passes.
        if (i.a.b.a.a.Z(call, "call", response, "response")) {
            ArrayList<LiveTimingDataClass> liveTimings = AppUtils.liveTimings;
            // Cleared before adding so the shared list holds only the latest response, not a merge
            // with earlier ones.
            liveTimings.clear();
            ArrayList<LiveTimingDataClass> arrayList = response.b;
            // A passing response with a null body fails here, after the cached list was already
            // emptied.
            Intrinsics.c(arrayList);
            liveTimings.addAll(arrayList);
            AppUtils.INSTANCE.notifyFragment("liveTimingFragment");
        }
    }

    @Override
    public void onFailure(Call<ArrayList<LiveTimingDataClass>> call, Throwable t) {
        Intrinsics.e(call, "call");
        Intrinsics.e(t, "t");
    }
}
