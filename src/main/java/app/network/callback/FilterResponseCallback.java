/*
 * On a successful response with a non-empty body, replaces AppUtils.filterOptions with the filter
 * entries of the first returned element. Responses that fail, are unsuccessful, or carry a null or
 * empty body leave the options untouched.
 */
package app.network.callback;

import com.garnero.app.model.FilterDataClass;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FilterResponseCallback implements Callback<ArrayList<FilterDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<FilterDataClass>> call, Response<ArrayList<FilterDataClass>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
         // Clearing happens only after the body checks pass, so an empty response keeps the
         // previous options.
         AppUtils.filterOptions.clear();
         ArrayList filterOptions = AppUtils.filterOptions;
         Object body = response.body();
         Intrinsics.checkNotNull(body);
         // Only element 0 is read; an empty body is skipped above, and a null filter list fails
         // the next check.
         ArrayList<FilterDataClass.Filter> filters = ((FilterDataClass)((ArrayList)body).get(0)).getFilter();
         Intrinsics.checkNotNull(filters);
         filterOptions.addAll(filters);
      }

   }

   @Override
   public void onFailure(Call<ArrayList<FilterDataClass>> call, Throwable t) {
      // Failures are ignored and leave filterOptions unchanged.
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }
}
