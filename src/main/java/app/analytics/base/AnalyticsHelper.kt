package app.analytics.base

/**
 * The analytics module of the app component: AppComponent keeps it and hands it to
 * LazyFactory.createAnalytics.
 */
class AnalyticsHelper
