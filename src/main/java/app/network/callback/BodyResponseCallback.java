/*
 * Handles a Retrofit response that carries the body item list. On success it sets
 * AppUtils.userCity to a fixed marker and replaces the shared bodyItems list with the returned
 * items. Banner data from items whose type is "banner", ignoring case, goes into bodyBanners, and
 * yoga data from "yogaForm" items goes into bodyYogaItems. Unsuccessful responses and failures
 * leave all three lists as they were.
 */
package app.network.callback;

import com.garnero.app.model.BodyDataClass;
import kotlin.text.StringsKt;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BodyResponseCallback implements Callback<ArrayList<BodyDataClass>> {
   @Override
   public void onResponse(Call<ArrayList<BodyDataClass>> call, Response<ArrayList<BodyDataClass>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         AppUtils.userCity = "Body";
         // All three lists are cleared before refilling, so a repeated response replaces their
         // contents instead of appending to them.
         AppUtils.bodyItems.clear();
         AppUtils.bodyYogaItems.clear();
         AppUtils.bodyBanners.clear();
         ArrayList bodyItems = AppUtils.bodyItems;
         Object body = response.body();
         // A successful response with a null body throws here, after the lists have already been
         // cleared.
         Intrinsics.checkNotNull(body);
         bodyItems.addAll((Collection)body);
         Iterator<BodyDataClass> bannerIterator = AppUtils.bodyItems.iterator();

         while(bannerIterator.hasNext()) {
            BodyDataClass item = bannerIterator.next();
            if (StringsKt.equals(item.getType(), "banner", true)) {
               ArrayList bodyBanners = AppUtils.bodyBanners;
               ArrayList<BodyDataClass.BannerData> bannerData = item.getBanner_data();
               // A banner item whose banner_data is null throws, which leaves bodyBanners only
               // partly filled.
               Intrinsics.checkNotNull(bannerData);
               bodyBanners.addAll(bannerData);
            }
         }

         // The yoga pass walks a copy of bodyItems, not the shared list itself.
         ArrayList<BodyDataClass> items = new ArrayList<>();
         items.addAll(AppUtils.bodyItems);
         Iterator<BodyDataClass> yogaIterator = items.iterator();

         while(yogaIterator.hasNext()) {
            BodyDataClass item = yogaIterator.next();
            if (StringsKt.equals(item.getType(), "yogaForm", true)) {
               ArrayList yogaItems = new ArrayList();
               ArrayList<BodyDataClass.YogaData> yogaData = item.getYoga_data();
               Intrinsics.checkNotNull(yogaData);
               yogaItems.addAll(yogaData);
               // Example: a yogaForm item with two yoga entries adds both to bodyYogaItems, while
               // an item with an empty list adds nothing.
               if (!yogaItems.isEmpty()) {
                  AppUtils appUtils = AppUtils.INSTANCE;
                  AppUtils.bodyYogaItems.addAll(yogaItems);
               }
            }
         }
      }

   }

   @Override
   public void onFailure(Call<ArrayList<BodyDataClass>> call, Throwable t) {
      // Failures are ignored after the null checks, so the shared lists keep their earlier
      // contents.
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }
}
