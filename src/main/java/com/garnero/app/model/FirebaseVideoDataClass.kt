/*
 * Gson model for one media response, with every field nullable. It pairs status_code and message
 * with a program's id, type and name, its bookmark and audio flags, and its gif, video, image and
 * share links.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class FirebaseVideoDataClass(

    @field:SerializedName("status_code")
    val status_code: String?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("programid")
    val programid: String?,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("isBookmarked")
    val isBookmarked: Boolean?,

    @field:SerializedName("isAudio")
    val isAudio: Boolean?,

    @field:SerializedName("gifURL")
    val gifURL: String?,

    @field:SerializedName("videoURL")
    val videoURL: String?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("share_link")
    val share_link: String?

)
