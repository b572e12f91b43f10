/*
 * Dependency graph for the application. One AppComponent holds the analytics service, creates it
 * lazily and keeps it, and builds the nested service, activity-retained, activity and fragment
 * components on request. Every injector method fills its target's analytics field by calling
 * provideStorage on the enclosing AppComponent, so all screens, the media service and the home
 * fragment share one instance. The builders only record their Service, Activity or Fragment, and
 * the injectors ignore it. The chain for a screen runs from ActivityRetainedBuilder to
 * RetainedComponent, ActivityBuilder and ActivityInjector, and then to FragmentBuilder and
 * FragmentInjector for fragments.
 */
package app.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsService;
import app.analytics.base.AnalyticsHelper;
import app.analytics.base.LazyFactory;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import com.garnero.app.goals.GoalsActivity;
import com.garnero.app.goals.GoalsSuggestionResult;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.rating.RatingActivity;
import com.garnero.app.settings.ProfileActivity;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.OtpActivity;
import com.garnero.app.splashloginsignup.SplashScreen;
import com.garnero.app.splashloginsignup.UserDetailsActivity;
import com.garnero.app.subscription.SubscriptionActivity;
import com.garnero.app.utility.GarneroApplication;
import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.app.videoplayer.MediaService;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class AppComponent extends ApplicationComponentBase {
    public final ApplicationContextModule appModule;
    public final AnalyticsHelper cacheModule;
    /**
     * Holds a MemoizedSentinel until the first provideStorage call replaces it with the analytics
     * service. It is volatile so that the unlocked first read in provideStorage sees a service
     * published by another thread.
     */
    public volatile Object cachedStorage;

    public AppComponent(
            AnalyticsHelper cacheModule,
            ApplicationContextModule appModule) {
        // Starting with the sentinel marks the analytics service as not yet created.
        this.cachedStorage = new MemoizedSentinel();
        this.appModule = appModule;
        this.cacheModule = cacheModule;
    }

    /**
     * Returns this component's single analytics service and creates it on first use with
     * double-checked locking. An unlocked read returns a service that is already stored. Otherwise
     * the caller locks on the sentinel and checks again, so two racing first callers still create
     * only one instance.
     */
    public static AnalyticsService provideStorage(AppComponent component) {
        Object instance = component.cachedStorage;
        if (instance instanceof MemoizedSentinel) {
            // Locking on the sentinel works because every thread that saw the sentinel holds the
            // same object. Once the slot is replaced, later callers skip the lock entirely.
            synchronized (instance) {
                Object inner = component.cachedStorage;
                if (inner instanceof MemoizedSentinel) {
                    AnalyticsHelper cacheModule = component.cacheModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                    // A null context fails here with NullPointerException, before the analytics
                    // factory runs.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    inner = LazyFactory.createAnalytics(cacheModule, context);
                    // reentrantCheck throws if the slot already holds a different, non-sentinel
                    // object, which would mean creating the service asked for itself again.
                    DoubleCheck.reentrantCheck(component.cachedStorage, inner);
                    component.cachedStorage = inner;
                }
                // Threads that lost the race get the value stored by the winner, because inner was
                // re-read under the lock.
                instance = inner;
            }
        }
        return (AnalyticsService) instance;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder();
    }

    /**
     * No application fields are injected, so this does nothing, although BaseApplication still
     * calls it in onCreate.
     */
    @Override
    public void inject(GarneroApplication app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder();
    }

    /**
     * Records the Service and hands it to a new MediaServiceInjector on build. Each build gives a
     * fresh injector.
     */
    public final class ServiceBuilder implements ServiceComponentBuilder {
        public Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new MediaServiceInjector(service);
        }
    }

    public final class MediaServiceInjector extends ServiceComponentBase {

        public MediaServiceInjector(Service service) {
        }

        @Override
        public void onServiceAttached(MediaService mediaService) {
            // AppComponent.this reaches the outer component, so the media service gets the same
            // analytics instance as the activities.
            mediaService.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }
    }

    /**
     * Records the Activity for the ActivityInjector. The injector accepts it but keeps no
     * reference.
     */
    public final class ActivityBuilder implements ActivityComponentBuilder {
        public Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityInjector(activity);
        }
    }

    /**
     * Activity-retained component with no state of its own. Each call returns a new
     * ActivityBuilder.
     */
    public final class RetainedComponent extends ActivityComponentBase {
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilder();
        }
    }

    /**
     * Activity-level component. Each screen's method assigns the shared analytics service to that
     * screen's field. The method names differ per screen interface, but the work is the same.
     */
    public final class ActivityInjector extends AppComponentBase {

        public ActivityInjector(Activity activity) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentBuilder();
        }

        /**
         * BottomNavigationActivity gets no field set here.
         */
        @Override
        public void inject(BottomNavigationActivity instance) {

        }

        @Override
        public void apply(LoginActivity instance) {
            instance.mAnalyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void handle(OtpActivity instance) {
            instance.mAnalyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void onScreenReady(SplashScreen instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void handle(SubscriptionActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void inject(LiveClassEnrollActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void handleActivity(MediaPlayerActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void onDetailsReady(UserDetailsActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void applyToActivity(GoalsActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void bindActivity(com.garnero.app.programsection.DetailsActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void inject(RatingActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void inject(GoalsSuggestionResult instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void apply(ProfileActivity instance) {
            instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        /**
         * No view-model factories are contributed, so this set is always empty.
         */
        @Override
        public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
            return Collections.emptySet();
        }

        /**
         * Builds FragmentInjector instances nested in this ActivityInjector. The recorded Fragment
         * is passed on but not kept.
         */
        public final class FragmentBuilder implements FragmentComponentBuilder {
            public Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentInjector(fragment);
            }
        }

        public final class FragmentInjector extends FragmentComponentBase {

            public FragmentInjector(Fragment fragment) {
            }

            @Override
            public void accept(HomeFragment instance) {
                // AppComponent.this skips the enclosing ActivityInjector and reaches the
                // application component, so HomeFragment shares the activities' analytics
                // instance.
                instance.analyticsService = AppComponent.provideStorage(AppComponent.this);
            }

            @Override
            public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                return Collections.emptySet();
            }
        }
    }

    /**
     * Each build creates a new RetainedComponent. Nothing is cached at this level.
     */
    public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponent build() {
            return new RetainedComponent();
        }
    }
}
