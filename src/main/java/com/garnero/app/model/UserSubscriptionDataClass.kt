/*
 * Holds a user's subscription plan, renewal and benefits as Gson reads them from JSON keys named
 * by @SerializedName, and any of them may be null.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class UserSubscriptionDataClass(
    @SerializedName("status_code")
    val statusCode : String?,

    @SerializedName("message")
    val message : String?,

    @SerializedName("paymentPlan")
    val paymentPlan : String?,

    @SerializedName("renewal")
    val renewal : String?,

    @SerializedName("benefits")
    val benefits : String?
)
