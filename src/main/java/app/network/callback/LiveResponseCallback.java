package app.network.callback;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.model.LiveDataClass;

import i.e.d.JsonElement;
import i.e.d.JsonObject;
import app.util.SharedPrefUtils;
import app.util.AppUtils;
import app.api.ApiClient;

import m.q.b.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;

import s.Call;
import s.Callback;
import s.Response;

/**
 * Fills the shared live lists and, when userGoal is empty, asks for live timings for each "button"
 * item that has dates.
 */
public final class LiveResponseCallback implements Callback<ArrayList<LiveDataClass>> {
   public final BottomNavigationActivity activity;

   public LiveResponseCallback(BottomNavigationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Call<ArrayList<LiveDataClass>> call, Response<ArrayList<LiveDataClass>> response) {
      Intrinsics.e(call, "call");
      Intrinsics.e(response, "response");
      if (response.a()) {
         // Both lists are cleared before refilling so a repeated response does not leave
         // duplicates behind.
         AppUtils.liveItems.clear();
         AppUtils.liveBanners.clear();
         ArrayList liveItems = AppUtils.liveItems;
         Object body = response.b;
         Intrinsics.c(body);
         liveItems.addAll((Collection)body);
         Iterator<LiveDataClass> bannerIterator = AppUtils.liveItems.iterator();

         while(bannerIterator.hasNext()) {
            LiveDataClass item = bannerIterator.next();
            if (m.v.e.d(item.getType(), "banner", true)) {
               AppUtils appUtils = AppUtils.INSTANCE;
               ArrayList liveBanners = AppUtils.liveBanners;
               ArrayList<LiveDataClass.BannerData> bannerData = item.getBanner_data();
               Intrinsics.c(bannerData);
               liveBanners.addAll((Collection)bannerData);
            }
         }

         AppUtils.userGender = "live";
         // The timing requests are only made while AppUtils.userGoal is empty.
         if (AppUtils.userGoal.length() == 0) {
            Iterator<LiveDataClass> buttonIterator = AppUtils.liveItems.iterator();

            while(buttonIterator.hasNext()) {
               LiveDataClass item = buttonIterator.next();
               if (m.v.e.d(item.getType(), "button", true)) {
                  ArrayList dates = new ArrayList();
                  ArrayList<LiveDataClass.Dates> itemDates = item.getDates();
                  Intrinsics.c(itemDates);
                  dates.addAll((Collection)itemDates);
                  // The first date of the item becomes the booking date; with several button items
                  // the last one with dates wins.
                  if (!dates.isEmpty()) {
                     AppUtils appUtils = AppUtils.INSTANCE;
                     String giveDate = ((LiveDataClass.Dates)dates.get(0)).getGiveDate();
                     Intrinsics.c(giveDate);
                     AppUtils.bookingDate = giveDate;
                  }

                  // Items with no dates send no timing request.
                  if (dates.isEmpty()) {
                     continue;
                  }

                  BottomNavigationActivity activity = this.activity;
                  String selectedDate = ((LiveDataClass.Dates)dates.get(0)).getGiveDate();
                  Intrinsics.c(selectedDate);
                  Objects.requireNonNull(activity);
                  Intrinsics.e(selectedDate, "<set-?>");
                  // The request below reads the date back from pendingRoute, so it has to be
                  // stored before the body is built.
                  activity.pendingRoute = selectedDate;
                  activity = this.activity;
                  Objects.requireNonNull(activity);
                  JsonObject requestBody = new JsonObject();

                  try {
                     // keeps the JSONException handler valid for the compiler
                     if (false) {
                        throw (JSONException)null;
                     }

                     JsonElement date = requestBody.c(activity.pendingRoute);
                     requestBody.a.put("date", date);
                     // The user id is turned into a string and loaded from the shared preferences
                     // of the activity.
                     JsonElement userId = requestBody.c(String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserId()));
                     requestBody.a.put("userid", userId);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

                  // One timing request goes out for each button item with dates, and every answer
                  // overwrites AppUtils.liveTimings.
                  ApiClient.createApi().getLiveTimings(requestBody).i0(new LiveTimingResponseCallback());
               }
            }
         }
      }

   }

   @Override
   public void onFailure(Call<ArrayList<LiveDataClass>> call, Throwable t) {
      Intrinsics.e(call, "call");
      Intrinsics.e(t, "t");
   }
}
