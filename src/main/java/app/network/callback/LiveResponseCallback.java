/*
 * On a successful Retrofit response, replaces AppUtils.liveItems, rebuilds liveBanners from items
 * of type "banner", and sets AppUtils.liveLoadedFlag. For each "button" item with dates, it
 * records the first date's giveDate in AppUtils.bookingDate and activity.pendingRoute, then
 * enqueues a getAllClasses request. LiveTimingResponseCallback handles that request, fills the
 * timings and sets liveTimingsLoadedFlag, which stops later passes from sending timing requests
 * again.
 */
package app.network.callback;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import kotlin.text.StringsKt;
import com.garnero.app.model.LiveDataClass;

import com.google.gson.JsonObject;
import app.util.SharedPrefUtils;
import app.util.AppUtils;
import app.api.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the shared live lists and, when liveTimingsLoadedFlag is empty, asks for live timings for
 * each "button" item that has dates.
 */
public final class LiveResponseCallback implements Callback<ArrayList<LiveDataClass>> {
   /**
    * The activity whose pendingRoute receives the chosen date; it also serves as the context for
    * loading the stored user id.
    */
   public final BottomNavigationActivity activity;

   public LiveResponseCallback(BottomNavigationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Call<ArrayList<LiveDataClass>> call, Response<ArrayList<LiveDataClass>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         AppUtils.liveItems.clear();
         AppUtils.liveBanners.clear();
         ArrayList liveItems = AppUtils.liveItems;
         Object body = response.body();
         Intrinsics.checkNotNull(body);
         // A null body throws here, after both lists have been cleared.
         liveItems.addAll((Collection)body);
         Iterator<LiveDataClass> bannerIterator = AppUtils.liveItems.iterator();

         while(bannerIterator.hasNext()) {
            LiveDataClass item = bannerIterator.next();
            if (StringsKt.equals(item.getType(), "banner", true)) {
               AppUtils appUtils = AppUtils.INSTANCE;
               ArrayList liveBanners = AppUtils.liveBanners;
               ArrayList<LiveDataClass.BannerData> bannerData = item.getBanner_data();
               Intrinsics.checkNotNull(bannerData);
               liveBanners.addAll((Collection)bannerData);
            }
         }

         // Set after the banners are collected and before any timing request is sent.
         AppUtils.liveLoadedFlag = "live";
         // The timing requests are only made while AppUtils.liveTimingsLoadedFlag is empty.
         if (AppUtils.liveTimingsLoadedFlag.length() == 0) {
            Iterator<LiveDataClass> buttonIterator = AppUtils.liveItems.iterator();

            // liveTimingsLoadedFlag is set only when a timing response arrives later, so every
            // button item with dates sends its own request in this pass. Each of those responses
            // replaces liveTimings in turn.
            while(buttonIterator.hasNext()) {
               LiveDataClass item = buttonIterator.next();
               if (StringsKt.equals(item.getType(), "button", true)) {
                  ArrayList dates = new ArrayList();
                  ArrayList<LiveDataClass.Dates> itemDates = item.getDates();
                  Intrinsics.checkNotNull(itemDates);
                  dates.addAll((Collection)itemDates);
                  // Example: a button item with dates [d1, d2] sets bookingDate and pendingRoute
                  // to d1's giveDate, while an item with no dates is skipped by the continue
                  // below.
                  if (!dates.isEmpty()) {
                     AppUtils appUtils = AppUtils.INSTANCE;
                     String giveDate = ((LiveDataClass.Dates)dates.get(0)).getGiveDate();
                     Intrinsics.checkNotNull(giveDate);
                     AppUtils.bookingDate = giveDate;
                  }

                  if (dates.isEmpty()) {
                     continue;
                  }

                  BottomNavigationActivity activity = this.activity;
                  String selectedDate = ((LiveDataClass.Dates)dates.get(0)).getGiveDate();
                  Intrinsics.checkNotNull(selectedDate);
                  Objects.requireNonNull(activity);
                  Intrinsics.checkNotNullParameter(selectedDate, "<set-?>");
                  // pendingRoute carries the selected date into the request body built next.
                  activity.pendingRoute = selectedDate;
                  activity = this.activity;
                  Objects.requireNonNull(activity);
                  JsonObject requestBody = new JsonObject();

                  try {
                     // keeps the JSONException handler valid for the compiler
                     if (false) {
                        throw (JSONException)null;
                     }

                     requestBody.addProperty("date", activity.pendingRoute);
                     // The user id is loaded from shared preferences with the activity as context
                     // and sent as text.
                     requestBody.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserId()));
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

                  // The request runs asynchronously, so this loop does not wait for the timings
                  // before moving to the next item.
                  ApiClient.createApi().getAllClasses(requestBody).enqueue(new LiveTimingResponseCallback());
               }
            }
         }
      }

   }

   @Override
   public void onFailure(Call<ArrayList<LiveDataClass>> call, Throwable t) {
      // Failures are ignored and leave the live lists and flags unchanged.
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }
}
