package com.garnero.app.analytics.base

/**
 * The Firebase Analytics end of odysseyDispatcher.
 */
class odysseyFirebaseAnalytics
