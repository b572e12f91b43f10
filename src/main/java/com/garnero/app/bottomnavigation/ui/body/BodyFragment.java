/*
 * Loads the body tab's home feed and shows it as a swipeable banner carousel above a list of
 * titled sections, falling back to a no-network panel when offline or when the request fails.
 * onStart either requests fresh data through fetchBodyData or, once a fetch has set
 * AppUtils.userCity to "Body", rebuilds the adapters from the lists cached in AppUtils.
 * fetchBodyData turns the selected filter options in AppUtils.filterOptions into the request body.
 * The filter list is fetched once and then reused. Opening FilterActivity clears userCity, so the
 * next start fetches again.
 */
package com.garnero.app.bottomnavigation.ui.body;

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
import com.moe.pushlibrary.MoEHelper;
import com.garnero.app.R;
import app.api.ApiClient;
import app.body.adapter.BannerAdapter;
import app.body.adapter.CarouselAdvanceTask;
import app.body.adapter.FilterCallback;
import app.body.adapter.RefreshListener;
import app.body.adapter.SearchClickListener;
import app.body.adapter.TitleAdapter;
import com.garnero.app.filter.FilterActivity;
import app.liveclass.FilterAdapter;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.RecyclerItemTouchListener;
import app.util.SharedPrefUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.moengage.core.Properties;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONException;

public final class BodyFragment extends Fragment {

    /**
     * Compared against string lengths to detect an empty user id or an empty userCity.
     */
    public static final int ZERO = 0;

    public ViewPager2 bodyViewPager;
    public CircleIndicator3 indicator3;

    public RecyclerView bodyRecyclerView;
    public RecyclerView filterRecyclerView;

    public Call<ArrayList<FilterDataClass>> filterCall;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; it only carries the carousel's delayed autoSlideTask.
     */
    public final Handler handler = new Handler();
    public final Runnable autoSlideTask = new CarouselAdvanceTask(BodyFragment.this);

    /**
     * Read and cleared by both network callbacks: true means a swipe-to-refresh started the
     * request, so its spinner is stopped instead of the loading dialog.
     */
    public boolean refreshPending;
    public ConstraintLayout noNet, bodyScreen;
    public MaterialButton tryAgain;
    public NestedScrollView bodyNestedView;

    public AppCompatImageButton doubleArrow;

    public AppCompatImageView bodySearch;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Static so the two Function1 wrappers below can call it with their stored receiver; the
     * clicked banner's value goes to DetailsActivity with type "0".
     */
    public static final void onBannerClick(BodyFragment fragment, String value) {
        AppUtils.entryPoint = "Body";
        fragment.startActivity(new Intent(fragment.requireContext(), DetailsActivity.class)
                .putExtra("value", value)
                .putExtra("type", "0")
        );
    }

    /**
     * Builds the request body and enqueues it without waiting, so callers return at once and the
     * result arrives in onResponse or onFailure.
     */
    public final void fetchBodyData() {
        JsonObject jsonBuilder = new JsonObject();

        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext()).getUserId());
        JsonArray jsonArray = new JsonArray();
        JsonArray jsonArray1 = new JsonArray();
        JsonArray jsonArray2 = new JsonArray();

        // Only filters with at least one selected option reach the request. For example, "Level"
        // with options 3 and 7 selected and 5 not, plus "Style" with nothing selected, gives name
        // ["Level"] and id [[3,7]].
        if (AppUtils.filterOptions.size() != 0) {
            for (FilterDataClass.Filter data : AppUtils.filterOptions) {

                String filterTitle = data.getTitle();
                ArrayList<FilterDataClass.FilterData> filterDataList = new ArrayList<>();
                filterDataList.addAll(data.getFilterData());

                if (!filterDataList.isEmpty()) {
                    JsonArray jsonArray3 = new JsonArray();
                    JsonArray jsonArray4 = new JsonArray();

                    // Set by any selected option, so a filter whose options are all unselected
                    // adds nothing to any of the three arrays.
                    boolean flag = false;
                    for (FilterDataClass.FilterData filterData : filterDataList) {

                        if (filterData.isSelected()) {
                            flag = true;
                            jsonArray3.add(filterData.getId());
                        }
                    }
                    // jsonArray and jsonArray1 grow together, so position i of "name" always
                    // matches position i of "id".
                    if (flag) {
                        jsonArray.add(filterTitle);
                        jsonArray1.add(jsonArray3);

                        jsonArray2.add(filterTitle);
                        jsonArray2.add(jsonArray4);
                    }
                }
            }
        }

        try {
            // An empty user id falls back to AppUtils.deviceId, so the request's "userid" can
            // carry a search string rather than an id.
            if (userId.length() == ZERO) {
                userId = AppUtils.deviceId;
            }
            jsonBuilder.addProperty("userid", userId);
            // With no selection, the "name" and "id" keys are left out and no FilterSelected event
            // is tracked; the body then carries only "userid".
            if (jsonArray.size() != 0 && jsonArray1.size() != 0) {
                Properties eventParams = new Properties();
                eventParams.addAttribute("ScreenName", "Body");
                eventParams.addAttribute("FilterSelected", jsonArray2);
                MoEHelper.getInstance(requireActivity()).trackEvent("FilterSelected", eventParams);
                jsonBuilder.add("name", jsonArray);
                jsonBuilder.add("id", jsonArray1);
            }

        } catch (Exception e) {
            // Only JSON errors are logged; anything else propagates
            if (!(e instanceof JSONException)) {
                throw e;
            }
            e.printStackTrace();
        }

        // Create a call using the API service
        Call<ArrayList<BodyDataClass>> call = ApiClient.createApi().getBody(jsonBuilder);

        // Enqueue the call to perform the network request asynchronously
        call.enqueue(new Callback<ArrayList<BodyDataClass>>() {
            @Override
            public void onResponse(Call<ArrayList<BodyDataClass>> call, Response<ArrayList<BodyDataClass>> response) {
                // A screen left before the answer has nothing to show it on.
                if (!isAdded()) {
                    return;
                }
                // Handle the response
                if (refreshPending) {
                    // Clearing the flag here means the next request made without a swipe hides the
                    // loading dialog again.
                    refreshPending = false;
                    getSwipeRefresh().setRefreshing(false);

                } else {
                    AppUtils.INSTANCE.showLoading(requireContext(), false);
                }
                // An unsuccessful status code only stops the indicators; the previous content and
                // visibility stay as they are.
                if (response.isSuccessful()) {
                    getNoNet().setVisibility(View.GONE);
                    getBodyNestedView().setVisibility(View.VISIBLE);
                    getSwipeRefresh().setRefreshing(false);
                    // A non-empty userCity makes later onStart calls reuse the cached lists
                    // instead of fetching again.
                    AppUtils.userCity = "Body";
                    // All three caches are emptied first, so a repeated fetch replaces the earlier
                    // results rather than appending to them.
                    AppUtils.bodyItems.clear();
                    AppUtils.bodyYogaItems.clear();
                    AppUtils.bodyBanners.clear();
                    AppUtils.bodyItems.addAll(response.body());
                    // Every entry of type "banner" adds its banner_data to the carousel list,
                    // compared without regard to case, so several banner sections merge into one
                    // carousel.
                    for (BodyDataClass model : AppUtils.bodyItems) {
                        if ("banner".equalsIgnoreCase(model.getType())) {
                            AppUtils.bodyBanners.addAll(model.getBanner_data());
                        }
                    }
                    // The carousel adapter is set before the indicator is bound to the pager.
                    getBodyViewPager().setAdapter(new BannerAdapter(requireContext(), AppUtils.bodyBanners,new BannerClickFunction(BodyFragment.this)));
                    bodyScreen.setVisibility(View.VISIBLE);
                    bodyRecyclerView.setAdapter(new TitleAdapter(requireContext(), AppUtils.bodyItems));
                    getBodyViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    indicator3.setViewPager(getBodyViewPager());

                    // Entries of type "yogaForm" have their yoga_data collected into
                    // AppUtils.bodyYogaItems. The scan runs over a copy of bodyItems.
                    ArrayList<BodyDataClass> list = new ArrayList<>();
                    list.addAll(AppUtils.bodyItems);


                    for (BodyDataClass bodyDataClass : list) {

                        if ("yogaForm".equalsIgnoreCase(bodyDataClass.getType())) {
                            ArrayList<BodyDataClass.YogaData> dataClassArrayList = new ArrayList<>();
                            dataClassArrayList.addAll(bodyDataClass.getYoga_data());
                            if (!dataClassArrayList.isEmpty()) {

                                AppUtils.bodyYogaItems.addAll(dataClassArrayList);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BodyDataClass>> call, Throwable t) {
                // A screen left before the answer has nothing to show it on.
                if (!isAdded()) {
                    return;
                }
                if(refreshPending){
                    refreshPending = false;
                    getSwipeRefresh().setRefreshing(false);

                }
                else {
                    AppUtils.INSTANCE.showLoading(requireContext(), false);
                }
                // Handle failure
               getNoNet().setVisibility(View.VISIBLE);
               // The no-network panel takes the place of the scroll view whether the failure was a
               // lost connection or another error.
               getBodyNestedView().setVisibility(View.GONE);                }
        });
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_body, container, false);

        // The view fields are assigned here, so onStart and the network callbacks depend on this
        // having run first.
        bodyViewPager = root.findViewById(R.id.bodyViewPager);
        bodyRecyclerView = root.findViewById(R.id.bodyRecyclerView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        bodyScreen = root.findViewById(R.id.bodyScreen);
        bodySearch = root.findViewById(R.id.bodySearch);
        indicator3 = root.findViewById(R.id.circleIndicator);
        bodyNestedView = root.findViewById(R.id.bodyNestedView);
        tryAgain = root.findViewById(R.id.try_again);
        noNet = root.findViewById(R.id.noNet);
        filterRecyclerView = root.findViewById(R.id.filterRecyclerView);
        doubleArrow = root.findViewById(R.id.double_arrow);
        // The filter strip and its arrow start hidden; nothing in this class makes them visible
        // again.
        getFilterRecyclerView().setVisibility(View.GONE);
        getDoubleArrow().setVisibility(View.GONE);

        // Shows banners left from an earlier fetch straight away, before onStart decides whether
        // to fetch again.
        if (!AppUtils.bodyBanners.isEmpty()) {
            getBodyViewPager().setVisibility(View.VISIBLE);
            getBodyViewPager().setAdapter(new BannerAdapter(requireContext(), AppUtils.bodyBanners,new BannerClickFunction(this)));
        }
        bodySearch.setOnClickListener(new SearchClickListener(BodyFragment.this));

        // Set up refresh listener
        getSwipeRefresh().setOnRefreshListener(new RefreshListener(BodyFragment.this));

        // Auto-slide functionality
        getBodyViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Removing before posting keeps at most one autoSlideTask queued, so it runs 4000
                // ms after the latest page change, whether manual or automatic.
                handler.removeCallbacks(autoSlideTask);
                handler.postDelayed(autoSlideTask, 4000);
            }
        });

        // Handle item clicks
        getFilterRecyclerView().addOnItemTouchListener(new RecyclerItemTouchListener(requireActivity(), getFilterRecyclerView(), new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Handle item click
                getDoubleArrow().performClick();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        getDoubleArrow().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            // Clearing userCity makes the onStart that follows the return from FilterActivity
            // fetch the body again with the new selection.
            AppUtils.userCity = "";
                startActivity(new Intent(requireContext(), FilterActivity.class));

            }
        });
        tryAgain.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Check if there is an internet connection
                if (AppUtils.INSTANCE.isNetworkAvailable(requireActivity())) {
                    // Calls the lifecycle method directly to repeat the whole start sequence,
                    // including the fetch and the filter request.
                    BodyFragment.this.onStart();
                } else {
                    AppUtils.INSTANCE.showToast(requireActivity(), getResources().getString(R.string.Net_not_connected_check_your_internet));
                }
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppUtils.INSTANCE.isNetworkAvailable(requireActivity())) {
            // The offline flag is "" when online and "yes" when offline, and it is reset on every
            // start.
            AppUtils.offlineFlag = "";
            // userCity is empty before the first successful fetch and after the filter screen is
            // opened; only then is the loading dialog shown and a request made.
            if (AppUtils.userCity.length() == ZERO) {
                AppUtils.INSTANCE.showLoading(requireContext(), true);
                fetchBodyData();
            } else {
                // Rebuilds the screen from the cached lists with the same adapters a fetch would
                // create, but makes no request.
                bodyScreen.setVisibility(View.VISIBLE);
                getBodyViewPager().setAdapter(new BannerAdapter(requireContext(), AppUtils.bodyBanners, new BannerStartClickFunction(BodyFragment.this)));
                bodyRecyclerView.setAdapter(new TitleAdapter(requireContext(), AppUtils.bodyItems));
                getBodyViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                indicator3.setViewPager(getBodyViewPager());
                getNoNet().setVisibility(View.GONE);
                getBodyNestedView().setVisibility(View.VISIBLE);
                getFilterRecyclerView().setAdapter(new FilterAdapter(requireActivity(), AppUtils.filterOptions));
            }

            // Filters are requested only while the shared list is empty; the result is handled by
            // FilterCallback, and the call is kept so onDestroy can cancel it.
            if (AppUtils.filterOptions.isEmpty()) {
                JsonObject jsonBuilder1 = new JsonObject();

                filterCall = ApiClient.createApi().getFilters(jsonBuilder1);

                // Enqueue the call to perform the network request asynchronously
                if (filterCall != null) {
                    filterCall.enqueue(new FilterCallback(BodyFragment.this));
                }
            } else {
                getFilterRecyclerView().setAdapter(new FilterAdapter(requireActivity(), AppUtils.filterOptions));
            }
        } else {
            // Offline starts only switch the panels; no request is made and the cached lists are
            // left as they are.
            AppUtils.offlineFlag = "yes";
            getNoNet().setVisibility(View.VISIBLE);
            getBodyNestedView().setVisibility(View.GONE);
        }
    }


    /**
     * Plain accessors for the view fields; they return null until onCreateView has run.
     */
    public final ViewPager2 getBodyViewPager() {
        return bodyViewPager;
    }

    public final RecyclerView getFilterRecyclerView() {
        return filterRecyclerView;
    }

    public final SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    public final NestedScrollView getBodyNestedView() {
        return bodyNestedView;
    }

    public final ConstraintLayout getNoNet() {
        return noNet;
    }

    public final AppCompatImageButton getDoubleArrow() {
        return doubleArrow;
    }

    // Function reference to onBannerClick, handed to the banner adapter
    public static final class BannerClickFunction extends FunctionReferenceImpl implements Function1 {
        /**
         * Holds the fragment as the receiver so the banner adapter can report a click as a single
         * String argument.
         */
        public BannerClickFunction(BodyFragment receiver) {
            super(1, receiver, BodyFragment.class, "onBannerClick", "onBannerClick(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            // The receiver is cast back to BodyFragment and the argument to String; Unit.INSTANCE
            // is returned because Function1 must return a value.
            BodyFragment.onBannerClick((BodyFragment) receiver, (String) p1);
            return Unit.INSTANCE;
        }
    }

    // Function reference to onBannerClick, handed to the banner adapter
    public static final class BannerStartClickFunction extends FunctionReferenceImpl implements Function1 {
        /**
         * Used when the carousel is rebuilt from the cache in onStart; it calls the same method as
         * BannerClickFunction.
         */
        public BannerStartClickFunction(BodyFragment receiver) {
            super(1, receiver, BodyFragment.class, "onBannerClick", "onBannerClick(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            BodyFragment.onBannerClick((BodyFragment) receiver, (String) p1);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the pending task keeps autoSlideTask from running after the views are torn
        // down.
        handler.removeCallbacks(autoSlideTask);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the filter request is cancelled; the body request has no stored call, so its
        // callbacks instead return early once the fragment is no longer added.
        Call<ArrayList<FilterDataClass>> retrofitCall = this.filterCall;
        if (retrofitCall != null) {
            retrofitCall.cancel();
        }
    }
}
