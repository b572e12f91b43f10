/*
 * Holds coupon-check result fields that Gson fills from the JSON keys named in each annotation.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Saved amount and percent discount stay strings, while plan and new amounts parse as Double.
 */
data class ValidateCouponData(
    @SerializedName("amount_saved")
    val amount_saved: String,
    @SerializedName("coupon_code")
    val coupon_code: String,
    @SerializedName("coupon_id")
    val coupon_id: String,
    @SerializedName("currency_code")
    val currency_code: String,
    @SerializedName("new_amount")
    val new_amount: Double,
    @SerializedName("percent_discount")
    val percent_discount: String,
    @SerializedName("plan_amount")
    val plan_amount: Double,
    @SerializedName("plan_id")
    val plan_id: String
)
