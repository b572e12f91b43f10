/*
 * Abstract base that gathers every per-screen injector interface together with Hilt's activity
 * component and entry-point interfaces. The single subclass, AppComponent's ActivityInjector, must
 * therefore implement one injection method for each screen listed here. A new screen needs its
 * interface added here and the matching override there.
 */
package app.util;

import app.goals.GoalsActivityAction;
import app.goals.GoalsActivityInjector;
import app.loginredirect.DetailsCallback;
import app.player.PlayerActivityConsumer;
import app.profile.update.ProfileActivityAction;
import app.rating.RatingActivityInjector;
import app.splash.LoginActivityAction;
import app.splash.OtpScreenHandler;
import app.splash.SplashScreenCallback;
import app.splash.UserDetailsListener;
import app.subscription.SubscriptionActivityListener;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements app.network.callback.ActivityInjector, GoalsActivityInjector, GoalsActivityAction, app.live.enroll.ActivityInjector, DetailsCallback, RatingActivityInjector, ProfileActivityAction, UserDetailsListener, LoginActivityAction, OtpScreenHandler, SplashScreenCallback, SubscriptionActivityListener, PlayerActivityConsumer, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
