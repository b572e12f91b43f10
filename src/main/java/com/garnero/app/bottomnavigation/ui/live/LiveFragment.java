/*
 * Shows a live-classes screen: it fetches a list of sections from the server with Retrofit and
 * keeps them in static lists on AppUtils. It fills a banner ViewPager2 with a dot indicator and a
 * RecyclerView of sections from those lists, and shows a no-network layout when offline or when
 * the request fails. onStart chooses between rebuilding from the cached lists and a fresh request,
 * using flags in AppUtils that outlive this fragment. A Handler runs the banner auto-scroll task,
 * which is restarted on each page selection and removed in onDestroyView. When the stored
 * corporate-user value renders non-empty, the screen is hidden and no fetch starts.
 */
package com.garnero.app.bottomnavigation.ui.live;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import app.api.ApiClient;
import app.live.adapter.BannerAdapter;
import app.live.adapter.BannerAutoScroller;
import app.live.adapter.LiveRefreshListener;
import app.live.adapter.LiveTimingCallback;
import app.live.adapter.SearchClickListener;
import app.live.adapter.TitleAdapter;
import com.garnero.app.model.LiveDataClass;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** @noinspection ALL*/
public final class LiveFragment extends Fragment {
    public static final int NO_FLAGS = 0;
    public CircleIndicator3 circleIndicator;
    public RecyclerView liveRecyclerView;
    public NestedScrollView liveNestedView;
    public MaterialButton tryAgain;
    public SwipeRefreshLayout swipeRefresh;
    public ConstraintLayout noNet;
    public ConstraintLayout liveScreen;
    public AppCompatImageView liveSearch;
    public ViewPager2 liveViewPager;
    /**
     * When true, both response handlers stop the swipe spinner and reset this to false. When
     * false, they hide the loading dialog instead.
     */
    public boolean refreshRequested;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * posted tasks run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Date sent by loadTimingData. It is set to the first date of a "button" item in the live
     * list.
     */
    public String selectedDate = "";


    /**
     * Posted with a 4000 ms delay each time a banner page is selected, and removed in
     * onDestroyView.
     */
    public final Runnable autoScrollTask = new BannerAutoScroller(this);

    /**
     * Posts the user id and, on success, replaces the cached item and banner lists and rebuilds
     * both adapters from them. It may also start a timing request.
     */
    public void loadLiveData() {
        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext()).getUserId());
        JsonObject obj = new JsonObject();

        // An empty user id is sent as "0"
        obj.addProperty("userid", (userId.isEmpty()) ? "0" : userId);

        // enqueue runs the request in the background; Retrofit on Android delivers the callbacks
        // on the main thread, where the views are touched.
        ApiClient
                .createApi()
                .getLiveClasses(obj)
                .enqueue(new Callback<ArrayList<LiveDataClass>>() {
                    @Override
                    public void onResponse(
                            Call<ArrayList<LiveDataClass>> call,
                            Response<ArrayList<LiveDataClass>> response
                    ) {
                        // A screen left before the answer has nothing to show it on.
                        if (!isAdded()) {
                            return;
                        }
                        // Begin :- Stop setRefreshing Method after Data Load
                        if (refreshRequested) {
                            refreshRequested = false;
                            getSwipeRefresh().setRefreshing(false);
                        } else {
                            AppUtils.INSTANCE.showLoading(requireContext(), false);
                        }
                        // End here.............................

                        if (response.isSuccessful()) {

                            getNoNet().setVisibility(View.GONE);
                            getLiveNestedView().setVisibility(View.VISIBLE);

                            getSwipeRefresh().setRefreshing(false);

                            // onStart checks AppUtils.liveLoadedFlag for a non-empty value and then
                            // reuses the cached lists instead of calling the server again.
                            AppUtils.liveLoadedFlag = "live";

                            // Clearing first keeps repeated loads from piling duplicates into the
                            // static lists, which are shared with the cached path in onStart.
                            AppUtils.liveItems.clear();
                            AppUtils.liveBanners.clear();

                            AppUtils.liveItems.addAll((Collection<? extends LiveDataClass>) response.body());
                            // Every item whose type is "banner" (case-insensitive) adds all its
                            // banner_data. For example, two banner items with 3 and 2 entries give
                            // 5 pager pages.
                            for (LiveDataClass live : AppUtils.liveItems) {
                                if ("banner".equalsIgnoreCase(live.getType())) {
                                    AppUtils.liveBanners.addAll(live.getBanner_data());
                                }
                            }

                            // For Banner in liveViewPager
                            getLiveViewPager()
                                    .setAdapter(
                                            new BannerAdapter(
                                                    requireContext(),
                                                    AppUtils.liveBanners
                                            )
                                    );

                            // for TitleAdapter
                            liveRecyclerView
                                    .setAdapter(new TitleAdapter(requireContext(), AppUtils.liveItems));

                            getLiveViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

                            // Linked after the adapter is set, so the dots follow the banner count
                            // just built.
                            circleIndicator.setViewPager(getLiveViewPager());

                            // The first date is picked only while no timings are loaded. Every
                            // "button" item with dates overwrites the selection and starts its own
                            // timing request, so the last such item wins.
                            if (AppUtils.liveTimingsLoadedFlag.isEmpty()) {
                                for (LiveDataClass liveDataClass :
                                        AppUtils.liveItems) {
                                    if ("button".equalsIgnoreCase(liveDataClass.getType())) {
                                        ArrayList<LiveDataClass.Dates> mList = new ArrayList<>();
                                        // A "button" item with null dates throws here rather than
                                        // being skipped.
                                        mList.addAll(Objects.requireNonNull(liveDataClass.getDates()));
                                        if (!mList.isEmpty()) {
                                            // The chosen date is stored both in the shared
                                            // AppUtils booking date and in this fragment's
                                            // selectedDate, which loadTimingData reads.
                                            AppUtils.bookingDate = mList.get(0).getGiveDate(); // Set first element
                                            selectedDate = mList.get(0).getGiveDate(); // Set first element
                                            loadTimingData();
                                        }
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(
                            Call<ArrayList<LiveDataClass>> call,
                            Throwable t
                    ) {
                        // A screen left before the answer has nothing to show it on.
                        if (!isAdded()) {
                            return;
                        }
                        // Begin :- Stop setRefreshing Method after Data Load
                        if (refreshRequested) {
                            refreshRequested = false;
                            getSwipeRefresh().setRefreshing(false);
                        } else {
                            AppUtils.INSTANCE.showLoading(requireContext(), false);
                        }
                        // End here.............................

                        getNoNet().setVisibility(View.VISIBLE);
                        getLiveNestedView().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Posts the selected date and user id, and hands the reply to LiveTimingCallback. Unlike
     * loadLiveData, the user id is sent as-is, with no "0" substitute.
     */
    private void loadTimingData(){
        JsonObject obj = new JsonObject();
        obj.addProperty("date",selectedDate);
        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext()).getUserId());
        obj.addProperty("userid",userId);

        ApiClient.createApi().getAllClasses(obj)
                .enqueue(new LiveTimingCallback());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_live, container, false);

        // Use the 'view' object to reference the views inside the fragment's layout
        liveRecyclerView = view.findViewById(R.id.liveRecyclerView);
        liveScreen = view.findViewById(R.id.liveScreen);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        liveSearch = view.findViewById(R.id.liveSearch);
        liveViewPager = view.findViewById(R.id.liveViewPager);
        circleIndicator = view.findViewById(R.id.circleIndicator);
        liveNestedView = view.findViewById(R.id.liveNestedView);
        tryAgain = view.findViewById(R.id.try_again);
        noNet = view.findViewById(R.id.noNet);

        // Swipe-to-refresh listener
        getSwipeRefresh().setOnRefreshListener(new LiveRefreshListener(this));

        liveSearch.setOnClickListener(new SearchClickListener(this));

        // Restart the banner auto-scroll delay whenever a page is selected
        getLiveViewPager().registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Removing before posting keeps at most one auto-scroll pending. A manual
                        // swipe therefore restarts the 4-second wait: select at 0 s and swipe at 3
                        // s, and the next auto-scroll comes at 7 s.
                        handler.removeCallbacks(autoScrollTask);
                        handler.postDelayed(autoScrollTask, 4000);
                    }
                }
        );

        // Click listener on Try Again Button
        tryAgain.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Retrying calls onStart directly, so it repeats the same cache-or-fetch decision
                // made when the fragment starts.
                if (AppUtils.INSTANCE.isNetworkAvailable(requireActivity()))
                    onStart();
                else
                    AppUtils.INSTANCE.showToast(requireActivity(),
                            getResources().getString(R.string.Net_not_connected_check_your_internet));
            }
        });

        // The value is stringified before its length is checked. A non-empty result hides the
        // whole live screen, though the layout stays attached.
        if (String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext()).getCorporateUser()).length() > 0) {
            liveScreen.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (AppUtils.INSTANCE.isNetworkAvailable(requireActivity())) {
            AppUtils.offlineFlag = "";
            // After one successful load, liveLoadedFlag is non-empty. Returning to this screen
            // then rebuilds the adapters from the static lists without a network call.
            if (AppUtils.liveLoadedFlag.length() > 0 ) {

                getLiveViewPager()
                        .setAdapter(
                                new BannerAdapter(
                                        requireContext(),
                                        AppUtils.liveBanners
                                )
                        );

                liveRecyclerView
                        .setAdapter(
                                new TitleAdapter(requireContext(), AppUtils.liveItems)
                        );

                getLiveViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

                circleIndicator.setViewPager(getLiveViewPager());

                getNoNet().setVisibility(View.GONE);
                getLiveNestedView().setVisibility(View.VISIBLE);

            } else {
                // Only non-corporate users fetch. A corporate user with no cache gets neither a
                // request nor content.
                if (String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext()).getCorporateUser()).length() == 0) {
                    // For Progress Bar
                    AppUtils.INSTANCE.showLoading(requireContext(), true);
                    loadLiveData();
                }
            }
        } else {
            // Offline: the offline flag is set to "yes" and the no-network layout replaces the
            // content until Try Again succeeds.
            AppUtils.offlineFlag = "yes";

            // With no network, the content is hidden whether or not cached lists exist, until Try
            // Again or a later onStart finds a connection.
            getNoNet().setVisibility(View.VISIBLE);
            getLiveNestedView().setVisibility(View.GONE);
        }
    }

    public final NestedScrollView getLiveNestedView() {
        return liveNestedView;
    }

    public final ViewPager2 getLiveViewPager() {
        return liveViewPager;
    }

    public final ConstraintLayout getNoNet() {
        return noNet;
    }

    public final SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    @Override
    public void onDestroyView() {
        // Removed before the view hierarchy goes away, so no pending auto-scroll runs after the
        // pager it was scheduled for is torn down.
        handler.removeCallbacks(autoScrollTask);
        super.onDestroyView();
    }
}
