package app.network.callback;

import com.garnero.app.model.FilterDataClass;

import app.util.AppUtils;

import m.q.b.Intrinsics;

import java.util.ArrayList;

import s.Call;
import s.Callback;
import s.Response;

/**
 * Replaces AppUtils.filterOptions with the filter list of the first element of a successful
 * response.
 */
public final class FilterResponseCallback implements Callback<ArrayList<FilterDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<FilterDataClass>> call, Response<ArrayList<FilterDataClass>> response) {
      Intrinsics.e(call, "call");
      Intrinsics.e(response, "response");
      if (response.a()) {
         AppUtils.filterOptions.clear();
         ArrayList filterOptions = AppUtils.filterOptions;
         Object body = response.b;
         Intrinsics.c(body);
         // Only element 0 is read; an empty body throws IndexOutOfBoundsException, and a null
         // filter list fails the next check.
         ArrayList<FilterDataClass.Filter> filters = ((FilterDataClass)((ArrayList)body).get(0)).getFilter();
         Intrinsics.c(filters);
         filterOptions.addAll(filters);
      }

   }

   @Override
   public void onFailure(Call<ArrayList<FilterDataClass>> call, Throwable t) {
      Intrinsics.e(call, "call");
      Intrinsics.e(t, "t");
   }
}
