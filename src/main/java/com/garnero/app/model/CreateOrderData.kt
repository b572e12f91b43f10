/*
 * Pairs an Order with a RazorpayResponse under the keys order and razorpay_response.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class CreateOrderData(

    @field:SerializedName("order")
    val order: Order,

    @field:SerializedName("razorpay_response")
    val razorpay_response: RazorpayResponse
)
