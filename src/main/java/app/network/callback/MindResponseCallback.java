package app.network.callback;

import com.garnero.app.model.MindDataClass;

import app.util.AppUtils;

import m.q.b.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import s.Call;
import s.Callback;
import s.Response;

/**
 * Rebuilds AppUtils.mindItems and mindBanners from a successful response; failures are ignored.
 */
public final class MindResponseCallback implements Callback<ArrayList<MindDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<MindDataClass>> call, Response<ArrayList<MindDataClass>> response) {
      Intrinsics.e(call, "call");
      Intrinsics.e(response, "response");
      if (response.a()) {
         AppUtils.userAge = "mind";
         // Both lists are cleared before refilling so a repeated response replaces the data.
         AppUtils.mindItems.clear();
         AppUtils.mindBanners.clear();
         ArrayList mindItems = AppUtils.mindItems;
         Object body = response.b;
         Intrinsics.c(body);
         mindItems.addAll((Collection)body);
         Iterator<MindDataClass> iterator = AppUtils.mindItems.iterator();

         while(iterator.hasNext()) {
            MindDataClass item = iterator.next();
            // Type matching ignores case; a banner item with a null banner_data fails at the check
            // below.
            if (m.v.e.d(item.getType(), "banner", true)) {
               AppUtils appUtils = AppUtils.INSTANCE;
               ArrayList mindBanners = AppUtils.mindBanners;
               ArrayList<MindDataClass.BannerData> bannerData = item.getBanner_data();
               Intrinsics.c(bannerData);
               mindBanners.addAll((Collection)bannerData);
            }
         }
      }

   }

   @Override
   public void onFailure(Call<ArrayList<MindDataClass>> call, Throwable t) {
      Intrinsics.e(call, "call");
      Intrinsics.e(t, "t");
   }
}
