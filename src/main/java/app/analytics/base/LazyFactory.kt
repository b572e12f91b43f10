package app.analytics.base

import android.content.Context
import app.analytics.AnalyticsService
import app.analytics.moengage.MoEngageAnalytics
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
            analytics.initialize(context)
            return analytics
        }
    }
}
