package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the free-trial activation and order-id calls. For the order-id call the message holds
 * the Razorpay order id.
 */
data class ActivateFreeTrial(
    @field:SerializedName("status_code") val statusCode: String?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("trial_period") val trialPeriod: String?,
    @field:SerializedName("start_date") val startDate: String?,
    @field:SerializedName("end_date") val endDate: String?
)
