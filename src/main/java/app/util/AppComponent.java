package app.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.app.analytics.AnalyticsService;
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

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import i.e.b.b.n0;
import i.e.b.b.w;

import java.util.Objects;
import java.util.Set;

public final class AppComponent extends ApplicationComponentBase {
    public final j.a.a.b.d.a appModule;
    public final AnalyticsHelper cacheModule;
    public volatile Object cachedStorage;

    public AppComponent(
            AnalyticsHelper cacheModule,
            j.a.a.b.d.a appModule) {
        this.cachedStorage = new MemoizedSentinel();
        this.appModule = appModule;
        this.cacheModule = cacheModule;
    }

    public static AnalyticsService provideStorage(AppComponent component) {
        Object instance = component.cachedStorage;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object inner = component.cachedStorage;
                if (inner instanceof MemoizedSentinel) {
                    AnalyticsHelper cacheModule = component.cacheModule;
                    Context context = component.appModule.a;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    inner = LazyFactory.createAnalytics(cacheModule, context);
                    DoubleCheck.reentrantCheck(component.cachedStorage, inner);
                    component.cachedStorage = inner;
                }
                instance = inner;
            }
        }
        return (AnalyticsService) instance;
    }

    @Override
    public j.a.a.b.a.d a() {
        return new ServiceBuilder();
    }

    @Override
    public void inject(GarneroApplication app) {
    }

    @Override
    public j.a.a.b.a.b c() {
        return new ServiceComponentBuilder();
    }

    public final class ServiceBuilder implements j.a.a.b.a.d {
        public Service service;
    }

    public final class MediaServiceInjector extends ServiceComponentBase {

        public MediaServiceInjector(Service service) {
        }

        @Override
        public void onServiceAttached(MediaService mediaService) {
            mediaService.analyticsService = AppComponent.provideStorage(AppComponent.this);
        }
    }

    public final class ActivityBuilder implements j.a.a.b.a.a {
        public Activity activity;
    }

    public final class ActivityComponent extends ActivityComponentBase {
        @Override
        public j.a.a.b.a.a a() {
            return new ActivityBuilder();
        }
    }

    public final class ActivityInjector extends AppComponentBase {

        public ActivityInjector(Activity activity) {
        }

        @Override
        public j.a.a.b.a.c n() {
            return new FragmentBuilder();
        }

        @Override
        public void inject(BottomNavigationActivity instance) {

        }

        @Override
        public void apply(LoginActivity instance) {
            instance.mAnalyticsService = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void handle(OtpActivity instance) {
            instance.helper = AppComponent.provideStorage(AppComponent.this);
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
            instance.binding = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public void apply(ProfileActivity instance) {
            instance.localDb = AppComponent.provideStorage(AppComponent.this);
        }

        @Override
        public Set<ViewModelProvider.Factory> i() {
            int setInit = w.i_4;
            return (Set<ViewModelProvider.Factory>) (Set) n0.o;
        }

        public final class FragmentBuilder implements j.a.a.b.a.c {
            public Fragment fragment;
        }

        public final class FragmentInjector extends FragmentComponentBase {

            public FragmentInjector(Fragment fragment) {
            }

            @Override
            public void accept(HomeFragment instance) {
                instance.viewBinding = AppComponent.provideStorage(AppComponent.this);
            }

            @Override
            public Set<ViewModelProvider.Factory> b() {
                int setInit = w.i_4;
                return (Set<ViewModelProvider.Factory>) (Set) n0.o;
            }
        }
    }

    public final class ServiceComponentBuilder implements j.a.a.b.a.b {
    }
}
