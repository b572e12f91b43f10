/*
 * Gson-mapped data holder for a response with a status code, title, booking number, count,
 * schedule date, trainer name and a list of dated entries; the JSON key "title" fills the property
 * named result.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class LivePaymentComplete(

    @SerializedName("status_code") val status_code: String?,
    @SerializedName("title") val result: String?,
    @SerializedName("planBookingNo") val planBookingNo: String?,
    @SerializedName("total_count") val totalCount: String?,
    @SerializedName("schedule_date") val scheduleDate: String?,
    @SerializedName("trainer_name") val trainerName: String?,
    @SerializedName("dates") val dates: java.util.ArrayList<Dates>?
) {
    /**
     * selectedTimeSlot is the only var here, so it can be changed after parsing, and it is read
     * from the JSON key selectedDate.
     */
    data class Dates(
        @SerializedName("day") val day: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("givedate") val giveDate: String?,
        @SerializedName("selectedDate") var selectedTimeSlot: String?
    )
}
