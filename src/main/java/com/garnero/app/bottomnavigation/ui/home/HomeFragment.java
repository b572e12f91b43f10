/*
 * Runs the home screen as a Fragment, in a fixed order. onCreateView binds every view to a field
 * and wires the click, refresh and page-change listeners. onStart checks the network, then either
 * routes a pending AppUtils.deepLinkId to another screen or request, or shows the home feed. The
 * feed lives in static AppUtils lists (homeItems, homeBanners, filterOptions), with
 * AppUtils.userImage as the marker: empty means fetch through loadHomeData, non-empty means
 * rebuild the adapters from the cached lists. The three Retrofit calls are kept in fields so
 * onDestroy can cancel them, and a Handler reschedules autoScrollRunnable whenever a banner page
 * changes.
 */
package com.garnero.app.bottomnavigation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.moe.pushlibrary.MoEHelper;
import app.analytics.AnalyticsService;
import app.api.ApiClient;
import app.home.adapter.HomePageAdvancer;
import app.home.adapter.BannerAdapter;
import app.home.adapter.BaseInjectFragment;
import app.home.adapter.FilterCallback;
import app.home.adapter.FreeTrialCallback;
import app.home.adapter.HomeAdapter;
import app.home.adapter.NoOpUserDetailsCallback;
import app.home.adapter.HomeRefreshListener;
import app.home.adapter.HomeSearchClickListener;
import app.home.adapter.UpdateTokenCallback;
import app.home.adapter.VideoCallback;
import app.liveclass.FilterAdapter;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.RecyclerItemTouchListener;
import app.util.SharedPrefUtils;
import com.garnero.app.R;
import com.garnero.app.filter.FilterActivity;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.ActivateFreeTrial;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.model.HomeDataClass;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.search.SearchActivity;

import com.moengage.core.Properties;
import inapp.InAppHelper;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.relex.circleindicator.CircleIndicator3;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeFragment extends BaseInjectFragment
{
    public static final int ZERO_INDEX = 0;

    /**
     * Reassigned each time onStart sends the free-trial request, so onDestroy cancels only the
     * latest one.
     */
    public Call<ActivateFreeTrial> freeTrialCall;
    public AnalyticsService analyticsService;
    public RecyclerView mainRecyclerView;
    public RecyclerView filterRecyclerView;
    public ConstraintLayout homeScreen;
    public ConstraintLayout noNetLayout;
    public AppCompatImageView homeSearch;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefresh;
    public ViewPager2 homeViewPager;
    public CircleIndicator3 indicator;
    public NestedScrollView homeNestedView;
    public MaterialButton tryAgain;
    public AppCompatImageButton doubleArrow;
    /**
     * When true, the home-data callbacks stop the swipe-refresh spinner instead of hiding the
     * loading dialog, then reset this to false.
     */
    public boolean isRefreshing;
    /**
     * Set only when onStart has to fetch filters because AppUtils.filterOptions is empty;
     * cancelled in onDestroy.
     */
    public Call<ArrayList<FilterDataClass>> filterCall;
    /**
     * Set by loadHomeData and cancelled in onDestroy; its callbacks check isCanceled so they skip
     * view work after cancellation.
     */
    public Call<ArrayList<HomeDataClass>> homeCall;
    /**
     * The no-argument Handler posts to the Looper of the thread that constructs the fragment.
     */
    public final Handler handler;
    /**
     * Posted 4000 ms after each banner page selection and removed in onDestroyView, so at most one
     * advance is pending at a time.
     */
    public final Runnable autoScrollRunnable;

    public HomeFragment() {
        this.handler = new Handler();
        this.autoScrollRunnable = new HomePageAdvancer(this);
    }

    /**
     * Shared banner click target: records "Home" as the entry point, then opens DetailsActivity
     * with the banner value and a fixed type of "0".
     */
    public static final void onBannerClick(HomeFragment fragment, String value) {
        // Throws NullPointerException for a null fragment before any global state is changed.
        Objects.requireNonNull(fragment);
        // The deep-link branch in onStart for types starting with "0" or "2" sets the same entry
        // point before opening DetailsActivity.
        AppUtils.entryPoint = "Home";
        fragment.startActivity(new Intent(fragment.requireContext(), DetailsActivity.class).putExtra("value", value)
                .putExtra("type", "0"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up every view by id and keeps it in a field; each checkNotNullExpressionValue
        // throws, naming the lookup, if the layout lacks that id.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        View homeScreenView = root.findViewById(R.id.homeScreen);
        Intrinsics.checkNotNullExpressionValue(homeScreenView, "root.findViewById(R.id.homeScreen)");
        homeScreen = (ConstraintLayout) homeScreenView;
        View homeViewPagerView = root.findViewById(R.id.homeViewPager);
        Intrinsics.checkNotNullExpressionValue(homeViewPagerView, "root.findViewById(R.id.homeViewPager)");
        homeViewPager = (ViewPager2) homeViewPagerView;
        View mainRecyclerViewView = root.findViewById(R.id.mainRecyclerView);
        Intrinsics.checkNotNullExpressionValue(mainRecyclerViewView, "root.findViewById(R.id.mainRecyclerView)");
        mainRecyclerView = (RecyclerView) mainRecyclerViewView;
        View swipeRefreshView = root.findViewById(R.id.swipeRefresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshView, "root.findViewById(R.id.swipeRefresh)");
        swipeRefresh = (SwipeRefreshLayout) swipeRefreshView;
        View homeSearchView = root.findViewById(R.id.homeSearch);
        Intrinsics.checkNotNullExpressionValue(homeSearchView, "root.findViewById(R.id.homeSearch)");
        homeSearch = (AppCompatImageView) homeSearchView;
        View searchViewView = root.findViewById(R.id.searchView);
        Intrinsics.checkNotNullExpressionValue(searchViewView, "root.findViewById(R.id.searchView)");
        searchView = (SearchView) searchViewView;
        View indicatorView = root.findViewById(R.id.circleIndicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "root.findViewById(R.id.circleIndicator)");
        indicator = (CircleIndicator3) indicatorView;
        View homeNestedViewView = root.findViewById(R.id.homeNestedView);
        Intrinsics.checkNotNullExpressionValue(homeNestedViewView, "root.findViewById(R.id.homeNestedView)");
        homeNestedView = (NestedScrollView) homeNestedViewView;
        View tryAgainView = root.findViewById(R.id.try_again);
        Intrinsics.checkNotNullExpressionValue(tryAgainView, "root.findViewById(R.id.try_again)");
        tryAgain = (MaterialButton) tryAgainView;
        View noNetView = root.findViewById(R.id.noNet);
        Intrinsics.checkNotNullExpressionValue(noNetView, "root.findViewById(R.id.noNet)");
        noNetLayout = (ConstraintLayout) noNetView;
        View filterRecyclerViewView = root.findViewById(R.id.filterRecyclerView);
        Intrinsics.checkNotNullExpressionValue(filterRecyclerViewView, "root.findViewById(R.id.filterRecyclerView)");
        filterRecyclerView = (RecyclerView) filterRecyclerViewView;
        View doubleArrowView = root.findViewById(R.id.double_arrow);
        Intrinsics.checkNotNullExpressionValue(doubleArrowView, "root.findViewById(R.id.double_arrow)");
        doubleArrow = (AppCompatImageButton) doubleArrowView;
        // The filter row and the double arrow start hidden.
        this.getFilterRecyclerView().setVisibility(View.GONE);
        this.getDoubleArrow().setVisibility(View.GONE);
        ImageView searchIcon = homeSearch;
        // Null checks on fields in this class throw UninitializedPropertyAccessException naming
        // the field, so an unbound view fails at the point of use.
        if (searchIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeSearch");
            throw null;
        }

        searchIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                startActivity(new Intent(requireContext(), SearchActivity.class).putExtra("screen", "home"));

            }
        });
        RecyclerView filterList = this.getFilterRecyclerView();
        // Each tap on a filter item is forwarded to the double arrow, so tapping the row or the
        // arrow both lead to FilterActivity; the position is not used.
        RecyclerItemTouchListener touchListener = new RecyclerItemTouchListener(this.requireActivity(), this.getFilterRecyclerView(), new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // performClick runs the double arrow's own listener, including its debounce
                // wrapper.
                getDoubleArrow().performClick();
            }

            // Long presses on filter items do nothing.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        filterList.addOnItemTouchListener(touchListener);
        this.getDoubleArrow().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Clearing the marker makes the next onStart take the loadHomeData path instead of
                // the cached lists, so filters changed in FilterActivity are sent on return.
                AppUtils.userImage = "";
                startActivity(new Intent(requireContext(), FilterActivity.class));

            }
        });
        // The MaterialButton is held as a plain Button; only setOnClickListener is needed.
        Button tryAgainButton = tryAgain;
        if (tryAgainButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tryAgain");
            throw null;
        }

        tryAgainButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");


                AppUtils appUtils = AppUtils.INSTANCE;
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Calling onStart directly reruns the network check and the whole deep-link or
                // home-loading sequence without waiting for a lifecycle change.
                if (appUtils.isNetworkAvailable(requireActivity)) {
                    onStart();
                    return;
                }
                FragmentActivity requireActivity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                // When still offline, only a toast appears; the no-network layout stays as it was.
                String string = getResources().getString(R.string.Net_not_connected_check_your_internet);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.Net_not_connected_check_your_internet)");
                AppUtils.INSTANCE.showToast(requireActivity2, string);


            }
        });
        ViewGroup searchLayout = searchView;
        if (searchLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        // The search field and pull-to-refresh are handled by listener objects that receive this
        // fragment.
        searchLayout.setOnClickListener(new HomeSearchClickListener(this));
        getSwipeRefresh().setOnRefreshListener(new HomeRefreshListener(this));
        getHomeViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Restart the banner auto-scroll delay on every page change
                handler.removeCallbacks(autoScrollRunnable);
                // Removing before posting keeps a single pending advance, so manual swipes restart
                // the 4000 ms wait instead of stacking timers.
                handler.postDelayed(autoScrollRunnable, 4000L);

            }
        });
        return root;
    }

    @Override
    public void onStart() {
        // Runs on every fragment start and again from the try-again button; the network check
        // decides between the online paths and the offline layout.
        super.onStart();
        AppUtils appUtils = AppUtils.INSTANCE;
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        if (appUtils.isNetworkAvailable(requireActivity)) {
            // Online clears offlineFlag to an empty string; the offline branch sets it to "yes".
            AppUtils.offlineFlag = "";
            String pendingId = AppUtils.deepLinkId;
            // Stays "0" only when the stored user id converts to an empty string; it then goes
            // into the token update and video-details requests.
            String postUserId = "0";
            if (pendingId == null || pendingId.length() == 0) {
                // Nothing pending to open: show the regular home screen
                Context userContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(userContext, "requireContext()");
                String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(userContext).getUserId());
                // The free-trial activation is sent on every online start that has a user id, and
                // the callback also receives that id.
                if (userId.length() > 0) {
                    JsonObject postParam = new JsonObject();
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        postParam.addProperty("userid", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Call<ActivateFreeTrial> trialCall = ApiClient.createApi().activateFreeTrial(postParam);
                    // Stored before enqueueing so onDestroy can cancel it even while it is still
                    // in flight.
                    freeTrialCall = trialCall;
                    if (trialCall != null) {
                        trialCall.enqueue(new FreeTrialCallback(this, userId));

                    }
                }

                if (userId.length() != 0) {
                    postUserId = userId;
                }
                String tokenUpdatedFlag = AppUtils.tokenUpdatedFlag;
                // Throws if the flag is null; only an empty flag sends the device token, and
                // nothing in this class sets it.
                Intrinsics.checkNotNull(tokenUpdatedFlag);
                if (tokenUpdatedFlag.length() == 0) {
                    String token = AppUtils.fcmToken;
                    String deviceId = AppUtils.deviceId;
                    JsonObject postParam = new JsonObject();
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        postParam.addProperty("userid", postUserId);
                        postParam.addProperty("token", token);
                        postParam.addProperty("device", "android");
                        postParam.addProperty("device_id", deviceId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The request body holds userid, token, device "android" and device_id;
                    // UpdateTokenCallback handles the reply.
                    ApiClient.createApi().updateDeviceToken(postParam).enqueue(new UpdateTokenCallback());
                }

                // An empty marker means the feed is not cached, so the loading dialog is shown and
                // the network fetch begins; the home-data callbacks hide the dialog again.
                if (AppUtils.userImage.length() == 0) {
                    Context loadingContext = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(loadingContext, "requireContext()");
                    appUtils.showLoading(loadingContext, true);
                    this.loadHomeData();
                } else {
                    // Cached path: the adapters are rebuilt from the static AppUtils lists without
                    // a network request.
                    ViewGroup screen = this.homeScreen;
                    if (screen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homescreen");
                        throw null;
                    }
                    screen.setVisibility(View.VISIBLE);

                    ViewPager2 pager = this.getHomeViewPager();
                    Context pagerContext = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(pagerContext, "requireContext()");
                    ArrayList<HomeDataClass.BannerData> banners = AppUtils.homeBanners;
                    // A local function reference that works the same way as BannerClickFunction:
                    // it binds this fragment and forwards each clicked banner value to
                    // onBannerClick.
                    final class BannerClickReference extends FunctionReferenceImpl implements Function1 {
                        @Override
                        public Object invoke(Object value) {
                            String id = (String) value;
                            HomeFragment.onBannerClick((HomeFragment) receiver, id);
                            return Unit.INSTANCE;
                        }

                        public BannerClickReference(HomeFragment fragment) {
                            super(1, fragment, HomeFragment.class, "onBannerClick",
                                    "onBannerClick(Ljava/lang/String;)V", 0);
                        }
                    }
                    pager.setAdapter(new BannerAdapter(pagerContext, banners, new BannerClickReference(this)));
                    RecyclerView recycler = this.mainRecyclerView;
                    if (recycler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainRecycler");
                        throw null;
                    }
                    Context adapterContext = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
                    // HomeAdapter receives the shared homeItems list that loadHomeData last
                    // filled.
                    recycler.setAdapter(new HomeAdapter(adapterContext, AppUtils.homeItems));
                    this.getHomeViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    CircleIndicator3 circleIndicator = this.indicator;
                    if (circleIndicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("indicator3");
                        throw null;
                    }
                    // The indicator is attached after the pager's adapter is set, so it is built
                    // against the new banner adapter.
                    circleIndicator.setViewPager(this.getHomeViewPager());
                    this.getNoNetLayout().setVisibility(View.GONE);
                    this.getHomeNestedView().setVisibility(View.VISIBLE);
                    RecyclerView filterList = this.getFilterRecyclerView();
                    FragmentActivity adapterActivity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(adapterActivity, "requireActivity()");
                    // The filter adapter is set here and, when filterOptions is non-empty, set
                    // again just below.
                    filterList.setAdapter(new FilterAdapter(adapterActivity, AppUtils.filterOptions));
                }

                // Filters are fetched once, with an empty request body, while the shared list is
                // empty; FilterCallback handles the result, and later starts reuse the list.
                if (AppUtils.filterOptions.isEmpty()) {
                    JsonObject postParam = new JsonObject();
                    Call<ArrayList<FilterDataClass>> call = ApiClient.createApi().getFilters(postParam);
                    filterCall = call;
                    if (call != null) {
                        call.enqueue(new FilterCallback(this));
                    }
                } else {
                    RecyclerView filterList = this.getFilterRecyclerView();
                    FragmentActivity adapterActivity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(adapterActivity, "requireActivity()");
                    filterList.setAdapter(new FilterAdapter(adapterActivity, AppUtils.filterOptions));
                }
            } else {
                // Open what the pending id points to, depending on its type
                Activity activity;
                Intent intent;
                // Routing goes by the first character of deepLinkType because startsWith matches
                // prefixes, so "23" counts as "2". "0"/"2" opens DetailsActivity, "7" logs a
                // referral and opens LiveClassEnrollActivity, "1", "3" to "6" request video
                // details, and any other prefix returns with nothing shown.
                if (!StringsKt.startsWith(AppUtils.deepLinkType, "0", false) && !StringsKt.startsWith(AppUtils.deepLinkType, "2", false)) {
                    if (!StringsKt.startsWith(AppUtils.deepLinkType, "7", false)) {
                        if (!StringsKt.startsWith(AppUtils.deepLinkType, "1", false) && !StringsKt.startsWith(AppUtils.deepLinkType, "3", false) && !StringsKt.startsWith(AppUtils.deepLinkType, "4", false) && !StringsKt.startsWith(AppUtils.deepLinkType, "5", false) && !StringsKt.startsWith(AppUtils.deepLinkType, "6", false)) {
                            // This early return also skips the home-feed loading, which sits only
                            // in the other branch.
                            return;
                        }

                        FragmentActivity userActivity = this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(userActivity, "requireActivity()");
                        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(userActivity).getUserId());
                        if (userId.length() != 0) {
                            postUserId = userId;
                        }

                        FragmentActivity loadingActivity = this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(loadingActivity, "requireActivity()");
                        // The loading dialog is shown before the video-details request, whose
                        // reply goes to VideoCallback.
                        appUtils.showLoading(loadingActivity, true);
                        String purcStatus = AppUtils.deepLinkType;
                        String id = AppUtils.deepLinkId;
                        JsonObject postParam = new JsonObject();
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            postParam.addProperty("userid", postUserId);
                            postParam.addProperty("id", id);
                            postParam.addProperty("type", purcStatus);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Example body for type "3" and id "42" with no stored user: userid "0",
                        // id "42", type "3".
                        ApiClient.createApi().getVideoDetails(postParam).enqueue(new VideoCallback(this));

                        // Returning here means no activity is started from this fragment;
                        // VideoCallback receives the result.
                        return;
                    }

                    FragmentActivity userActivity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(userActivity, "requireActivity()");
                    String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(userActivity).getUserId());

                    // The referral is logged only for a stored user, but LiveClassEnrollActivity
                    // opens either way.
                    if (userId.length() > 0) {
                        String invitedUserId = AppUtils.deepLinkUserId;
                        String classId = AppUtils.deepLinkId;
                        String deviceId = AppUtils.deviceId;
                        JsonObject postParam = new JsonObject();

                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            postParam.addProperty("userid", userId);
                            postParam.addProperty("invited_user_id", invitedUserId);
                            postParam.addProperty("class_id", classId);
                            postParam.addProperty("device_id", deviceId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        ApiClient.createApi().logLiveClassReferral(postParam).enqueue(new NoOpUserDetailsCallback());
                    }

                    // Both remaining branches fill activity and intent, so a single startActivity
                    // call covers them.
                    activity = this.requireActivity();
                    Context enrollContext = this.requireContext();
                    Intent enrollIntent = new Intent(enrollContext, LiveClassEnrollActivity.class);
                    intent = enrollIntent.putExtra("value", AppUtils.deepLinkId);
                } else {
                    // Same entry point as a banner click, but the type extra carries deepLinkType
                    // instead of the fixed "0".
                    AppUtils.entryPoint = "Home";
                    activity = this.requireActivity();
                    Context detailsContext = this.requireContext();
                    intent = new Intent(detailsContext, DetailsActivity.class).putExtra("value", AppUtils.deepLinkId).putExtra("type", AppUtils.deepLinkType);
                }
                activity.startActivity(intent);
            }
        } else {
            // Offline: the no-network layout replaces the scrolling content, and neither the deep
            // link nor the feed is touched.
            AppUtils.offlineFlag = "yes";
            this.getNoNetLayout().setVisibility(View.VISIBLE);
            this.getHomeNestedView().setVisibility(View.GONE);
        }

    }

    /**
     * Builds the home request from the user id and the selected filter options, sends it, and on
     * success refills the shared AppUtils lists and rebinds the feed, banner pager and indicator.
     */
    public final void loadHomeData() {
        JsonObject postParam = new JsonObject();
        Context userContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(userContext, "requireContext()");
        // String.valueOf turns the stored id into text; an empty result is replaced by the device
        // id further down.
        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(userContext).getUserId());

        JsonArray filterNameArray = new JsonArray();
        JsonArray idArray = new JsonArray();

        JsonArray nameArray = new JsonArray();

        // The loop emits only filters with at least one selected option. Example: "Level" with
        // options 1 and 3 selected and "Style" with none gives name ["Level"], id [[1,3]], and the
        // analytics list ["Level", [names of 1 and 3]].
        if (!AppUtils.filterOptions.isEmpty()) {

            for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
                String name = filter.getTitle();

                ArrayList<FilterDataClass.FilterData> value2 = new ArrayList<>();
                ArrayList<FilterDataClass.FilterData> filterData = filter.getFilterData();
                // Throws if a filter has a null option list.
                Intrinsics.checkNotNull(filterData);

                value2.addAll(filterData);
                if (!value2.isEmpty()) {

                    JsonArray arrayId = new JsonArray();

                    JsonArray arrayName = new JsonArray();

                    boolean isExist = false;

                    for (FilterDataClass.FilterData filterData2 : value2) {
                        Boolean isSelected = filterData2.isSelected();
                        // Throws if an option's selection is null; the Boolean is then unboxed for
                        // the if.
                        Intrinsics.checkNotNull(isSelected);

                        if (isSelected) {
                            arrayId.add(filterData2.getId());
                            arrayName.add(filterData2.getName());
                            isExist = true;
                        }
                    }

                    // Filters without a selection are skipped, which keeps name and id aligned
                    // index by index.
                    if (isExist) {

                        filterNameArray.add(name);
                        idArray.add(arrayId);
                        // nameArray interleaves each title with the array of its selected option
                        // names, for analytics only.
                        nameArray.add(name);
                        nameArray.add(arrayName);
                    }
                }

            }
        }


        // With no stored user, the device id is sent as userid.
        if (userId.length() == 0) {
            userId = AppUtils.deviceId;
        }


        try {
            if (false) {
                throw (JSONException) null;
            }
            postParam.addProperty("userid", userId);

            // filterNameArray and idArray always grow together, so this holds exactly when some
            // option is selected; otherwise the body carries only userid and no event is tracked.
            if (filterNameArray.size() != 0 && idArray.size() != 0) {
                Properties eventProperties = new Properties();
                eventProperties.addAttribute("ScreenName", "Home");
                eventProperties.addAttribute("FilterSelected", nameArray);
                // The event carries ScreenName "Home" and the interleaved title/name list.
                MoEHelper.getInstance(requireActivity()).trackEvent("FilterSelected", eventProperties);
                postParam.add("name", filterNameArray);
                postParam.add("id", idArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Call<ArrayList<HomeDataClass>> homeCall = ApiClient.createApi().getHomeScreen(postParam);
        // Stored so onDestroy can cancel it; a cancelled call still reaches onFailure, which the
        // check below filters out.
        this.homeCall = homeCall;

        if (homeCall != null) {

            homeCall.enqueue(new Callback<ArrayList<HomeDataClass>>()
            {
                @Override
                public void onFailure(Call<ArrayList<HomeDataClass>> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Cancellation happens in onDestroy, so UI updates are skipped because the
                    // views may already be gone.
                    if (!call.isCanceled()) {
                        // Whichever indicator this load started with is the one dismissed: the
                        // refresh spinner or the loading dialog.
                        if (isRefreshing) {
                            isRefreshing = false;
                            getSwipeRefresh().setRefreshing(false);
                        } else {
                            Context loadingContext = requireContext();
                            Intrinsics.checkNotNullExpressionValue(loadingContext, "requireContext()");
                            AppUtils.INSTANCE.showLoading(loadingContext, false);
                        }
                        // Any non-cancelled failure switches to the no-network layout, even when
                        // the network itself is up.
                        getNoNetLayout().setVisibility(View.VISIBLE);
                        getHomeNestedView().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(Call<ArrayList<HomeDataClass>> call, Response<ArrayList<HomeDataClass>> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Indicators are cleared before the success check, so an HTTP error response
                    // also stops them; the layouts are left unchanged in that case.
                    if (isRefreshing) {
                        isRefreshing = false;
                        getSwipeRefresh().setRefreshing(false);
                    } else {
                        Context loadingContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(loadingContext, "requireContext()");
                        AppUtils.INSTANCE.showLoading(loadingContext, false);
                    }
                    if (response.isSuccessful() && !call.isCanceled()) {

                        getNoNetLayout().setVisibility(View.GONE);
                        getHomeNestedView().setVisibility(View.VISIBLE);
                        // Setting the marker makes later starts reuse the cached lists instead of
                        // fetching again.
                        AppUtils.userImage = "Home";
                        ArrayList<HomeDataClass> dataList = AppUtils.homeItems;
                        // The shared lists are cleared and refilled in place, so cached adapters
                        // built from them in onStart see the new data.
                        dataList.clear();
                        AppUtils.homeBanners.clear();
                        ArrayList<HomeDataClass> body = response.body();
                        // Throws if a successful response has no body.
                        Intrinsics.checkNotNull(body);
                        dataList.addAll(body);

                        RecyclerView recycler = mainRecyclerView;
                        if (recycler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainRecycler");
                            throw null;
                        }
                        Context adapterContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
                        recycler.setAdapter(new HomeAdapter(adapterContext, dataList));
                        ViewGroup screen = homeScreen;
                        if (screen == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homescreen");
                            throw null;
                        }
                        screen.setVisibility(View.VISIBLE);

                        // Banner pages are gathered from every item whose type equals "banner",
                        // ignoring case. Example: two banner sections with 3 and 2 entries give 5
                        // pager pages in list order.
                        for (HomeDataClass data : dataList) {
                            if (StringsKt.equals(data.getType(), "banner", true)) {
                                ArrayList<HomeDataClass.BannerData> banners = AppUtils.homeBanners;
                                ArrayList<HomeDataClass.BannerData> bannerData = data.getBanner_data();
                                Intrinsics.checkNotNull(bannerData);
                                banners.addAll(bannerData);
                            }
                        }

                        ViewPager2 pager = getHomeViewPager();
                        Context pagerContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(pagerContext, "requireContext()");
                        // BannerClickFunction routes a tapped banner's value through onBannerClick
                        // to DetailsActivity.
                        pager.setAdapter(new BannerAdapter(pagerContext, AppUtils.homeBanners, new BannerClickFunction(HomeFragment.this)));
                        getHomeViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                        CircleIndicator3 circleIndicator = indicator;
                        if (circleIndicator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("indicator3");
                            throw null;
                        }
                        circleIndicator.setViewPager(getHomeViewPager());
                    }

                }
            });

        }
    }

    /**
     * Each getter below throws UninitializedPropertyAccessException if called before onCreateView
     * has assigned its field.
     */
    public final ViewPager2 getHomeViewPager() {
        ViewPager2 homeViewPager = this.homeViewPager;
        if (homeViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeViewPager");
            throw null;
        }
        return homeViewPager;
    }

    public final RecyclerView getFilterRecyclerView() {
        RecyclerView filterRecyclerView = this.filterRecyclerView;
        if (filterRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterRecyclerView");
            throw null;
        }
        return filterRecyclerView;
    }

    public final NestedScrollView getHomeNestedView() {
        NestedScrollView homeNestedView = this.homeNestedView;
        if (homeNestedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeNestedView");
            throw null;
        }
        return homeNestedView;
    }

    public final ConstraintLayout getNoNetLayout() {
        ConstraintLayout noNetLayout = this.noNetLayout;
        if (noNetLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noNet");
            throw null;
        }
        return noNetLayout;
    }

    public final AppCompatImageButton getDoubleArrow() {
        AppCompatImageButton doubleArrow = this.doubleArrow;
        if (doubleArrow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doubleArrow");
            throw null;
        }
        return doubleArrow;
    }

    public final SwipeRefreshLayout getSwipeRefresh() {
        SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
        if (swipeRefresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        return swipeRefresh;
    }

    @Override
    public void onDestroyView() {
        // Removing the pending advance before the view is destroyed stops a queued auto-scroll
        // from running after the pager is gone.
        handler.removeCallbacks(autoScrollRunnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling all three calls keeps their callbacks from updating this fragment; the home
        // callback checks isCanceled for this.
        super.onDestroy();
        Call<ArrayList<FilterDataClass>> filterCall = this.filterCall;
        if (filterCall != null) {
            filterCall.cancel();
        }

        Call<ArrayList<HomeDataClass>> homeCall = this.homeCall;
        if (homeCall != null) {
            homeCall.cancel();
        }

        Call<ActivateFreeTrial> freeTrialCall = this.freeTrialCall;
        if (freeTrialCall != null) {
            freeTrialCall.cancel();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks InAppHelper to show in-app content each time the fragment resumes.
        InAppHelper.getInstance().showInApp2(requireContext());
    }

}
