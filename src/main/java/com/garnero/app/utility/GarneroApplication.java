package com.garnero.app.utility;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

import com.moengage.core.MoEngage;
import com.garnero.app.R;
import com.garnero.app.localstorage.LocalDatabase;

import i.i.b.e.i_2;
import i.i.b.e.j_2;

import app.analytics.base.LazyFactory;
import app.data.db.DownloadsDao;
import app.data.db.DownloadsRepository;
import app.util.AppPreferences;
import app.util.BaseApplication;

import k.a.a.d;
import k.a.a.h_2;
import k.a.a.l_2;
import k.a.a.x;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Application entry point: sets up MoEngage and Branch, exposes shared preferences, and builds the
 * downloads database and repository lazily on first use.
 */
public final class GarneroApplication extends BaseApplication {
    public final CoroutineScope scope;
    public final Lazy databaseLazy;
    public final Lazy cacheLazy;

    /**
     * Replaced on every onCreate; null before the first application onCreate runs.
     */
    public static AppPreferences instance;

    @Override
    public void onCreate() {
        super.onCreate();

        MoEngage.b builder = new MoEngage.b(this, "YOUR_MOENGAGE_APP_ID");
        // Push notification config passed to MoEngage before the instance is built, so it takes
        // effect at initialization.
        i_2 notificationConfig = new i_2(2131231540, R.mipmap.ic_app_icon_round, R.color.dark_yellow,
                null, true, false, true);
        j_2 pushConfig = builder.b.d;
        Objects.requireNonNull(pushConfig);
        Intrinsics.checkNotNullParameter(notificationConfig, "<set-?>");
        // Must be set before new MoEngage(builder) below, which reads the builder's config.
        pushConfig.b = notificationConfig;
        MoEngage moEngage = new MoEngage(builder, null);
        MoEngage.a(moEngage);

        x.b("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.4");
        x.h = true;
        Context context = getApplicationContext();

        d.w = true;
        // Reads from the context whether to call with the first flag true or false, then
        // initializes d.
        d.f(context, !l_2.a(context), null);

        d branch = d.v;
        String preinstallPath = null;
        // d.v is null when the call above did not create an instance; the preinstall check is then
        // skipped.
        if (branch != null) {
            // The preinstall path is an optional system property; a failed lookup leaves it null.
            try {
                // SystemProperties is a hidden platform class, so it is reached by reflection; any
                // failure falls through to the catch.
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getMethod("get", String.class);
                Object value = getMethod.invoke(null, "io.branch.preinstall.apps.path");
                preinstallPath = (String) value;
            } catch (Exception ignored) {
            }

            // Both null and "" skip the background task.
            if (!TextUtils.isEmpty(preinstallPath)) {
                h_2 preinstallTask = new h_2(preinstallPath, branch, context);
                (new Thread(preinstallTask)).start();
            }
        }


        Context appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");

        instance = new AppPreferences(appContext);
    }

    public GarneroApplication() {

        super();
        // Scope from a job with no parent.
        scope = LazyFactory.createScope(LazyFactory.createJob(null, 1));
        databaseLazy = LazyFactory.lazy(new Function0<LocalDatabase>() {

            @Override
            public LocalDatabase invoke() {
                GarneroApplication application = GarneroApplication.this;
                Intrinsics.checkNotNullParameter(application.scope, "scope");
                // Double use of LocalDatabase.INSTANCE: the check here is outside the lock and is
                // not repeated inside it, so two racing threads can each call build().
                if (LocalDatabase.INSTANCE == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(LocalDatabase.class)) {
                        Intrinsics.checkNotNull(application);
                        Context applicationContext = application.getApplicationContext();
                        // One Room database file, "downloads.db", shared through
                        // LocalDatabase.INSTANCE.
                        LocalDatabase.INSTANCE = Room.databaseBuilder(applicationContext, LocalDatabase.class,
                                "downloads.db").build();
                    }
                }
                return LocalDatabase.INSTANCE;
            }
        });
        // Built on first getCache(); this also forces the database to open.
        cacheLazy = LazyFactory.lazy(new Function0<DownloadsRepository>() {
            @Override
            public DownloadsRepository invoke() {
                LocalDatabase database = (LocalDatabase) databaseLazy.getValue();
                Intrinsics.checkNotNull(database);
                DownloadsDao dao = database.downloadsDao();
                return new DownloadsRepository(dao);
            }
        });
    }

    public final DownloadsRepository getCache() {
        return (DownloadsRepository) cacheLazy.getValue();
    }
}
