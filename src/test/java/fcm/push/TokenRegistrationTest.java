/*
 * Drives FcmHelper.passPushToken2 into the push SDK classes and checks each outcome. A new token
 * is saved in the SDK's storage, tracked once as TOKEN_EVENT registered by App, set as the
 * moe_p_reg device attribute and counted as one sync. A repeated token adds no event, and an
 * opted-out user's token is dropped. Listeners in FcmHelper.listeners hear both tokens and
 * messages that are not the SDK's own. These singletons and stores live for the whole process, so
 * setUp wipes the stored preferences, the recorded events and the dispatcher before each test.
 */
package fcm.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEDispatcher;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.firebase.listener.FirebaseEventListener;

import app.firebase.listeners.FirebaseRepositoryProvider;
import fcm.push.token.storage.DefaultRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 inside the SDK pieces: a token handed to the Firebase helper is stored once, tracked and handed to the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class TokenRegistrationTest {
    private Context context;

    @Before
    public void setUp() {
        // FirebaseRepositoryProvider keeps the first Context it is given for the whole process (one
        // Application in the app; one per test under Robolectric), so the SDK's storage is read and
        // written through that context.
        FirebaseRepositoryProvider.getRepository(RuntimeEnvironment.getApplication());
        // Every later call reads and writes through this kept Context, which in a later test is an
        // earlier test's Application. The test therefore takes its context from the provider
        // rather than from RuntimeEnvironment.
        context = ((DefaultRepository) FirebaseRepositoryProvider.getRepository(RuntimeEnvironment.getApplication()).repository).context;
        // commit() writes at once, unlike apply(), so tokens and the opt-out flag left by earlier
        // tests are gone before this test's first call.
        context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE).edit().clear().commit();
        MoEHelper.clearRecorded();
        MoEDispatcher.reset();
    }

    @Test
    public void newTokenIsStoredTrackedAndMarkedAsDeviceAttribute() {
        FcmHelper.getInstance().passPushToken2(context, "tok-1");
        // Runs any work the token call posted to the main looper before the results below are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("tok-1", StorageProvider.getRepository(context, SdkConfig.getConfig()).getPushTokens().fcmToken);
        assertEquals("TOKEN_EVENT", MoEHelper.getTrackedEvents().get(0).name);
        assertEquals("App", MoEHelper.getTrackedEvents().get(0).attributes.get("registered_by"));
        assertEquals("App", MoEDispatcher.getInstance(context).getDeviceAttributes().get("moe_p_reg"));
        assertEquals(1, MoEDispatcher.getInstance(context).dataManager().getSyncCount());
    }

    @Test
    public void sameTokenAgainIsNotTrackedTwice() {
        FcmHelper.getInstance().passPushToken2(context, "tok-1");
        // The second call with an equal token must leave only the single event from the first.
        FcmHelper.getInstance().passPushToken2(context, "tok-1");
        assertEquals(1, MoEHelper.getTrackedEvents().size());
    }

    @Test
    public void optedOutUserTokenIsDropped() {
        // Written with commit() before the token is passed, so the call already sees the user as
        // opted out.
        context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE).edit()
                .putBoolean("push_opted_out", true).commit();
        FcmHelper.getInstance().passPushToken2(context, "tok-2");
        assertTrue(MoEHelper.getTrackedEvents().isEmpty());
    }

    @Test
    public void registeredListenersGetTheTokenAndOtherPushes() {
        java.util.List<Object> heard = new java.util.ArrayList<>();
        FirebaseEventListener listener = new FirebaseEventListener() {
            @Override
            public void onTokenAvailable(String token) {
                heard.add(token);
            }

            @Override
            public void onNonMoEngageMessageReceived(RemoteMessage remoteMessage) {
                heard.add(remoteMessage.getData().get("text"));
            }
        };
        // listeners belongs to the FcmHelper singleton, so the finally block removes this listener
        // even when an assertion fails, keeping it out of other tests.
        FcmHelper.getInstance().listeners.add(listener);
        try {
            FcmHelper.getInstance().passPushToken2(context, "tok-3");
            shadowOf(Looper.getMainLooper()).idle();
            // A message whose data has only a text key, delivered through the service's
            // onMessageReceived, is expected to reach the listeners as a message that is not the
            // SDK's.
            Robolectric.buildService(MoEFireBaseMessagingService.class).create().get()
                    .onMessageReceived(new RemoteMessage(java.util.Collections.singletonMap("text", "from elsewhere")));
            // Order matters: the token is heard first, once the looper has run, and the message
            // second.
            assertEquals(java.util.Arrays.asList("tok-3", "from elsewhere"), heard);
        } finally {
            FcmHelper.getInstance().listeners.remove(listener);
        }
    }
}
