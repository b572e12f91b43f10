/*
 * On a successful response, sets AppUtils.userAge to a fixed marker and replaces
 * AppUtils.mindItems with the returned items. It then rebuilds mindBanners from the banner data of
 * each item whose type is "banner", ignoring case. Unsuccessful responses and failures leave the
 * shared lists and the marker as they were.
 */
package app.network.callback;

import com.garnero.app.model.MindDataClass;
import kotlin.text.StringsKt;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MindResponseCallback implements Callback<ArrayList<MindDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<MindDataClass>> call, Response<ArrayList<MindDataClass>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         // The marker is set before the lists are touched, so it stays set even if a null body
         // throws below.
         AppUtils.userAge = "mind";
         AppUtils.mindItems.clear();
         AppUtils.mindBanners.clear();
         ArrayList mindItems = AppUtils.mindItems;
         Object body = response.body();
         Intrinsics.checkNotNull(body);
         mindItems.addAll((Collection)body);
         Iterator<MindDataClass> iterator = AppUtils.mindItems.iterator();

         while(iterator.hasNext()) {
            MindDataClass item = iterator.next();
            if (StringsKt.equals(item.getType(), "banner", true)) {
               AppUtils appUtils = AppUtils.INSTANCE;
               ArrayList mindBanners = AppUtils.mindBanners;
               ArrayList<MindDataClass.BannerData> bannerData = item.getBanner_data();
               // A banner item without banner_data throws here, which leaves mindBanners only
               // partly filled.
               Intrinsics.checkNotNull(bannerData);
               mindBanners.addAll((Collection)bannerData);
            }
         }
      }

   }

   @Override
   public void onFailure(Call<ArrayList<MindDataClass>> call, Throwable t) {
      // Failures are ignored and leave mindItems and mindBanners unchanged.
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }
}
