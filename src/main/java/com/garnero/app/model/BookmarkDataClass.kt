/*
 * Holds one bookmarked item parsed by Gson, which matches each field to the key in its
 * SerializedName annotation.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key absent from the JSON leaves that property null.
 */
data class BookmarkDataClass(

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("isPremium")
    val isPremium: Boolean?,

    @field:SerializedName("isAudio")
    val isAudio: Boolean?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("level")
    val level: String?,

    @field:SerializedName("session")
    val session: String?,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("video_url")
    val video_url: String?,

    @field:SerializedName("share_link")
    val share_link: String?,

    @field:SerializedName("gif_url")
    val gif_url: String?
)
