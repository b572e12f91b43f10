/*
 * Describes the JSON shape of a goals response for Gson. It is one top-level object with a type, a
 * title and four optional lists, and each list holds its own nested record type. Every property is
 * nullable, so a key missing from the JSON leaves that value null and callers must check it before
 * use.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class GoalsDataClass(

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("tips_data")
    val tipsData: ArrayList<TipsData>?,

    @field:SerializedName("progress_data")
    val progressData: ArrayList<ProgressData>?,

    @field:SerializedName("goals_data")
    val goalsData: ArrayList<GoalsData>?,

    @field:SerializedName("resumed_data")
    val resumedData: ArrayList<ResumedData>?,
    ) {

    /**
     * Nested Kotlin classes are static by default, so Gson can build these records without an
     * outer GoalsDataClass instance.
     */
    data class TipsData(

        @field:SerializedName("image")
        val image: String?,

        @field:SerializedName("content")
        val content: String?,

        @field:SerializedName("bg_color")
        val bgColor: String?,
    )

    /**
     * Colours and time arrive as plain strings, and nothing here parses or checks them.
     */
    data class ProgressData(

        @field:SerializedName("content")
        val content: String?,

        @field:SerializedName("type")
        val type: String?,

        @field:SerializedName("top_color")
        val topColor: String?,

        @field:SerializedName("bottom_color")
        val bottomColor: String?,

        @field:SerializedName("time")
        val time: String?,
        )

    data class GoalsData(

        @field:SerializedName("goalid")
        val goalid:String?,

        @field:SerializedName("goalname")
        val goalname: String?,

        @field:SerializedName("goalimage")
        val goalimage: String?,
    )

    /**
     * isBookmarked and isAudio are boxed Boolean?, so an absent key stays null rather than
     * becoming false.
     */
    data class ResumedData(

        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("isBookmarked")
        val isBookmarked: Boolean?,

        @field:SerializedName("isAudio")
        val isAudio: Boolean?,

        @field:SerializedName("name")
        val name: String?,

        @field:SerializedName("trainer_name")
        val trainer_name: String?,

        @field:SerializedName("session")
        val session: String?,

        @field:SerializedName("duration")
        val duration: String?,

        @field:SerializedName("resume_duration")
        val resume_duration: String?,

        @field:SerializedName("share_link")
        val share_link: String?,

        @field:SerializedName("video_url")
        val video_url: String?,

        @field:SerializedName("gif_url")
        val gif_url: String?,

        @field:SerializedName("image")
        val image: String?,

        @field:SerializedName("type")
        val type: String?,
    )

}
