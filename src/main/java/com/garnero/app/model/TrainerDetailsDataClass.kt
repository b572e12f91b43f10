/*
 * Describes, for Gson, a trainer-detail JSON response: status fields and trainer fields at the
 * top, then a list of overview sections, each nesting lists of expertise, language, video-item and
 * review entries. SerializedName binds each property to its JSON key, so renaming a property
 * leaves the key it reads unchanged.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null. isPurchased is a var, so it
 * can be changed after parsing.
 */
data class TrainerDetailsDataClass(
    @SerializedName("status_code")
    val status_code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("isPurchased")
    var isPurchased: Boolean?,
    @SerializedName("ratings")
    val ratings: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("overview")
    val overview: ArrayList<Overview>?
){

    /**
     * title1 is the only field declared non-null. Each nested list may be null independently of
     * the others.
     */
    data class Overview(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title1")
        val title1: String,
        @SerializedName("bio")
        val bio: String?,
        @SerializedName("expertise_data")
        val expertise_data: ArrayList<ExpertiseData>?,
        @SerializedName("language_data")
        val language_data: ArrayList<LanguageData>?,
        @SerializedName("right_image_data")
        val right_image_data: ArrayList<RightImageData>?,
        @SerializedName("review")
        val review: ArrayList<Review>?
    )

    data class ExpertiseData(
        @SerializedName("name")
        var name: String?
    )

    data class LanguageData(
        @SerializedName("name")
        val name: String?
    )

    /**
     * The JSON keys thumbnail and description are read into image and bio, so these property names
     * differ from their keys.
     */
    data class RightImageData(
        @SerializedName("id")
        val id: String?,

        @SerializedName("name")
        val name: String?,
        @SerializedName("isLocked")
        val isLocked: Boolean?,
        @SerializedName("resume_duration")
        val resume_duration: String?,
        @SerializedName("thumbnail")
        val image: String?,
        @SerializedName("description")
        val bio: String?,
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("share_link")
        val share_link: String?,
        @SerializedName("isBookmarked")
        val isBookmarked: Boolean?,
        @SerializedName("video_url")
        val video_url: String?
    )

    /**
     * rating is kept as a String, like ratings on the outer class.
     */
    data class Review(
        @SerializedName("name")
        val name: String?,
        @SerializedName("rating")
        val rating: String?,
        @SerializedName("bio")
        val bio: String?
    )
}
