/*
 * Retrofit callback for the live timings request. A valid response fills the shared
 * AppUtils.liveTimings list, while onFailure only checks its arguments.
 */
package app.live.adapter;

import common.helpers.ResponseUtils;

import com.garnero.app.model.LiveTimingDataClass;

import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the cached live timings with the response body and notifies the
 * live timing screen.
 */
public final class LiveTimingCallback implements Callback<ArrayList<LiveTimingDataClass>> {
    @Override
    public void onResponse(Call<ArrayList<LiveTimingDataClass>> call, Response<ArrayList<LiveTimingDataClass>> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            ArrayList<LiveTimingDataClass> liveTimings = AppUtils.liveTimings;
            // Clear followed by addAll edits the shared list in place, so every holder of that
            // list reference sees only the new timings and no merge with the old ones.
            liveTimings.clear();
            ArrayList<LiveTimingDataClass> arrayList = response.body();
            Intrinsics.checkNotNull(arrayList);
            liveTimings.addAll(arrayList);
            // Set only after the list is filled, so any reader that sees this value finds the
            // timings already loaded.
            AppUtils.liveTimingsLoadedFlag = "liveTimingFragment";
        }
    }

    @Override
    public void onFailure(Call<ArrayList<LiveTimingDataClass>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
