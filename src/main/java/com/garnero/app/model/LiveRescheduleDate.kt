/*
 * Gson-mapped reschedule response: header fields as nullable strings plus an optional list of
 * nested Dates entries.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class LiveRescheduleDate(
    @SerializedName("status_code") val status_code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("total_count") val totalCount: String?,
    @SerializedName("schdule_date") val scheduleDate: String?,
    @SerializedName("dates") val dates: ArrayList<Dates>?
    ) {
    /**
     * selectedTimeSlot, read from the "selectedDate" key, is the only var, so it can change after
     * parsing.
     */
    data class Dates(
        @SerializedName("day") val day: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("givedate") val giveDate: String?,
        @SerializedName("selectedDate") var selectedTimeSlot: String?
    )
}
