package app.util;

import android.content.Context;

import app.analytics.base.LazyFactory;

import i.e.a.c.a2;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadHelper {
        public static i.e.a.c.p2.l_2 downloadManager;
        public static DownloadTracker downloadTracker;
        public static i.e.a.c.v2.h0.s_2 downloadCache;
        public static i.e.a.c.u2.n_2 downloadNotificationHelper;
        public static final DownloadHelper instance = new DownloadHelper();
        public static final Lazy dataSourceFactory = LazyFactory.lazy(HttpDataSourceFactoryProvider.INSTANCE);
        public static i.e.a.c.v2.h0.d.c cacheDataSourceFactory;
        public static final Lazy executor = LazyFactory.lazy(ExecutorFactory.INSTANCE);

    public DownloadHelper() {
    }

        public final DownloadTracker getDownloadTracker(final Context context) {
            synchronized (this) {
                Intrinsics.checkNotNullParameter(context, "context");
                initDownloadManager(context);
                DownloadTracker tracker = DownloadHelper.downloadTracker;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
                }

                return tracker;
            }
        }


    public final void initDownloadManager(final Context context) {
        synchronized (this) {
            if (downloadManager == null) {
                i.e.a.c.p2.l_2 manager = new i.e.a.c.p2.l_2(context, new i.e.a.c.h2.c(context), getDownloadCache(context), getHttpDataSourceFactory(), (Executor) executor.getValue());
                i.e.a.c.u2.u.c(true);
                if (manager.j != 1) {
                    manager.j = 1;
                    ++manager.f;
                    manager.c.obtainMessage(4, 1, 0).sendToTarget();
                }

                downloadManager = manager;
                i.e.a.c.v2.u httpFactory = getHttpDataSourceFactory();
                i.e.a.c.p2.l_2 currentManager = downloadManager;
                if (currentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadManager");

                }

                DownloadTracker tracker = new DownloadTracker(context, httpFactory, currentManager);
                downloadTracker = tracker;
            }


            }

        }

        public final i.e.a.c.v2.h0.s_2 getDownloadCache(final Context context) {
            if (downloadCache == null) {
                downloadCache = new i.e.a.c.v2.h0.s_2(new File(context.getCacheDir(), "media"), new i.e.a.c.v2.h0.q_2(), new i.e.a.c.h2.c(context));
            }

            i.e.a.c.v2.h0.s_2 cache = downloadCache;
            Intrinsics.checkNotNull(cache);
            return cache;
        }

        public final i.e.a.c.v2.u getHttpDataSourceFactory() {
            return (i.e.a.c.v2.u) dataSourceFactory.getValue();
        }

        public final i.e.a.c.u2.n_2 getDownloadNotificationHelper(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (downloadNotificationHelper == null) {
                downloadNotificationHelper = new i.e.a.c.u2.n_2(context.getApplicationContext(), "download_channel");
            }

            i.e.a.c.u2.n_2 helper = downloadNotificationHelper;
            Intrinsics.checkNotNull(helper);
            return helper;
        }

        public final i.e.a.c.v2.h0.d.c getCacheDataSourceFactory(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (cacheDataSourceFactory == null) {
                i.e.a.c.v2.h0.d.c factory = new i.e.a.c.v2.h0.d.c();
                factory.a_4 = getDownloadCache(context);
                factory.f = getHttpDataSourceFactory();
                factory.c = null;
                factory.e = true;
                cacheDataSourceFactory = factory;
            }

            i.e.a.c.v2.h0.d.c current = cacheDataSourceFactory;
            Intrinsics.checkNotNull(current);
            return current;
        }

        public final a2 buildPlayer(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            a2.b builder = new a2.b(context);
            i.e.a.c.r2.s_2 mediaSourceFactory = new i.e.a.c.r2.s_2(getCacheDataSourceFactory(context), new i.e.a.c.m2.f_2());
            i.e.a.c.u2.u.g(!builder.q);
            builder.e = mediaSourceFactory;
            a2 player = builder.a();
            Intrinsics.checkNotNullExpressionValue(player, "Builder(context).setMediaSourceFactory(\n            DefaultMediaSourceFactory(cacheDataSourceFactory(context))\n        ).build()");
            return player;
        }

        public static final class HttpDataSourceFactoryProvider extends Lambda implements Function0 {
            public static final HttpDataSourceFactoryProvider INSTANCE = new HttpDataSourceFactoryProvider();

            public HttpDataSourceFactoryProvider() {
                super(0);
            }

            public final Object invoke() {
                return new i.e.a.c.v2.u();
            }
        }

        public static final class ExecutorFactory extends Lambda implements Function0 {
            public static final ExecutorFactory INSTANCE = new ExecutorFactory();

            public ExecutorFactory() {
                super(0);
            }

            public final Object invoke() {
                return DirectExecutor.instance;
            }
        }
    }
