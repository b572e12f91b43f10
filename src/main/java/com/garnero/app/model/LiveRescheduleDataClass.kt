/*
 * Gson-mapped data holder for a response with a title, message, status code, banner, trainer name,
 * image, class total and a list of per-class entries. Every property is nullable, so an absent
 * JSON key leaves it null.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class LiveRescheduleDataClass (

    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("status_code") val statusCode: String?,
    @SerializedName("banner_title") val bannerTitle: String?,
    @SerializedName("trainer_name") val trainerName: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("totalClass") val totalClass: String?,
    @SerializedName("class_data") val class_data:ArrayList<ClassData>?
)
{
    /**
     * isCompleted and isReschedule are Boolean?, so a missing flag reads as null, distinct from
     * false.
     */
    data class ClassData(
        @SerializedName("id") val id: String?,
        @SerializedName("booking_id") val bookingId: String?,
        @SerializedName("trainer_id") val trainerId: String?,
        @SerializedName("plan_id") val planId: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("schedule_date") val scheduleDate: String?,
        @SerializedName("isCompleted") val isCompleted: Boolean?,
        @SerializedName("isReschedule") val isReschedule: Boolean?
    )
}
