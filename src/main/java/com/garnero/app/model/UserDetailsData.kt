/*
 * Holds one user's profile as Gson reads it from a JSON response, with each constructor parameter
 * filled from the key named in its @SerializedName. The response status fields (status_code,
 * title, message) sit in the same flat object as the user fields. Nearly every field is a nullable
 * String, so callers must handle null, and flags such as isFacebook and isGoogle are text rather
 * than Booleans.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: "title" fills result and "user_type" fills usertype.
 * isDownloadEnabled is the only non-null field and defaults to false when the object is built in
 * Kotlin. goals arrives as a list of strings, and level is a nullable Int.
 */
data class UserDetailsData(@SerializedName("status_code")
                           val status_code: String?,

                           @SerializedName("title")
                           val result: String?,

                           @SerializedName("message")
                           val message: String?,

                           @SerializedName("user_id")
                         val user_id: String?,

                           @SerializedName("name")
                         val name: String?,

                           @SerializedName("email")
                         val email: String?,

                           @SerializedName("mobile")
                         val mobile: String?,

                           @SerializedName("corporate_details")
                         val corporateDetails: String?,

                            @SerializedName("corporate_name")
                            val corporateName: String?,

                            @SerializedName("corporate_image")
                            val corporateImage: String?,

                            @SerializedName("date_of_birth")
                         val date_of_birth: String?,

                           @SerializedName("gender")
                         val gender: String?,

                           @SerializedName("country")
                         val country: String?,

                           @SerializedName("country_code")
                         val country_code: String?,

                           @SerializedName("login_type")
                         val login_type: String?,

                           @SerializedName("user_type")
                         val usertype: String?,

                           @SerializedName("isFacebook")
                         val isFacebook: String?,

                           @SerializedName("isGoogle")
                         val isGoogle: String?,

                           @SerializedName("isDownloadEnabled")
                         val isDownloadEnabled: Boolean = false,

                           @SerializedName("goals")
                         val goals: List<String>?,

                           @SerializedName("level")
                         val level: Int?)
