/*
 * Process-wide holder for ExoPlayer download and playback objects: one download manager and
 * tracker, one on-disk media cache, one HTTP data source factory, and a cache-backed data source
 * factory for building players. Everything lives in static fields and is created on first use.
 * getDownloadTracker and getDownloadManager both go through initDownloadManager, which builds the
 * cache, manager and tracker together under the instance lock. Players built here read through the
 * same cache that the download manager fills, so downloaded media can play from disk.
 */
package app.util;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadHelper {
        public static DownloadManager downloadManager;
        public static DownloadTracker downloadTracker;
        /**
         * Only one SimpleCache may use a given folder at a time, so every user of the media folder
         * should obtain it through getDownloadCache.
         */
        public static SimpleCache downloadCache;
        public static DownloadNotificationHelper downloadNotificationHelper;
        public static final DownloadHelper instance = new DownloadHelper();
        public static final Lazy dataSourceFactory = LazyKt.lazy(HttpDataSourceFactoryProvider.INSTANCE);
        public static CacheDataSource.Factory cacheDataSourceFactory;
        /**
         * Resolves to DirectExecutor, so work the download manager hands to this executor runs on
         * the thread that submits it.
         */
        public static final Lazy executor = LazyKt.lazy(ExecutorFactory.INSTANCE);

    public DownloadHelper() {
    }

        /**
         * Building the manager first guarantees the tracker is created alongside it when the
         * manager did not exist yet.
         */
        public final DownloadTracker getDownloadTracker(final Context context) {
            synchronized (this) {
                Intrinsics.checkNotNullParameter(context, "context");
                initDownloadManager(context);
                DownloadTracker tracker = DownloadHelper.downloadTracker;
                // initDownloadManager assigns the tracker in the same step as the manager, so the
                // tracker is null here only if the manager was set some other way.
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
                }

                return tracker;
            }
        }


    public final DownloadManager getDownloadManager(final Context context) {
        synchronized (this) {
            initDownloadManager(context);
            return downloadManager;
        }
    }

    /**
     * Creates the manager and tracker once. Holding the instance lock keeps concurrent first
     * callers from creating two managers or two caches.
     */
    public final void initDownloadManager(final Context context) {
        synchronized (this) {
            if (downloadManager == null) {
                // The download index lives in an ExoDatabaseProvider database. Downloads are
                // written into the shared media cache, fetched through the shared HTTP factory and
                // run on the direct executor.
                DownloadManager manager = new DownloadManager(context, new ExoDatabaseProvider(context), getDownloadCache(context), getHttpDataSourceFactory(), (Executor) executor.getValue());
                // Only one download runs at a time, and further queued downloads wait their turn.
                manager.setMaxParallelDownloads(1);

                downloadManager = manager;
                DefaultHttpDataSource.Factory httpFactory = getHttpDataSourceFactory();
                DownloadManager currentManager = downloadManager;
                if (currentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadManager");

                }

                // The tracker shares the HTTP factory and manager, so its view of downloads
                // matches what the manager stores.
                DownloadTracker tracker = new DownloadTracker(context, httpFactory, currentManager);
                downloadTracker = tracker;
            }


            }

        }

        public final SimpleCache getDownloadCache(final Context context) {
            if (downloadCache == null) {
                // The cache sits in a media folder under the app cache directory and uses
                // NoOpCacheEvictor, so it never evicts content by size. The system may still clear
                // the cache directory.
                downloadCache = new SimpleCache(new File(context.getCacheDir(), "media"), new NoOpCacheEvictor(), new ExoDatabaseProvider(context));
            }

            SimpleCache cache = downloadCache;
            Intrinsics.checkNotNull(cache);
            return cache;
        }

        public final DefaultHttpDataSource.Factory getHttpDataSourceFactory() {
            return (DefaultHttpDataSource.Factory) dataSourceFactory.getValue();
        }

        /**
         * Uses the application context so the helper does not keep an activity alive. The channel
         * id "download_channel" must match a notification channel that exists before notifications
         * are posted.
         */
        public final DownloadNotificationHelper getDownloadNotificationHelper(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (downloadNotificationHelper == null) {
                downloadNotificationHelper = new DownloadNotificationHelper(context.getApplicationContext(), "download_channel");
            }

            DownloadNotificationHelper helper = downloadNotificationHelper;
            Intrinsics.checkNotNull(helper);
            return helper;
        }

        public final CacheDataSource.Factory getCacheDataSourceFactory(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (cacheDataSourceFactory == null) {
                CacheDataSource.Factory factory = new CacheDataSource.Factory();
                factory.setCache(getDownloadCache(context));
                factory.setUpstreamDataSourceFactory(getHttpDataSourceFactory());
                // A null sink factory makes the cache read-only for playback, so streamed data is
                // not written into the download cache.
                factory.setCacheWriteDataSinkFactory(null);
                cacheDataSourceFactory = factory;
            }

            CacheDataSource.Factory current = cacheDataSourceFactory;
            Intrinsics.checkNotNull(current);
            return current;
        }

        /**
         * Each call builds a new player that the caller owns and must release. Media items resolve
         * through the cache-backed factory, so content already downloaded plays without network.
         */
        public final SimpleExoPlayer buildPlayer(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(getCacheDataSourceFactory(context), new DefaultExtractorsFactory());
            builder.setMediaSourceFactory(mediaSourceFactory);
            SimpleExoPlayer player = builder.build();
            Intrinsics.checkNotNullExpressionValue(player, "Builder(context).setMediaSourceFactory(\n            DefaultMediaSourceFactory(cacheDataSourceFactory(context))\n        ).build()");
            return player;
        }

        /**
         * Supplier for the lazy dataSourceFactory field. It runs once and gives a default HTTP
         * factory.
         */
        public static final class HttpDataSourceFactoryProvider extends Lambda implements Function0 {
            public static final HttpDataSourceFactoryProvider INSTANCE = new HttpDataSourceFactoryProvider();

            public HttpDataSourceFactoryProvider() {
                super(0);
            }

            public final Object invoke() {
                return new DefaultHttpDataSource.Factory();
            }
        }

        public static final class ExecutorFactory extends Lambda implements Function0 {
            public static final ExecutorFactory INSTANCE = new ExecutorFactory();

            public ExecutorFactory() {
                super(0);
            }

            /**
             * Returning the shared DirectExecutor means the lazy executor field holds that same
             * instance.
             */
            public final Object invoke() {
                return DirectExecutor.instance;
            }
        }
    }
