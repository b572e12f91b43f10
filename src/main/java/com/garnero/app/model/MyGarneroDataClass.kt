/*
 * Gson-parsed goal entry whose nullable fields may be absent; only isSelected can change after
 * parsing.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class MyGarneroDataClass(
    @SerializedName("id")
    val id: String?,
    @SerializedName("goals")
    val goals: String?,
    @SerializedName("isSelected")
    var isSelected: Boolean?
)
