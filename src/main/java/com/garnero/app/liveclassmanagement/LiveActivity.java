/*
 * Lists live class timings for a chosen booking date, narrowed by the options selected in
 * FilterActivity. onCreate fills the time list from AppUtils.liveTimings and builds the date strip
 * from "button" items in AppUtils.liveItems. It then picks the default booking date, clears every
 * filter selection, and wires the filter and back controls. onStart rebinds the filter list and
 * calls loadLiveTimings, which posts the date, user id and selected filters and replaces the
 * shared timings with the response. Tapping a date or coming back to the screen both reload the
 * timings, and back resets the shared booking and filter state.
 */
package com.garnero.app.liveclassmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.api.ApiClient;
import com.garnero.app.filter.FilterActivity;
import app.liveclass.DateAdapter;
import app.liveclass.FilterAdapter;
import app.liveclass.LiveBackClickListener;
import app.liveclass.TitleAdapter;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.model.LiveDataClass;
import com.garnero.app.model.LiveTimingDataClass;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.RecyclerItemTouchListener;
import app.util.SharedPrefUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveActivity extends AppCompatActivity {
    public static final int requestCode = 0;

    @Override
    public void onCreate(Bundle session) {
        super.onCreate(session);
        setContentView(R.layout.activity_live);
        ((RecyclerView)this.findViewById(R.id.filterRecyclerView)).setVisibility(View.GONE);
        ((AppCompatImageButton)this.findViewById(R.id.double_arrow)).setVisibility(View.GONE);
        // The selected level position is cleared on every entry so no earlier selection carries
        // into this visit.
        AppUtils.selectedLevelPosition = "";
        // Shows the timings already held in shared state until loadLiveTimings, called from
        // onStart, replaces them.
        RecyclerView timeList = (RecyclerView)this.findViewById(R.id.liveClassTimeRecyclerView);
        ArrayList<LiveTimingDataClass> liveTimings = AppUtils.liveTimings;
        timeList.setAdapter(new TitleAdapter(this, liveTimings));
        Iterator<LiveDataClass> liveItemsIterator = AppUtils.liveItems.iterator();

        // Each item whose type equals "button", ignoring case, supplies dates; if several such
        // items have dates, the last one sets the booking date and the date adapter.
        while (liveItemsIterator.hasNext()) {
            LiveDataClass ldc = liveItemsIterator.next();
            if (StringsKt.equals(ldc.getType(), "button", true)) {
                ArrayList dates = new ArrayList<>();
                ArrayList<LiveDataClass.Dates> ldcDates = ldc.getDates();
                // A null date list throws here instead of being treated as empty.
                Intrinsics.checkNotNull(ldcDates);
                dates.addAll(ldcDates);
                if (!dates.isEmpty()) {
                    AppUtils appInstance = AppUtils.INSTANCE;
                    // The first date becomes the default booking date, so it is the date sent by
                    // the first loadLiveTimings call.
                    String giveDate = ((LiveDataClass.Dates) dates.get(0)).getGiveDate();
                    Intrinsics.checkNotNull(giveDate);
                    AppUtils.bookingDate = giveDate;
                    RecyclerView dateList = (RecyclerView)this.findViewById(R.id.bookedDateRecyclerView);

                    // Bound reference to onCLickedDate: shows the picked date and reloads the timings
                    final class DateClickReference extends FunctionReferenceImpl implements Function1 {
                        @Override
                        public Object invoke(Object o) {
                            String date = (String) o;
                            Intrinsics.checkNotNullParameter(date, "p0");
                            LiveActivity activity = (LiveActivity) this.receiver;
                            int code = LiveActivity.requestCode;
                            Objects.requireNonNull(activity);
                            AppUtils appUtils = AppUtils.INSTANCE;
                            // Picking a date stores it as the booking date, shows it, and reloads
                            // the timings for it at once.
                            AppUtils.bookingDate = date;
                            ((MaterialTextView) activity.findViewById(R.id.clickedDate)).setText(AppUtils.bookingDate);
                            activity.loadLiveTimings();
                            return Unit.INSTANCE;
                        }

                        public DateClickReference(LiveActivity activity) {
                            // The arguments give arity 1, this activity as the bound receiver, and
                            // the name and signature of onCLickedDate that the reference reports.
                            super(1, activity, LiveActivity.class, "onCLickedDate",
                                    "onCLickedDate(Ljava/lang/String;)V", 0);
                        }
                    }

                    DateClickReference dateClickReference = new DateClickReference(this);
                    dateList.setAdapter(new DateAdapter(this, dates, dateClickReference));
                }
            }
        }

        TextView clickedDate = (MaterialTextView)this.findViewById(R.id.clickedDate);
        AppUtils appInstance = AppUtils.INSTANCE;
        // If no "button" item had dates, this shows whatever booking date shared state already
        // held, which can be the empty string left by back.
        clickedDate.setText(AppUtils.bookingDate);
        // Every filter option is unselected on entry, so the first request carries no "name" or
        // "id" fields; a null filter data list throws.
        for (FilterDataClass.Filter it : AppUtils.filterOptions) {
            ArrayList filterdata = new ArrayList<>();
            ArrayList<FilterDataClass.FilterData> itFilterData = it.getFilterData();
            Intrinsics.checkNotNull(itFilterData);
            filterdata.addAll(itFilterData);
            if (!filterdata.isEmpty()) {
                for (FilterDataClass.FilterData filterData : (ArrayList<FilterDataClass.FilterData>) filterdata) {
                    Boolean check = filterData.isSelected();
                    Intrinsics.checkNotNull(check);
                    if (check) {
                        filterData.setSelected(Boolean.FALSE);
                    }
                }
            }
        }

        RecyclerView filterview = (RecyclerView)this.findViewById(R.id.filterRecyclerView);
        RecyclerView filterRecycler = (RecyclerView)this.findViewById(R.id.filterRecyclerView);
        Intrinsics.checkNotNullExpressionValue(filterRecycler, "filterRecyclerView");
        // A tap on any filter item acts like a press of the double-arrow button and opens the
        // filter screen; long presses do nothing.
        RecyclerItemTouchListener.OnItemClickListener listener = new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((AppCompatImageButton)LiveActivity.this.findViewById(R.id.double_arrow)).performClick();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
        RecyclerItemTouchListener recyclerItemTouchListener = new RecyclerItemTouchListener(this, filterRecycler, listener);
        filterview.addOnItemTouchListener(recyclerItemTouchListener);
        ((AppCompatImageButton)this.findViewById(R.id.double_arrow)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                AppUtils appUtils = AppUtils.INSTANCE;
                // The "liveFilterSearch" marker is put in couponCode before FilterActivity opens;
                // a successful timings response later resets it to "".
                AppUtils.couponCode = "liveFilterSearch";
                LiveActivity.this.startActivity(new Intent(LiveActivity.this, FilterActivity.class));
            }
        });
        ((AppCompatImageButton)this.findViewById(R.id.back)).setOnClickListener(new LiveBackClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        RecyclerView filterList = (RecyclerView)this.findViewById(R.id.filterRecyclerView);
        AppUtils appInstance = AppUtils.INSTANCE;
        ArrayList<FilterDataClass.Filter> filterOptions = AppUtils.filterOptions;
        // Rebinding here makes selections made in FilterActivity show when this screen returns,
        // and the reload below applies them.
        filterList.setAdapter(new FilterAdapter(this, filterOptions));
        this.loadLiveTimings();
    }

    public final void loadLiveTimings() {
        // Builds two parallel arrays: filterNames gets each filter's title, and selectedFilterIds,
        // at the same index, gets the array of that filter's selected option ids. Filters with no
        // selection are left out. Example: "Level" with option id 3 selected and id 4 not, plus
        // "Time" with nothing selected, gives name ["Level"] and id [[3]].
        JsonArray filterNames = new JsonArray();
        JsonArray selectedFilterIds = new JsonArray();
        AppUtils appInstance = AppUtils.INSTANCE;
        if (AppUtils.filterOptions.size() != 0) {
            for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
                String filterTitle = filter.getTitle();
                ArrayList filterItems = new ArrayList<>();
                ArrayList<FilterDataClass.FilterData> filterData = filter.getFilterData();
                Intrinsics.checkNotNull(filterData);
                filterItems.addAll(filterData);
                if (!filterItems.isEmpty()) {
                    JsonArray filterId = new JsonArray();
                    boolean hasSelection = false;
                    for (FilterDataClass.FilterData filterdata : (ArrayList<FilterDataClass.FilterData>) filterItems) {
                        Boolean selected = filterdata.isSelected();
                        Intrinsics.checkNotNull(selected);
                        if (selected) {
                            filterId.add(filterdata.getId());
                            hasSelection = true;
                        }
                    }

                    // only filters with at least one selected option are sent
                    if (hasSelection) {
                        filterNames.add(filterTitle);
                        selectedFilterIds.add(filterId);
                    }
                }
            }
        }

        JsonObject getSession = new JsonObject();
        try {
            // keeps the JSONException handler reachable for the compiler
            if (false) {
                throw (JSONException) null;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JsonElement date = new JsonPrimitive(AppUtils.bookingDate);
            getSession.add("date", date);
            // A null user id would be sent as the text "null".
            JsonElement userId = new JsonPrimitive(String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
            getSession.add("userid", userId);
            // When nothing is selected, both keys are left out, so the request holds only "date"
            // and "userid".
            if (filterNames.size() != 0 && selectedFilterIds.size() != 0) {
                getSession.add("name", filterNames);
                getSession.add("id", selectedFilterIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading indicator shown here is hidden again in both onResponse and onFailure.
        AppUtils.INSTANCE.showLoading(this, true);
        ApiClient.createApi().getAllClasses(getSession).enqueue(new Callback<ArrayList<LiveTimingDataClass>>() {
            @Override
            public void onResponse(Call<ArrayList<LiveTimingDataClass>> call, Response<ArrayList<LiveTimingDataClass>> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                AppUtils.INSTANCE.showLoading(LiveActivity.this, false);
                // An unsuccessful response leaves the shared timings and the list unchanged, with
                // only the loading indicator hidden.
                if (response.isSuccessful()) {
                    String str = AppUtils.couponCode;
                    // couponCode must not be null here or the check throws; on success it is reset
                    // to "".
                    Intrinsics.checkNotNull(str);
                    str.length();
                    AppUtils.couponCode = "";
                    ArrayList<LiveTimingDataClass> getLiveTimings = AppUtils.liveTimings;
                    // The shared list is cleared and refilled in place, so every holder of
                    // AppUtils.liveTimings sees the new timings; a null body throws after the
                    // clear and leaves the list empty.
                    getLiveTimings.clear();
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    getLiveTimings.addAll((Collection) body);
                    ((RecyclerView)LiveActivity.this.findViewById(R.id.liveClassTimeRecyclerView))
                            .setAdapter(new TitleAdapter(LiveActivity.this, getLiveTimings));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LiveTimingDataClass>> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AppUtils tt = AppUtils.INSTANCE;
                tt.showLoading(LiveActivity.this, false);
                // Any failure hides the loading indicator and opens the no-internet screen, and
                // the timings already shown are kept.
                tt.openNoInternet(LiveActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, then the shared booking, live-loaded flags and coupon
        // state is reset and every filter selection cleared, so the next screen that reads them
        // starts empty.
        super.onBackPressed();
        AppUtils appInstance = AppUtils.INSTANCE;
        AppUtils.selectedLevelPosition = "";
        AppUtils.bookingDate = "";
        AppUtils.liveLoadedFlag = "";
        AppUtils.liveTimingsLoadedFlag = "";
        AppUtils.couponCode = "";
        for (FilterDataClass.Filter it : AppUtils.filterOptions) {
            ArrayList filterdata = new ArrayList<>();
            ArrayList<FilterDataClass.FilterData> itFilterData = it.getFilterData();
            // A null option list on any filter throws here and stops the reset partway.
            Intrinsics.checkNotNull(itFilterData);
            filterdata.addAll(itFilterData);
            if (!filterdata.isEmpty()) {
                for (FilterDataClass.FilterData filterData : (ArrayList<FilterDataClass.FilterData>) filterdata) {
                    Boolean filterdata2 = filterData.isSelected();
                    Intrinsics.checkNotNull(filterdata2);
                    if (filterdata2) {
                        filterData.setSelected(Boolean.FALSE);
                    }
                }
            }
        }

        // Runs after the resets, so the shared state is already cleared when the activity closes.
        this.finish();
    }
}
