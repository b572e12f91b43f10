/*
 * A generic server reply from Gson with a message, a numeric status code and a title.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class ResponseDataClass(
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("status_code")
    val status_code: Int,
    @field:SerializedName("title")
    val title: String,
)
