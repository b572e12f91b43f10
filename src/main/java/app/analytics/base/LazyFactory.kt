/*
 * Creates the analytics service through a static factory: it builds a MoEngageAnalytics and gives
 * it the MoEngage helper for the supplied context before returning it. The dispatcher passed to
 * the constructor is only stored, for callers to read.
 */
package app.analytics.base

import android.content.Context
import app.analytics.AnalyticsService
import app.analytics.moengage.MoEngageAnalytics
import com.moe.pushlibrary.MoEHelper
import com.garnero.app.analytics.base.odysseyDispatcher

/**
 * Provides the analytics service of the app component (AppComponent.provideStorage), and holds
 * the dispatcher the splash screen builds.
 */
class LazyFactory(val dispatcher: odysseyDispatcher) {
    companion object {
        @JvmStatic
        fun createAnalytics(module: AnalyticsHelper, context: Context): AnalyticsService {
            val analytics = MoEngageAnalytics()
            // The application starts MoEngage (GarneroApplication.onCreate); here only its helper is taken.
            analytics.mMoEngageHelper = MoEHelper.getInstance(context)
            return analytics
        }
    }
}
