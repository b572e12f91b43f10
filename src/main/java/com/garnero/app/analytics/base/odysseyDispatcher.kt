package com.garnero.app.analytics.base

/**
 * Dispatches analytics to Firebase Analytics; the splash screen builds one at start.
 */
class odysseyDispatcher(val firebaseAnalytics: odysseyFirebaseAnalytics)
