/*
 * Wraps the coupon details in a response envelope carrying a message, a title and an integer
 * status code.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class ValidateCouponDataClass(
    @SerializedName("data")
    val data: ValidateCouponData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val status_code: Int,
    @SerializedName("title")
    val title: String
)
