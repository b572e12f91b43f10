/*
 * Sets up app-wide services when the process starts and lazily provides the downloads database and
 * its repository. onCreate configures MoEngage push notifications, starts the Facebook and Branch
 * SDKs, and stores a static AppPreferences for the rest of the app. The constructor only builds
 * lazy holders: nothing opens the database until getCache() is first called. getCache() then reads
 * the repository lazy, which pulls the database lazy first.
 */
package com.garnero.app.utility;

import android.content.Context;

import androidx.room.Room;

import com.facebook.FacebookSdk;
import com.moengage.core.MoEngage;
import com.garnero.app.R;
import com.garnero.app.localstorage.LocalDatabase;

import com.moengage.core.config.NotificationConfig;

import app.data.db.DownloadsDao;
import app.data.db.DownloadsRepository;
import app.data.db.ProgramsTableMigration;
import app.util.AppPreferences;
import app.util.BaseApplication;

import io.branch.referral.Branch;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class GarneroApplication extends BaseApplication {
    /**
     * SupervisorJob: a failing child coroutine doesn't cancel the scope or its other children.
     */
    public final CoroutineScope scope;
    public final Lazy databaseLazy;
    public final Lazy cacheLazy;

    /**
     * Null until onCreate runs, so any read before then gets null.
     */
    public static AppPreferences instance;

    @Override
    public void onCreate() {
        super.onCreate();

        MoEngage.Builder builder = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID");
        NotificationConfig notificationConfig = new NotificationConfig(2131231540, R.mipmap.ic_app_icon_round, R.color.dark_yellow,
                null, true, false, true);
        // Must be set before build() below, which reads the builder's config.
        builder.setNotificationConfiguration(notificationConfig);
        MoEngage.initialise(builder.build());

        // The Facebook SDK (its own content provider does this where the library's manifest is merged).
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Branch's auto instance; it also runs the preinstall check.
        Branch.getAutoInstance(getApplicationContext());

        Context appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");

        // Created after the SDK setup and replaced on each onCreate.
        instance = new AppPreferences(appContext);
    }

    public GarneroApplication() {

        super();
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        databaseLazy = LazyKt.lazy(new Function0<LocalDatabase>() {

            @Override
            public LocalDatabase invoke() {
                GarneroApplication application = GarneroApplication.this;
                Intrinsics.checkNotNullParameter(application.scope, "scope");
                // The database is shared through LocalDatabase.INSTANCE, so a value set elsewhere
                // is returned without building a new one.
                if (LocalDatabase.INSTANCE == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(LocalDatabase.class)) {
                        Intrinsics.checkNotNull(application);
                        Context applicationContext = application.getApplicationContext();
                        // Opens "downloads.db" with ProgramsTableMigration, so an older schema is
                        // upgraded through that migration when the database is opened.
                        LocalDatabase.INSTANCE = Room.databaseBuilder(applicationContext, LocalDatabase.class,
                                "downloads.db").addMigrations(new ProgramsTableMigration()).build();
                    }
                }
                return LocalDatabase.INSTANCE;
            }
        });
        cacheLazy = LazyKt.lazy(new Function0<DownloadsRepository>() {
            @Override
            public DownloadsRepository invoke() {
                // Forces the database lazy first, so the first getCache() call builds both.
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
