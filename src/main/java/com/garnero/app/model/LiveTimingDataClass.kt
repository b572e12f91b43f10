/*
 * Gson-mapped model pairing one time value with an optional list of EnrollData entries; all fields
 * are nullable.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class LiveTimingDataClass(
    @SerializedName("time") val time: String?,
    @SerializedName("enroll_data") val enroll_data: List<EnrollData>?
) {
    /**
     * Names differ from JSON keys: expertise reads "yoga" and language reads "languge"; isEnrolled
     * is a var, so it can change after parsing.
     */
    data class EnrollData(

        @SerializedName("id") val id: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("languge") val language: String?,
        @SerializedName("level") val level: String?,
        @SerializedName("yoga") val expertise: String?,
        @SerializedName("isEnrolled") var isEnrolled: Boolean?,
    )
}
