/*
 * Groups a buyer's contact details, chosen plan, coupon and user token under the JSON keys shown.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * plan_amount is a Double while plan_currency and plan_period stay strings, so Gson writes the
 * amount as a JSON number and the rest as text.
 */
data class Notes(
      @SerializedName("country_code")
      val  country_code:String,
      @SerializedName("coupon_code")
      val coupon_code:String,
      @SerializedName("email")
      val email:String,
      @SerializedName("full_name")
      val full_name:String,
      @SerializedName("phone")
      val phone:String,
      @SerializedName("plan")
      val plan:String,
      @SerializedName("plan_amount")
      val plan_amount:Double,
      @SerializedName("plan_currency")
      val plan_currency:String,
      @SerializedName("plan_period")
      val plan_period:String,
      @SerializedName("user_token")
      val user_token:String
)
