/*
 * Holds one order under snake_case JSON keys; unlike the other models shown, every field is
 * non-nullable and amount is a Double.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("company_name")
    val company_name: String,
    @SerializedName("currency_code")
    val currency_code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("order_id")
    val order_id: String,
    @SerializedName("plan_id")
    val plan_id: String
)
