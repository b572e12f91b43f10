/*
 * Models a Gson-parsed reschedule response: status fields, the booking, trainer and plan it
 * concerns, and a list of candidate dates, with every field nullable.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RescheduleTimeDataClass(
    @field:SerializedName("status_code")
    val status_code: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("current_date")
    val current_date: String?,
    @field:SerializedName("bookingId")
    val bookingId: String?,
    @field:SerializedName("trainer_id")
    val trainer_id: String?,
    @field:SerializedName("plan_id")
    val planId: String?,
    @field:SerializedName("trainer_name")
    val trainerName: String?,
    @field:SerializedName("total_count")
    val totalCount: String?,
    @field:SerializedName("dates")
    val dates: ArrayList<Dates>?
) {
    /**
     * Each date entry carries day, date and giveDate as sent, while selectedTimeSlot is a var
     * filled from the JSON key "selectedDate", so it can be changed after parsing.
     */
    data class Dates(
        @field:SerializedName("day")
        val day: String?,
        @field:SerializedName("date")
        val date: String?,
        @field:SerializedName("givedate")
        val giveDate: String?,
        @field:SerializedName("selectedDate")
        var selectedTimeSlot: String?,
    )
}
