/*
 * Holds a subscription-plans response as parsed by Gson: the outer class carries screen-level
 * fields and a list of nested plan entries. Each property's @SerializedName value is the JSON key
 * that is read, so that key, not the property name, must stay as written, and every property is
 * nullable, so a missing key leaves null.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * freeSubscriber is the only var in this class, so it alone can be changed after parsing; every
 * other field stays as Gson built it.
 */
data class SubscriptionDataClass(
        @SerializedName("status_code")
        val statusCode: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("symbol")
        val symbol: String?,
        @SerializedName("desc_one")
        val descOne: String?,
        @SerializedName("desc_two")
        val descTwo: String?,
        @SerializedName("button_lable")
        val buttonLabel: String?,
         @SerializedName("previousplan")
         val previousPlan: String?,
         @SerializedName("freesubscriber")
         var  freeSubscriber: Boolean?,
        @SerializedName("subscription_data")
        val subscription_data: ArrayList<SubscriptionData>?,
       @SerializedName("planExpiryLabel")
       val planExpiryLabel: String?){

    /**
     * Prices, dates and discountPercent arrive as strings, so any arithmetic or date handling
     * needs parsing first.
     */
    data class SubscriptionData(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("benifits")
        val benefits: String?,
        @SerializedName("validity")
        val validity: String?,
        @SerializedName("start_date")
        val startDate: String?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("period")
        val period: String?,
        @SerializedName("strikeamount")
        val strikeAmount: String?,
        @SerializedName("final_price")
        val finalPrice: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("razor_id")
        val razorId: String?,
        @SerializedName("inapp_id")
        val inAppId: String?,
        @SerializedName("popular")
        val popular: Boolean?,
        @SerializedName("discountPercent")
        val discountPercent: String?,
    ){

    }
}
