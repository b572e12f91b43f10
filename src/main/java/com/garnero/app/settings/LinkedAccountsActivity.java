/*
 * Lets a signed-in user link or unlink a Facebook or Google account, sending each change to the
 * server. onStart reads the user id and both link flags from saved preferences and switches the
 * matching icons on. Tapping an icon does one of three things: it opens the login screen when no
 * user id is stored, sends a disable request when the provider is linked, or starts that
 * provider's sign-in. Google sign-in comes back through onActivityResult, which sets the Google
 * flag and then calls linkSocialAccount. Other results go to the Facebook callback manager, whose
 * success handler requests the user's profile through the Graph API. linkSocialAccount reads the
 * shared linked flags to choose the status, so callers must set a flag before calling it.
 */
package com.garnero.app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.api.ApiClient;
import app.profile.update.FacebookProfileCallback;
import app.profile.update.LinkedAccountsCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.splashloginsignup.LoginActivity;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LinkedAccountsActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the login button's callback is registered; onActivityResult feeds
     * it every result whose request code is not the Google one.
     */
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * Link state for each provider, loaded in onStart and changed by the click handlers and the
     * Google result; linkSocialAccount reads these to pick "enable" or "disable".
     */
    public boolean isFacebookLinked, isGoogleLinked;
    /**
     * Request code that sends an activity result to the Google branch of onActivityResult; any
     * other code goes to callbackManager.
     */
    public final int googleSignInRequestCode = 2;
    /**
     * Empty until onStart loads it; the click handlers treat an empty id as not logged in and open
     * the login screen instead.
     */
    public String userId;
    public String facebookLinkedText;
    public String googleLinkedText;

    public LinkedAccountsActivity() {
        super();
        userId = "";
        facebookLinkedText = "";
        googleLinkedText = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            GoogleSignInAccount account;
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch then
                // leaves the flag unchanged and sends no request.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                account = task.getResult(ApiException.class);
                Log.i("account", account.toString());
                // Must be set before linkSocialAccount, which derives the status from this flag,
                // so this request carries "enable" and the Google account id as social_id.
                isGoogleLinked = true;
                linkSocialAccount(userId, "GOOGLE", String.valueOf(account.getId()));
                googleSignInClient.signOut();
            } catch (ApiException ignored) {

            }
            // Google sign-in results are not forwarded to the Facebook callback manager
            return;
        }
        // Passes the result to the callback registered on the login button, then logs out of the
        // Facebook SDK session so a later link attempt starts a new login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserLoginTaken());
        facebookLinkedText = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).isFacebook());
        googleLinkedText = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).isGoogle());
        // The case-insensitive comparison counts "true" in any letter case as linked; any other
        // text leaves the provider unlinked.
        isFacebookLinked = StringsKt.equals(facebookLinkedText,"true",true);
        isGoogleLinked = StringsKt.equals(googleLinkedText,"true",true);
        // Only the on image is set here; an unlinked provider keeps whatever image the icon
        // already shows.
        if(isFacebookLinked){
            ((AppCompatImageView)findViewById(R.id.facebook_icon)).setImageResource(R.drawable.ic_toggle_on);
        }
        if(isGoogleLinked){
            ((AppCompatImageView)findViewById(R.id.google_icon)).setImageResource(R.drawable.ic_toggle_on);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_linked_accounts);
        callbackManager = CallbackManager.Factory.create();
        ((LoginButton) this.findViewById(R.id.login_button)).setLoginBehavior(LoginBehavior.WEB_ONLY);
        ((LoginButton) this.findViewById(R.id.login_button)).setReadPermissions(CollectionsKt.listOf("email"));
        // Default sign-in plus email; the account id from this sign-in is what onActivityResult
        // sends as social_id.
        GoogleSignInOptions gso = (new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        ((LoginButton) this.findViewById(R.id.login_button)).registerCallback(callbackManager, (new FacebookCallback() {
            @Override
            public void onSuccess(Object loginResult) {
                Log.i("accessToken", (((LoginResult) loginResult).getAccessToken().getToken()));
                AccessToken accessToken = ((LoginResult) loginResult).getAccessToken();
                // FacebookProfileCallback receives the profile response together with this
                // activity; this method itself sends no link request.
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookProfileCallback(LinkedAccountsActivity.this));
                Bundle parameters = new Bundle();
                // Limits the Graph response to the id, name and email fields.
                parameters.putString("fields", "id, first_name, last_name, email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                AppUtils.INSTANCE.showToast(LinkedAccountsActivity.this, "Facebook Login Cancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                AppUtils.INSTANCE.showToast(LinkedAccountsActivity.this, "Facebook Login Error");
            }
        }));
        (this.findViewById(R.id.facebook_icon)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Checked first so that a user who is not logged in is sent to LoginActivity
                // before any link state is touched.
                if (userId == null || userId.length() == 0) {
                    startActivity(new Intent(LinkedAccountsActivity.this, LoginActivity.class));
                } else if (isFacebookLinked) {
                    // Cleared before the call so that linkSocialAccount sends "disable" with an
                    // empty social id.
                    isFacebookLinked = false;
                    linkSocialAccount(userId, "FACEBOOK", "");
                } else (findViewById(R.id.login_button)).performClick();

            }
        }));

        (this.findViewById(R.id.google_icon)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (userId == null || userId.length() == 0) {
                    startActivity(new Intent(LinkedAccountsActivity.this, LoginActivity.class));
                } else if (isGoogleLinked) {
                    // Cleared before the call so that linkSocialAccount sends "disable" with an
                    // empty social id.
                    isGoogleLinked = false;
                    linkSocialAccount(userId, "GOOGLE", "");
                } else {
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    // The result returns to onActivityResult under googleSignInRequestCode, and
                    // the link request is sent from there.
                    startActivityForResult(signInIntent, googleSignInRequestCode);
                }
            }
        }));
        (this.findViewById(R.id.back)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                LinkedAccountsActivity.this.onBackPressed();
            }
        }));
    }

    // Sends the current link state of the given provider to the server
    public final void linkSocialAccount(String userId, String loginTaken, String socialId) {
        // The status comes from the flag for the named provider, e.g. loginTaken "GOOGLE" with
        // isGoogleLinked true gives "enable". A provider name that matches neither branch leaves
        // the status empty. LinkedAccountsCallback, given this activity and the provider, handles
        // the response.
        JsonObject requestBody = (new JsonObject());
        String status = "";
        // The comparison ignores case, so the upper-case names passed by callers still match.
        if (StringsKt.equals(loginTaken, "facebook", true)) {
            status = isFacebookLinked ? "enable" : "disable";
        } else if (StringsKt.equals(loginTaken, "google", true)) {
            status = isGoogleLinked ? "enable" : "disable";
        }
        requestBody.addProperty("userid", userId);
        requestBody.addProperty("login_taken", loginTaken);
        requestBody.addProperty("social_id", socialId);
        requestBody.addProperty("linked_status", status);
        ApiClient.createApi().getLinkedAccount(requestBody).enqueue(
                new LinkedAccountsCallback(this, loginTaken));
    }

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }
}
