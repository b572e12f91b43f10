package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * One section of the live-class search response. statusCode "200" carries live_result; "400"
 * carries a message to show instead. All fields are nullable because Gson leaves absent keys null.
 */
data class SearchLiveData(
    @field:SerializedName("status_code")
    val statusCode: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("live_result")
    val live_result: ArrayList<LiveResult>?
) {
    /**
     * The language key follows the other live-class models (LiveDataClass, HomeDataClass,
     * LiveTimingDataClass), which spell it "languge".
     */
    data class LiveResult(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("image")
        val image: String?,
        @field:SerializedName("time")
        val time: String?,
        @field:SerializedName("languge")
        val language: String?,
        @field:SerializedName("isEnrolled")
        val isEnrolled: Boolean?
    )
}
