/*
 * Reads only amount_due from the reply, as a non-null Int.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class RazorpayResponse(

    @field:SerializedName("amount_due")
    val amount_due: Int
)
