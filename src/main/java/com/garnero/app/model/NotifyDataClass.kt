/*
 * Gson model: a title plus a list of notification entries, each read as NotifyData.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class NotifyDataClass(
    @SerializedName("title")
    val title: String?,
    @SerializedName("notify_data")
    val notifyData: ArrayList<NotifyData>?
) {
    /**
     * isON is a var, so an entry can be toggled after parsing.
     */
    data class NotifyData(
        @SerializedName("id")
        val id: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("isON")
        var isON: Boolean?
    )
}
