/*
 * Shows a screen of a banner carousel with a page indicator above a list, filled from a POST
 * request whose body carries a user id and the ids of any selected filters. The response and the
 * "already loaded" marker live in static fields on AppUtils (mindItems, mindBanners, userAge,
 * offlineFlag), so onStart either fetches again when userAge is empty or rebuilds the adapters
 * from those cached lists. onCreateView must bind the view fields before onStart or loadMindData
 * touch them. The carousel advances through autoScroll posted on handler, and opening the filter
 * screen clears userAge so the next onStart fetches with the new selection.
 */
package com.garnero.app.bottomnavigation.ui.mind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import com.garnero.app.filter.FilterActivity;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.model.MindDataClass;
import com.garnero.app.programsection.DetailsActivity;

import app.api.ApiClient;
import app.mind.ui.MindAdapter;
import app.mind.ui.MindBannerAdapter;
import app.mind.ui.MindRefreshListener;
import app.mind.ui.NextBannerRunnable;
import app.mind.ui.SearchClickListener;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.RecyclerItemTouchListener;
import app.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.text.StringsKt;

import me.relex.circleindicator.CircleIndicator3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MindFragment extends Fragment {
    public static final int ZERO_VALUE = 0;
    /**
     * When true, the network callbacks stop the swipe spinner and reset this flag instead of
     * hiding the loading dialog that onStart shows.
     */
    public boolean refreshing;
    public ViewPager2 mindViewPager;
    /**
     * The same instance posts and removes autoScroll, so removeCallbacks can cancel a pending
     * banner step.
     */
    public final Handler handler = new Handler();
    public RecyclerView mindRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ConstraintLayout mindScreen;
    public AppCompatImageView mindSearch;
    public CircleIndicator3 indicator3;
    public NestedScrollView mindNestedView;
    public MaterialButton tryAgain;
    public ConstraintLayout noNet;
    public AppCompatImageButton doubleArrow;
    public RecyclerView filterRecyclerView;
    public final Runnable autoScroll = new NextBannerRunnable(MindFragment.this);
    /**
     * Builds fn and fi as parallel arrays with one slot per filter that has a selection: filter
     * "A" with ids 3 and 5 selected and filter "B" with none gives fn = ["A"] and fi = [[3,5]].
     * selectedFilters takes each such key followed by a second array and is sent only to the
     * analytics event.
     */
    public final void loadMindData() {
        JsonArray fn = new JsonArray();
        JsonArray fi = new JsonArray();
        JsonArray selectedFilters = new JsonArray();
        if (AppUtils.filterOptions.size()!=ZERO_VALUE) {
            for (FilterDataClass.Filter m : AppUtils.filterOptions) {
                String key = m.getTitle();
                ArrayList<FilterDataClass.FilterData> fd = new ArrayList<>();
                fd.addAll(m.getFilterData());
                if (!fd.isEmpty()) {
                    JsonArray ja = new JsonArray();
                    JsonArray js_idName=new JsonArray();
                    boolean jaCheck = false;
                    for (FilterDataClass.FilterData k : fd) {
                        // A null selection state throws here rather than counting as unselected.
                        if (Objects.requireNonNull(k.isSelected())) {
                            jaCheck = true;
                            ja.add(k.getId());
                        }
                    }
                    // Adding the key only together with its ids keeps fn and fi the same length.
                    if(jaCheck){
                        fn.add(key);
                        fi.add(ja);
                        selectedFilters.add(key);
                        selectedFilters.add(js_idName);
                    }
                }

            }
        }
        String  userId;
        // An empty stored user id falls back to the device id, so the request always carries some
        // userid.
        if(String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext())
                .getUserId()).isEmpty()){
            userId=AppUtils.deviceId;
        }else {
            userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext())
                    .getUserId());
        }
        JsonObject json_obj = new JsonObject();
        json_obj.addProperty("userid", userId);
        // With no selected filter the body holds only userid, and no FilterSelected event is
        // tracked.
        if (fn.size()!=ZERO_VALUE&&fi.size()!=ZERO_VALUE) {
            Properties properties_search = new Properties();
            properties_search.addAttribute("ScreenName","Mind");
            properties_search.addAttribute("FilterSelected",selectedFilters);
            MoEHelper.getInstance(requireActivity()).trackEvent("FilterSelected", properties_search);
            json_obj.add("name",fn);
            json_obj.add("id",fi);
        }
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, which is why they can touch views directly.
        ApiClient.createApi().getMind(json_obj).enqueue(new Callback<ArrayList<MindDataClass>>() {
            @Override
            public void onResponse(Call<ArrayList<MindDataClass>> call, Response<ArrayList<MindDataClass>> response) {
                // A screen left before the answer has nothing to show it on.
                if (!isAdded()) {
                    return;
                }
                // Exactly one of the two progress indicators is active, depending on whether a
                // swipe or onStart started the load.
                if(refreshing){
                    refreshing = false;
                    swipeRefresh.setRefreshing(false);
                }else {
                    AppUtils.INSTANCE.showLoading(requireContext(),false);
                }
                // An unsuccessful HTTP status hides neither progress view's content nor shows
                // noNet; the screen keeps its previous state.
                if(response.isSuccessful()){
                    getNoNet().setVisibility(View.GONE);
                    getMindNestedView().setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                    // A non-empty userAge tells onStart to reuse the cached lists instead of
                    // calling the server again.
                    AppUtils.userAge = "mind";
                    // The shared lists are cleared and refilled in place, so any holder of these
                    // references sees the new data.
                    ArrayList<MindDataClass> data=AppUtils.mindItems;
                    data.clear();
                    AppUtils.mindBanners.clear();// clear old banner data before appending the new response
                    // A null body throws here. Items whose type equals "banner" ignoring case,
                    // such as "Banner", add their banner_data to the carousel list.
                    data.addAll(Objects.requireNonNull(response.body()));
                    for (MindDataClass m :data ){
                        if(StringsKt.equals(m.getType(), "banner", true)) {
                            AppUtils.mindBanners.addAll(Objects.requireNonNull(m.getBanner_data()));
                        }
                    }

                    ViewPager2 viewPager2 = getMindViewPager();
                    Context mContext= requireContext();
                    ArrayList<MindDataClass.BannerData> mindBanners=AppUtils.mindBanners;
                    // The adapter takes a Kotlin function, so the lambda returns Unit.INSTANCE
                    // after forwarding the clicked value.
                    viewPager2.setAdapter(new MindBannerAdapter(mContext, mindBanners, value -> {
                        onBannerClick(value);
                        return Unit.INSTANCE;
                    }));
                    mindScreen.setVisibility(View.VISIBLE);

                    mindRecyclerView.setAdapter(new MindAdapter(requireContext(),AppUtils.mindItems));
                    getMindViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    indicator3.setViewPager(getMindViewPager());
                }
            }
            @Override
            public void onFailure(Call<ArrayList<MindDataClass>> call, Throwable t) {
                // A screen left before the answer has nothing to show it on.
                if (!isAdded()) {
                    return;
                }
                if(refreshing){
                    refreshing = false;
                    swipeRefresh.setRefreshing(false);
                }else {
                    AppUtils.INSTANCE.showLoading(requireContext(),false);
                }
                // userAge is left as it was, so if it was empty the next onStart tries the request
                // again.
                getNoNet().setVisibility(View.VISIBLE);
                getMindNestedView().setVisibility(View.GONE);
            }
        });
    }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View
        rootView =
        inflater.inflate(R.layout.fragment_mind, container, false);
    mindViewPager = rootView.findViewById(R.id.mindViewPager);
    mindRecyclerView = rootView.findViewById(R.id.mindRecyclerView);
    swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    mindScreen = rootView.findViewById(R.id.mindScreen);
    mindSearch = rootView.findViewById(R.id.mindSearch);
    indicator3 = rootView.findViewById(R.id.circleIndicator);
    mindNestedView = rootView.findViewById(R.id.mindNestedView);
    tryAgain = rootView.findViewById(R.id.try_again);
    noNet = rootView.findViewById(R.id.noNet);
    filterRecyclerView = rootView.findViewById(R.id.filterRecyclerView);
    doubleArrow=rootView.findViewById(R.id.double_arrow);
    swipeRefresh.setOnRefreshListener(new MindRefreshListener(this));
    mindSearch.setOnClickListener(new SearchClickListener(this));
    // Each page change cancels the pending step and posts a new one 4000 ms later, so at most one
    // autoScroll is queued and a manual swipe restarts the wait.
    mindViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, 4000);
        }
    });
    // Calling onStart reruns the same network check and load-or-restore path used when the screen
    // becomes visible.
    tryAgain.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (AppUtils.INSTANCE.isNetworkAvailable(requireActivity())) {
                onStart();
            } else {
                AppUtils.INSTANCE.showToast(requireActivity(), getResources().getString(R.string.Net_not_connected_check_your_internet),false);
            }
        }
    });
    // A tap on any filter chip acts as a tap on the double arrow, opening the filter screen; long
    // presses do nothing.
    filterRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(
            requireActivity(),filterRecyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
            doubleArrow.performClick();
        }

        @Override public void onItemLongClick(View view, int position) {

        }
    }));
    doubleArrow.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Clearing userAge makes the next onStart fetch with the filters chosen on the filter
            // screen.
            AppUtils.userAge = "";
            startActivity(new Intent(requireContext(), FilterActivity.class));
        }
    });
    return rootView;
}

    /**
     * The banner's value and a type of "0" go to the details screen, and entryPoint records this
     * screen as the source.
     */
    private void onBannerClick(String data) {
        AppUtils.entryPoint = "Mind";
        startActivity(new Intent(requireContext(), DetailsActivity.class)
                .putExtra("value", data)
                .putExtra("type", "0"));
    }

    /**
     * Online with an empty userAge, the loading dialog is shown and the request is sent; online
     * with cached data, the adapters are rebuilt from AppUtils lists without a request; offline,
     * the noNet view replaces the content.
     */
    @Override
    public void onStart() {
        super.onStart();
            if (AppUtils.INSTANCE.isNetworkAvailable(requireActivity())) {
                AppUtils.offlineFlag = "";
                if(AppUtils.userAge.isEmpty()) {
                    AppUtils.INSTANCE.showLoading(requireContext(),true);
                    loadMindData();
                }else {
                    // This branch builds the same adapters as a successful response, but from the
                    // lists kept by the last load.
                    mindScreen.setVisibility(View.VISIBLE);
                    getMindViewPager().setAdapter(new MindBannerAdapter(requireContext(), AppUtils.mindBanners, value -> {
                        onBannerClick(value);
                        return Unit.INSTANCE;
                    }));
                    mindRecyclerView.setAdapter(new MindAdapter(requireContext(),AppUtils.mindItems));
                    getMindViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    indicator3.setViewPager(getMindViewPager());
                    getNoNet().setVisibility(View.GONE);
                    getMindNestedView().setVisibility(View.VISIBLE);
                }
            } else {
                // The offline flag is "yes" only while offline and is cleared when the network is
                // available.
                AppUtils.offlineFlag = "yes";
                getNoNet().setVisibility(View.VISIBLE);
                getMindNestedView().setVisibility(View.GONE);
            }
    }
    public final NestedScrollView getMindNestedView() {
        return mindNestedView;
    }
    public final ViewPager2 getMindViewPager() {
        return mindViewPager;
    }
    public final SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }
    public final ConstraintLayout getNoNet() {
        return noNet;
    }

    @Override
    public void onDestroyView() {
        // Removing the pending step before the view goes away keeps autoScroll from running
        // against a destroyed pager.
        handler.removeCallbacks(autoScroll);
        super.onDestroyView();
    }
}
