/*
 * Holds meeting number, password and message fields from a JSON response; unlike the coupon
 * envelope, its status code is a nullable String.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class ZoomDataClass(
    @SerializedName("status_code") val statusCode:String?,
    @SerializedName("meeting_number") val meetingNumber:String?,
    @SerializedName("password") val password:String?,
    @SerializedName("title") val title:String?,
    @SerializedName("message") val message:String?
)
