package app.util;

import app.goals.GoalsActivityAction;
import app.goals.GoalsActivityInjector;
import com.garnero.app.home.BottomNavigationActivityInjector;
import com.garnero.app.livemanagement.LiveClassActivityInjector;
import app.loginredirect.DetailsCallback;
import app.player.PlayerActivityConsumer;
import app.profile.update.ProfileActivityAction;
import app.rating.RatingActivityInjector;
import app.splash.LoginActivityAction;
import app.splash.OtpScreenHandler;
import app.splash.SplashScreenCallback;
import app.splash.UserDetailsListener;
import app.subscription.SubscriptionActivityListener;

import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements BottomNavigationActivityInjector, GoalsActivityInjector, GoalsActivityAction, LiveClassActivityInjector, DetailsCallback, RatingActivityInjector, ProfileActivityAction, UserDetailsListener, LoginActivityAction, OtpScreenHandler, SplashScreenCallback, SubscriptionActivityListener, PlayerActivityConsumer, j.a.a.b.b.a, j.a.a.b.c.e.a, GeneratedComponent {
}
