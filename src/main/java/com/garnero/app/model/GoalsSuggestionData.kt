/*
 * Holds a goal-suggestion response, with SerializedName tying each Kotlin property to its JSON key
 * so the two names can differ.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The status, message and result fields are nullable strings, while data is declared as a non-null
 * list of entries.
 */
data class GoalsSuggestionData(
    @SerializedName("status_code") val status_code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: String?,
    @SerializedName("data") val data: ArrayList<Data>
) {
    /**
     * Each entry reads JSON id into suggessionsid and name into title, and every field is
     * nullable.
     */
    data class Data(
        @SerializedName("id") val suggessionsid: String?,
        @SerializedName("name") val title: String?,
        @SerializedName("session") val session: String?,
        @SerializedName("level") val level: String?,
        @SerializedName("image") val image: String?,
    )
}
