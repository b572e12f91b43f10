/*
 * Obtains a Firebase push token and hands it to TokenHandler.processToken2 tagged as registered by
 * "MoE". getPushToken2 first checks isRegisteringForPush. It then either fetches a token for the
 * client-configured sender-id on a TaskHandler worker, or asks FirebaseInstanceId for the app's
 * instance id asynchronously. An empty token or a failure goes to scheduleTokenRegistrationRetry2,
 * which reruns getPushToken2 on a single-thread scheduler after the configured interval, so
 * retries repeat until a token arrives or the app leaves the foreground. The scheduler is the
 * shared state: goingToBackground shuts it down, and the next retry builds a new one. onNewToken2
 * feeds tokens delivered by callback into the same handler.
 */
package app.firebase.listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.moengage.core.MoEngage;
import com.moengage.core.BackgroundHandler;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.TaskHandler;
import com.moengage.core.internal.executor.Executable;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.listeners.BackgroundListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FcmController implements BackgroundListener {

    public final String tag = "FCM_5.0.00_FcmController";

    /**
     * Created lazily by scheduleTokenRegistrationRetry2 and replaced whenever it has been shut
     * down; goingToBackground calls shutdownNow on it, which discards pending retries.
     */
    public ScheduledExecutorService scheduler;

    public static FcmController instance;

    public FcmController() {
        // Registering with BackgroundHandler is what lets goingToBackground stop the retry
        // scheduler when the app is backgrounded.
        BackgroundHandler.getInstance().addListener(this);
    }

    /**
     * Registers for a push token. When the client has set a sender-id the token is fetched on a
     * worker thread, otherwise the Firebase instance id is used. Failures schedule a retry.
     *
     * @param context {@link Context}
     */
    public final void getPushToken2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Logger.v(tag + " getPushToken() : Will try to register for push.");
            // Stops here only when the sender-id is empty and the user has opted out of push; see
            // isRegisteringForPush.
            if (!isRegisteringForPush(context)) {
                return;
            }
            SdkConfig sdkConfig = SdkConfig.getConfig();
            String senderId = sdkConfig.pushConfig.fcmConfig.getSenderId();
            // A client sender-id means the token comes from the blocking
            // FirebaseInstanceId.getToken call, so it runs on a TaskHandler worker instead of the
            // calling thread.
            if (!MoEUtils.isEmpty(senderId)) {
                Logger.v(tag + " getPushToken() : Sender-id is set by the client, will use it for push token registration.");
                final Context finalContext1 = context;
                TaskHandler.getInstance().submit(new Executable() {
                    @Override
                    public final void execute() {
                        processPushTokenForSenderId(finalContext1);
                    }
                });
            } else {
                Logger.v(tag + " getPushToken() : Regular app registration.");
                FirebaseInstanceId.getInstance()
                        .getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public final void onComplete(Task<InstanceIdResult> task) {
                                Intrinsics.checkNotNullParameter(task, "task");
                                try {
                                    // A failed task, a null result, an empty token and any
                                    // exception all end in a retry, so this path keeps trying
                                    // while the app stays in the foreground.
                                    if (!task.isSuccessful()) {
                                        Logger.e(tag + " onComplete() : Task<InstanceIdResult> failed. ", task.getException());
                                        scheduleTokenRegistrationRetry2(context);
                                        return;
                                    }
                                    InstanceIdResult result = task.getResult();
                                    String token = result == null ? null : result.getToken();
                                    if (MoEUtils.isEmpty(token)) {
                                        scheduleTokenRegistrationRetry2(context);
                                        return;
                                    }
                                    TokenHandler.processToken2(context, token, "MoE");

                                } catch (Exception e) {
                                    Logger.e(tag + " onComplete() : ", e);
                                    scheduleTokenRegistrationRetry2(context);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Logger.e(tag + " getPushToken() : ", e);
        }
    }

    /**
     * Runs on the TaskHandler worker. It reads the sender-id again instead of capturing it, and
     * retries on an empty token or any exception, just like the instance-id path.
     */
    private void processPushTokenForSenderId(Context context) {
        try {
            SdkConfig sdkConfig = SdkConfig.getConfig();
            String senderId = sdkConfig.pushConfig.fcmConfig.getSenderId();
            FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
            String token = firebaseInstanceId.getToken(senderId, "FCM");
            if (MoEUtils.isEmpty(token)) {
                Logger.v(tag + " processPushTokenForSenderId() : Empty token returned. Scheduling a retry.");
                scheduleTokenRegistrationRetry2(context);
                return;
            }
            Logger.v(tag + " processPushTokenForSenderId() : Token: " + token);
            TokenHandler.processToken2(context, token, "MoE");
        } catch (Exception e) {
            Logger.e(tag + " processPushTokenForSenderId() : ", e);
            scheduleTokenRegistrationRetry2(context);
        }
    }

    /**
     * Method schedules a retry after the delay specified in the SDK config.
     *
     * @param context {@link Context}
     */
    public final void scheduleTokenRegistrationRetry2(final Context context) {
        // Retries start only while the app is in the foreground; a failure in the background is
        // dropped until getPushToken2 is called again.
        if (!MoEngage.isAppForeground()) {
            return;
        }
        Logger.v(tag + " scheduleTokenRegistrationRetry() : Will schedule token registration retry.");
        // A scheduler shut down by goingToBackground cannot accept new tasks, so a fresh
        // single-thread pool replaces it.
        if (scheduler == null || (scheduler != null && scheduler.isShutdown())) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                Logger.v(tag + " run() : Will try attempt to register for token.");
                getPushToken2(context);
            }
        };
        SdkConfig sdkConfig = SdkConfig.getConfig();
        // The interval is read in seconds; with a value of 20, getPushToken2 runs again 20 seconds
        // after this call, and that run may schedule the next retry.
        long retryInterval = sdkConfig.pushConfig.tokenRetryInterval;
        if (scheduler != null) {
            scheduler.schedule(runnable, retryInterval, TimeUnit.SECONDS);
        }
    }

    /**
     * Returns false only when no sender-id is set and push is opted out. With a sender-id the
     * client controls registration, so the opt-out flag does not matter; with no sender-id and
     * opt-out off, the result is true.
     */
    public final boolean isRegisteringForPush(Context context) {
        SdkConfig sdkConfig = SdkConfig.getConfig();
        String senderId = sdkConfig.pushConfig.fcmConfig.getSenderId();
        boolean optedOut = FirebaseRepositoryProvider.getRepository(context)
                .isPushOptedOut();
        // if sender-id is specified, that means client is custom registering
        // in that case we cannot control push registration
        return !(MoEUtils.isEmpty(senderId) && optedOut);
    }

    /**
     * Delegates to the no-argument constructor, so it also registers the background listener.
     */
    public FcmController(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void goingToBackground(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Logger.v(tag + " goingToBackground() : Will shutdown scheduler.");
            // Only a live scheduler is shut down; shutdownNow tries to interrupt a running retry
            // and drops queued ones.
            if (!(scheduler == null || (scheduler != null && scheduler.isShutdown()))) {
                if (scheduler != null) {
                    scheduler.shutdownNow();
                }
            }
        } catch (Exception e) {
            Logger.e(tag + " goingToBackground() : ", e);
        }
    }

    /**
     * Accepts a token delivered by Firebase rather than fetched here. It applies the same
     * registration check as getPushToken2, but skips blank tokens without scheduling a retry.
     */
    public final void onNewToken2(Context context, String s) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (!isRegisteringForPush(context)) {
                Logger.v(tag + " onNewToken() : Ignoring token as MoEngage is not registering for push");
                return;
            }
            if (StringsKt.isBlank(s)) {
                Logger.v(tag + " onNewToken() : Generated token is empty, returning");
                return;
            }
            TokenHandler.processToken2(context, s, "MoE");

        } catch (Exception e) {
            Logger.e(tag + " onNewToken() : ", e);
        }
    }
}
