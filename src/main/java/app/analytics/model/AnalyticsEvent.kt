package app.analytics.model

/**
 * One analytics event: its name, category, action and label, and custom parameters.
 */
data class AnalyticsEvent(
    val eventName: String,
    val category: String,
    val action: String? = null,
    val label: String? = null,
    val value: String? = null,
    val parameters: Map<String, Any?>? = null,
    val screen: String? = null
)
