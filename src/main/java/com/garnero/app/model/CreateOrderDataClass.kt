/*
 * Wraps a CreateOrderData payload under the key data, alongside a message, a title and an Int
 * status_code.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class CreateOrderDataClass(

    @field:SerializedName("data")
    val data: CreateOrderData,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("status_code")
    val status_code: Int,

    @field:SerializedName("title")
    val title: String
)
