/*
 * Gson model of a payment reply: top-level strings such as name, final_price and status_code, plus
 * two nested lists read into the inner classes below.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class PaymentDataClass(
    @SerializedName("header")
    val header: String?,
    @SerializedName("benefits")
    val benefits: ArrayList<Benefits>?,
    @SerializedName("price_details")
    val price_details: ArrayList<PriceDetails>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("final_price")
    val final_price: String?,
    @SerializedName("status_code")
    val status_code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?
) {
    /**
     * One benefit line, holding only its description text.
     */
    data class Benefits(
        @SerializedName("description")
        val description: String?
    )

    /**
     * One price row; amount stays a String, unlike Order.amount, so any arithmetic needs parsing
     * first.
     */
    data class PriceDetails(
        @SerializedName("content")
        val content: String?,
        @SerializedName("symbol")
        val symbol: String?,
        @SerializedName("amount")
        val amount: String?
    )
}
