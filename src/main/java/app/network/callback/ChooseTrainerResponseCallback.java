package app.network.callback;

import com.garnero.app.model.ChooseTrainerDataClass;

import app.util.AppUtils;

import m.q.b.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import s.Call;
import s.Callback;
import s.Response;

/**
 * Replaces AppUtils.chooseTrainers with a successful response body and then sets the order id
 * marker.
 */
public final class ChooseTrainerResponseCallback implements Callback<ArrayList<ChooseTrainerDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<ChooseTrainerDataClass>> call, Response<ArrayList<ChooseTrainerDataClass>> response) {
      Intrinsics.e(call, "call");
      Intrinsics.e(response, "response");
      if (response.a()) {
         AppUtils.chooseTrainers.clear();
         ArrayList chooseTrainers = AppUtils.chooseTrainers;
         Object body = response.b;
         Intrinsics.c(body);
         chooseTrainers.addAll((Collection)body);
         // This marker is set only after the list is filled, so readers of the order id see the
         // new trainer list.
         AppUtils.orderId = "ChooseTrainer";
      }

   }

   @Override
   public void onFailure(Call<ArrayList<ChooseTrainerDataClass>> call, Throwable t) {
      Intrinsics.e(call, "call");
      Intrinsics.e(t, "t");
   }
}
