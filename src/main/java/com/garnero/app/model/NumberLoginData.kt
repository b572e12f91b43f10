/*
 * Holds a login reply's status code and message; both are nullable strings.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class NumberLoginData(
    @SerializedName("status_code")
    val status_code: String?,
    @SerializedName("message")
    val message: String?
)
