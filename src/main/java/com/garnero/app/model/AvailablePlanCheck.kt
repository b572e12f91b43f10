package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the available-plan check; on status_code "200" orderId is the order to pay.
 */
data class AvailablePlanCheck(
    @field:SerializedName("status_code")
    val status_code: String?,
    @field:SerializedName("order_id")
    val orderId: String?
)
