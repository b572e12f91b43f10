package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * One section of the program/session search response. statusCode "200" carries program_result;
 * "400" carries a message to show instead. All fields are nullable because Gson leaves absent keys
 * null.
 */
data class SearchMultipleClass(
    @field:SerializedName("status_code")
    val statusCode: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("program_result")
    val program_result: ArrayList<ProgramResult>?
) {
    /**
     * A program (programType "program") or a single session (programType "session").
     */
    data class ProgramResult(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("image")
        val image: String?,
        @field:SerializedName("description")
        val description: String?,
        @field:SerializedName("level")
        val level: String?,
        @field:SerializedName("session")
        val session: String?,
        @field:SerializedName("program_type")
        val programType: String?,
        @field:SerializedName("isAudio")
        val isAudio: Boolean?,
        @field:SerializedName("isPremium")
        val isPremium: Boolean?,
        @field:SerializedName("isLocked")
        val isLocked: Boolean?,
        @field:SerializedName("isBookmarked")
        val isBookmarked: Boolean?,
        @field:SerializedName("video_url")
        val video_url: String?,
        @field:SerializedName("gif_url")
        val gif_url: String?,
        @field:SerializedName("share_link")
        val share_link: String?
    )

    /**
     * A per-language alternative video, keyed by title (used by the player's language list).
     */
    data class LanguageUrls(
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("video_url")
        val video_url: String?
    )
}
