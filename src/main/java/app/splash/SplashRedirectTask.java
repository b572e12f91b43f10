/*
 * Runnable that picks the splash screen's next activity from the stored user id, user type and
 * user name, then starts it. An empty id, or the id "0", leads to the login screen. With any other
 * id, both "ExistingUser" and "NewUser" open the bottom navigation screen, whatever the name or
 * login type. Any other user type returns without starting anything.
 */
package app.splash;

import android.content.Intent;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.SplashScreen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplashRedirectTask implements Runnable {
    public final SplashScreen splashScreen;

    @Override
    public final void run() {
        SplashScreen splashScreen = this.splashScreen;
        // length() is called on userId and userName, so both must be non-null here; userType is
        // only compared through areEqual.
        int length = splashScreen.userId.length();
        Intent intent;
        // Example: a userId of "0" counts as no user, so the else branch targets LoginActivity.
        if (length != 0 && !Intrinsics.areEqual(splashScreen.userId, "0")) {
            if (Intrinsics.areEqual(splashScreen.userType, "ExistingUser")) {
                // A name of "null" is treated the same as an empty name, though both branches
                // below start BottomNavigationActivity.
                if (splashScreen.userName.length() != 0 && !Intrinsics.areEqual(splashScreen.userName, "null")) {
                    intent = new Intent(splashScreen, BottomNavigationActivity.class);
                } else {
                    // The login type is checked, but every login type opens the same screen.
                    if (!StringsKt.equals(splashScreen.loginType, "GOOGLE", true)
                            && !StringsKt.equals(splashScreen.loginType, "FACEBOOK", true)) {
                        StringsKt.equals(splashScreen.loginType, "number", true);
                    }
                    intent = new Intent(splashScreen, BottomNavigationActivity.class);
                }
            } else {
                if (!Intrinsics.areEqual(splashScreen.userType, "NewUser")) {
                    // The splash screen stays where it is, because no activity is started for an
                    // unrecognised user type.
                    return;
                }
                if (splashScreen.userName.length() != 0 && !Intrinsics.areEqual(splashScreen.userName, "null")) {
                    intent = new Intent(splashScreen, BottomNavigationActivity.class);
                } else {
                    // The login type is checked, but every login type opens the same screen.
                    if (!StringsKt.equals(splashScreen.loginType, "GOOGLE", true)
                            && !StringsKt.equals(splashScreen.loginType, "FACEBOOK", true)) {
                        StringsKt.equals(splashScreen.loginType, "number", true);
                    }
                    intent = new Intent(splashScreen, BottomNavigationActivity.class);
                }
            }
        } else {
            intent = new Intent(splashScreen, LoginActivity.class);
        }
        // Only the one chosen intent is started here; the splash screen itself is not finished in
        // this method.
        splashScreen.startActivity(intent);
    }

    public SplashRedirectTask(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
}
