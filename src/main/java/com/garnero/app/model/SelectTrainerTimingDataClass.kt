/*
 * Gson maps a title and a list of entries, each with an id, a name and four flags.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SelectTrainerTimingDataClass(
    @SerializedName("title")
    val title: String?,
    @SerializedName("time_date")
    val timeDate: ArrayList<TimeDate>?
) {
    /**
     * The flags are var, so they can change after parsing, while id and name stay fixed.
     */
    data class TimeDate(
        @SerializedName("id")
        val id: String?,
        @SerializedName("isSelected")
        var isSelected: Boolean?,
        @SerializedName("myBookmarked")
        var myBookmarked: Boolean?,
        @SerializedName("isBookmarked")
        var isBookmarked: Boolean?,
        @SerializedName("isEditable")
        var isEditable: Boolean?,
        @SerializedName("name")
        val name: String?
    )
}
