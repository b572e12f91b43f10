/*
 * On a successful Retrofit response, replaces AppUtils.chooseTrainers with the returned trainers
 * and then sets AppUtils.chooseTrainerLoadedFlag to a fixed marker. Unsuccessful responses and
 * failures change nothing.
 */
package app.network.callback;

import com.garnero.app.model.ChooseTrainerDataClass;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChooseTrainerResponseCallback implements Callback<ArrayList<ChooseTrainerDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<ChooseTrainerDataClass>> call, Response<ArrayList<ChooseTrainerDataClass>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         // The list is cleared first so that a later response replaces it. A null body throws at
         // the check below, which leaves the list empty and the marker unchanged.
         AppUtils.chooseTrainers.clear();
         ArrayList chooseTrainers = AppUtils.chooseTrainers;
         Object body = response.body();
         Intrinsics.checkNotNull(body);
         chooseTrainers.addAll((Collection)body);
         // This marker is set only after the list is filled, so readers of the marker see the
         // new trainer list.
         AppUtils.chooseTrainerLoadedFlag = "ChooseTrainer";
      }

   }

   @Override
   public void onFailure(Call<ArrayList<ChooseTrainerDataClass>> call, Throwable t) {
      // Failures are ignored, so the previous trainer list and marker stay as they were.
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }
}
