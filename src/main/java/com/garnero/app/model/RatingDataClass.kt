package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Texts and trainer details shown on the rating screen. Nullable, since Gson leaves absent keys
 * null.
 */
data class RatingDataClass(
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("question")
    val question: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("name")
    val name: String?
)
