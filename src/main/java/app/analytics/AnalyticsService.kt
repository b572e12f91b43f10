/*
 * Declares the analytics operations the app depends on: setup with a Context, event tracking,
 * setting the user's unique id, logging the user out and pushing the user's details. Callers hold
 * this interface and never the implementation.
 */
package app.analytics

import android.content.Context
import app.analytics.model.AnalyticsEvent
import com.garnero.app.model.UserDetailsData

/**
 * What the app reports to its analytics: events and the signed-in user. AppComponent provides one
 * instance (LazyFactory.createAnalytics); MoEngageAnalytics implements it.
 */
interface AnalyticsService {
    fun initialize(context: Context)

    fun trackEvent(event: AnalyticsEvent)

    fun setUniqueId(userId: String)

    fun logoutUser()

    fun setUserDetails(user: UserDetailsData)
}
