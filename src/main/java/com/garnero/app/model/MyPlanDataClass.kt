/*
 * Response envelope around a list of MyPlanData; data is nullable, so callers must handle a
 * missing list.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MyPlanDataClass(
    @SerializedName("data")
    val data: ArrayList<MyPlanData>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val status_code: Int,
    @SerializedName("title")
    val title: String
)
