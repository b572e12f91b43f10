/*
 * Describes the JSON body of a program-details response for Gson. The outer class holds the
 * status, flags, links and schedule of one program, and the nested classes hold its overview
 * blocks, its sessions and each session's per-language video links. Every property is nullable, so
 * a key that is absent from the JSON leaves null and readers must check before use. Properties
 * declared var, such as the bookmark, rating and schedule fields, can be changed in place after
 * parsing, while val properties keep their parsed values.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProgramDetailsDataClass(
    @field:SerializedName("status_code")
    val status_code: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("isPremium")
    val isPremium: Boolean?,
    @field:SerializedName("isRated")
    var isRated: Boolean?,
    @field:SerializedName("isPurchased")
    val isPurchased: Boolean?,
    @field:SerializedName("isBookmarked")
    var isBookmarked: Boolean?,
    @field:SerializedName("isVideoBookmarked")
    val isVideoBookmarked: Boolean?,
    @field:SerializedName("share_link")
    var share_link: String?,
    @field:SerializedName("video_link")
    val video_link: String?,
    @field:SerializedName("videoShare_link")
    val videoShare_link: String?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("level")
    val level: String?,
    @field:SerializedName("session")
    val session: String?,
    @field:SerializedName("amount")
    val amount: String?,
    @field:SerializedName("overview")
    val overview: ArrayList<Overview>?,
    @field:SerializedName("sessions")
    val sessions: ArrayList<Sessions>?,
    @field:SerializedName("scheduleTime")
    var scheduleTime: String?,
    @field:SerializedName("scheduleDay")
    var scheduleDay: ArrayList<ScheduleDayData>?
) {
    /**
     * One block of the program overview. The key paragarph_data is matched exactly as spelled, so
     * correcting its spelling here would stop the paragraph text from being filled.
     */
    data class Overview(
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("paragarph_data")
        val paragarph_data: String?,
        @field:SerializedName("right_image_data")
        val right_image_data: ArrayList<RightImageData>?,
        @field:SerializedName("top_image_data")
        val top_image_data: ArrayList<TopImageData>?
    )

    data class RightImageData(
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("image")
        val image: String?,
        @field:SerializedName("bio")
        val bio: String?
    )

    data class TopImageData(
        @field:SerializedName("image")
        val image: String?,
        @field:SerializedName("bio")
        val bio: String?,
        @field:SerializedName("link")
        val link: String?,
        @field:SerializedName("label")
        val label: String?
    )

    /**
     * One playable session. isRated, isDownload, isBookmarked, isClicked and isVideoPlayed are
     * var, so they can be changed on the parsed object without rebuilding it.
     */
    data class Sessions(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("thumbnail")
        val thumbnail: String?,
        @field:SerializedName("video_url")
        val video_url: String?,
        @field:SerializedName("isAudio")
        val isAudio: Boolean?,
        @field:SerializedName("isRated")
        var isRated: Boolean?,
        @field:SerializedName("isDownload")
        var isDownload: Boolean?,
        @field:SerializedName("gif_url")
        val gif_url: String?,
        @field:SerializedName("language_urls")
        val language_urls: ArrayList<LanguageUrls>?,
        @field:SerializedName("duration")
        val duration: String?,
        @field:SerializedName("share_link")
        val share_link: String?,
        @field:SerializedName("isBookmarked")
        var isBookmarked: Boolean?,
        @field:SerializedName("isLocked")
        val isLocked: Boolean?,
        @field:SerializedName("isClicked")
        var isClicked: Boolean?,
        @field:SerializedName("isVideoPlayed")
        var isVideoPlayed: Boolean?,
        @field:SerializedName("resume_duration")
        val resume_duration: String?,
        @field:SerializedName("description")
        val description: String?
    )

    /**
     * Pairs a title with a video URL, one entry per item in a session's language_urls.
     */
    data class LanguageUrls(
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("video_url")
        val video_url: String?
    )
}
