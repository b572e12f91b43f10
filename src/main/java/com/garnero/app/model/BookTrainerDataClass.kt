/*
 * Describes the trainer booking reply as Gson reads it: top-level status, trainer and video
 * fields, then two lists of tagged blocks. Overview blocks and Sessions entries each carry a type
 * string, and only the lists that match that type are expected to be filled, so readers should
 * pick a field by type rather than by which list is non-null. The nested item classes are reached
 * only through those lists. The plan fields at the end default to null, so the class can also be
 * built in code without them.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson response model for the trainer booking screen. Every field is nullable because Gson leaves
 * absent keys null; isVideoBookmarked is a var so the bookmark toggle can update it in place.
 */
data class BookTrainerDataClass(
    @field:SerializedName("status_code")
    val status_code: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("ratings")
    val ratings: String?,
    @field:SerializedName("video_url")
    val video_url: String?,
    @field:SerializedName("isVideoBookmarked")
    var isVideoBookmarked: Boolean?,
    @field:SerializedName("overview")
    val overview: ArrayList<Overview>?,
    @field:SerializedName("sessions")
    val sessions: ArrayList<Sessions>?,
    /** The booked plan: its id, booking number and the sessions still to book. */
    @field:SerializedName("plan_id")
    val plan_id: String? = null,
    @field:SerializedName("planBookingNo")
    val planBookingNo: String? = null,
    @field:SerializedName("total_count")
    val totalCount: String? = null
) {
    /**
     * One overview block; type is "paragraph" (bio), "rightImage" (right_image_data) or
     * "schedule" (scheduleDate, scheduleTime, dates).
     */
    data class Overview(
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("bio")
        val bio: String?,
        @field:SerializedName("schedule_date")
        val scheduleDate: String?,
        @field:SerializedName("scheduleTime")
        val scheduleTime: ArrayList<ScheduleTime>?,
        @field:SerializedName("dates")
        val dates: ArrayList<Dates>?,
        @field:SerializedName("right_image_data")
        val right_image_data: ArrayList<RightImageData>?
    )

    /**
     * selectedTimeSlot is a var mapped to "selectedDate" like the other Dates models, so the
     * booking screen can set it after parsing.
     */
    data class Dates(
        @field:SerializedName("selectedDate")
        var selectedTimeSlot: String?,
        @field:SerializedName("day")
        val day: String? = null,
        @field:SerializedName("date")
        val date: String? = null,
        @field:SerializedName("givedate")
        val giveDate: String? = null
    )

    /**
     * A single time label inside a schedule block; Gson fills only name and drops any other key of
     * the item.
     */
    data class ScheduleTime(
        @field:SerializedName("name")
        val name: String?
    )

    /**
     * type "Language" carries language_data, type "Expertise" carries expertise_data.
     */
    data class Sessions(
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("language_data")
        val language_data: ArrayList<LanguageData>?,
        @field:SerializedName("expertise_data")
        val expertise_data: ArrayList<ExpertiseData>?
    )

    /**
     * An expertise entry of an Expertise session is just its name. It stays a separate type from
     * LanguageData even though the shape is the same, so the two lists cannot be mixed up.
     */
    data class ExpertiseData(
        @field:SerializedName("name")
        val name: String?
    )

    /**
     * A language entry of a Language session, holding only its name.
     */
    data class LanguageData(
        @field:SerializedName("name")
        val name: String?
    )

    /**
     * A video card of a rightImage block. Unlike the parent's isVideoBookmarked, isBookmarked here
     * is a val, so a changed bookmark state needs a copy of the item. A null flag means the key
     * was absent, not false.
     */
    data class RightImageData(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("isLocked")
        val isLocked: Boolean?,
        @field:SerializedName("thumbnail")
        val thumbnail: String?,
        @field:SerializedName("description")
        val description: String?,
        @field:SerializedName("duration")
        val duration: String?,
        @field:SerializedName("share_link")
        val share_link: String?,
        @field:SerializedName("isBookmarked")
        val isBookmarked: Boolean?,
        @field:SerializedName("video_url")
        val video_url: String?
    )
}
