/*
 * Maps an upgrade subscription response through Gson: the status code and message sit beside the
 * plan's display fields, and subscriptionDetails carries the offered options. Kotlin names differ
 * from several JSON keys, so only the SerializedName strings decide which key fills each property.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every value, prices and dates included, stays a nullable String, so any number or date parsing
 * happens where it is read.
 */
data class UpgradeSubscriptionData(
    @field:SerializedName("status_code") val statusCode: String?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("symbol") val symbol: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("validity") val validity: String?,
    @field:SerializedName("validity_des") val validityDes: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("previousplan") val previousPlan: String?,
    @field:SerializedName("subdesc") val subDesc: String?,
    @field:SerializedName("starting") val starting: String?,
    @field:SerializedName("subscriptionDetails") val subscriptionDetails: ArrayList<SubscriptionDetails>?
) {
    /**
     * One option in subscriptionDetails; mrp, buy_for and final_price arrive as separate strings,
     * and razor_id and inapp_id are kept exactly as given.
     */
    data class SubscriptionDetails(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("start_date") val startDate: String?,
        @field:SerializedName("end_date") val endDate: String?,
        @field:SerializedName("mrp") val mrp: String?,
        @field:SerializedName("buy_for") val buyFor: String?,
        @field:SerializedName("duration") val duration: String?,
        @field:SerializedName("final_price") val finalPrice: String?,
        @field:SerializedName("razor_id") val razorId: String?,
        @field:SerializedName("inapp_id") val inAppId: String?,
        @field:SerializedName("ispopular") val isPopular: Boolean?
    )
}
