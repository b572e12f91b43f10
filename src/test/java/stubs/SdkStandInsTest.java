package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import io.branch.referral.Branch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK stand-ins in stubs/: what they hand back and what they keep for a test to read. */
@RunWith(RobolectricTestRunner.class)
public class SdkStandInsTest {

    @Test
    public void branchSessionGivesTheIntentLinkParametersOnTheMainLooper() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("garnero://open?screen_name=live&id=2"));
        Activity activity = Robolectric.buildActivity(Activity.class, intent).create().get();
        AtomicReference<JSONObject> got = new AtomicReference<>();
        Branch.sessionBuilder(activity).withCallback((params, error) -> got.set(params)).withData(intent.getData()).init();
        assertNull(got.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("live", got.get().optString("screen_name"));
        assertEquals("2", got.get().optString("id"));
    }

    @Test
    public void branchSessionWithoutLinkGivesEmptyData() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AtomicReference<JSONObject> got = new AtomicReference<>();
        Branch.sessionBuilder(activity).withCallback((params, error) -> got.set(params)).init();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got.get().length());
    }

    @Test
    public void instanceIdTaskCompletesWithTheProcessToken() {
        FirebaseInstanceId.reset();
        AtomicReference<String> token = new AtomicReference<>();
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            assertTrue(task.isSuccessful());
            token.set(((InstanceIdResult) task.getResult()).getToken());
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(token.get());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token.get());
    }

    @Test
    public void dynamicLinkReadsTheDeepLinkFromTheIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://x.page.link/?link=" + Uri.encode("https://garnero.example/p?id=7&type=trainer")));
        AtomicReference<PendingDynamicLinkData> got = new AtomicReference<>();
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(got::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", got.get().getLink().getQueryParameter("id"));
    }

    @Test
    public void moEHelperKeepsEventsAndAttributes() {
        MoEHelper.clearRecorded();
        MoEHelper helper = MoEHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.trackEvent("Login", new Properties().addAttribute("login_type", "mobile"));
        helper.setNumber("+919999999999");
        assertEquals("Login", MoEHelper.getTrackedEvents().get(0).name);
        assertEquals("mobile", MoEHelper.getTrackedEvents().get(0).attributes.get("login_type"));
        assertEquals("+919999999999", MoEHelper.getUserAttributes().get(MoEHelper.USER_ATTRIBUTE_USER_MOBILE));
        helper.logoutUser();
        assertTrue(MoEHelper.getUserAttributes().isEmpty());
    }
}
