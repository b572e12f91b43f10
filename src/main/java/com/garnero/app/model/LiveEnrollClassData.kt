/*
 * Holds a Gson-parsed response for a live class. It carries the status fields, the class details
 * and a list of overview sections, and each section can hold paragraph text and two kinds of image
 * lists. Every property is nullable, so a missing JSON key leaves it null. isRated is a var, so it
 * can be changed after parsing.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * JSON keys mix snake_case and camelCase, and each SerializedName maps its key onto the property.
 * For example, "isEnrolled" fills enroll and "startTime" fills StartTime, so renaming a property
 * is harmless but changing an annotation string breaks parsing.
 */
data class LiveEnrollClassData(
    @SerializedName("status_code")
    val status_code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("isRated")
    var isRated:Boolean?,

    @SerializedName("class_title")
    val classTitle: String?,

    @SerializedName("class_desc")
    val classDesc: String?,

    @SerializedName("share_link")
    val shareLink: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("video_url")
    val videoUrl: String?,

    @SerializedName("date_time")
    val date_time: String?,

    @SerializedName("class_start_at")
    val classStartAt: String?,

    @SerializedName("startTime")
    val StartTime: String?,

    @SerializedName("level")
    val level: String?,
    @SerializedName("session")
    val session: String?,

    @SerializedName("isEnrolled")
    val enroll: Boolean?,
    @SerializedName("startclass")
    val startClass: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("past_hours")
    val pastHours: String?,
    @SerializedName("trainer_name")
    val trainerName: String?,
    @SerializedName("class_genre")
    val classGenre: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("overview")
    val overview: ArrayList<Overview>?,


){

    /**
     * Has one overview section: type is a plain string, and the paragraph and image lists are each
     * nullable, so a section may carry any mix of them; "paragarph_data" must keep matching the
     * JSON key.
     */
    data class Overview(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("paragarph_data")
        val paragarph_data: String?,
        @SerializedName("right_image_data")
        val right_image_data: ArrayList<RightImageData>?,
        @SerializedName("top_image_data")
        val top_image_data: ArrayList<TopImageData>?,
    )
    /**
     * Has an entry for top_image_data, which adds link and label beyond the image and bio that
     * RightImageData also carries.
     */
    data class TopImageData(
        @SerializedName("image")
        val image: String?,
        @SerializedName("bio")
        val bio: String?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("label")
        val label: String?,
    )
    /**
     * Has an entry for right_image_data, with a name, an image and a bio.
     */
    data class RightImageData(
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("bio")
        val bio: String?,

        )
}
