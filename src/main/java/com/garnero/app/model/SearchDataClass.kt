/*
 * One search result as Gson parses it: id, image, level and session strings plus isPremium and
 * isAudio flags, all nullable, each under the JSON key of the same name.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class SearchDataClass(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("isPremium")
    val isPremium: Boolean?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("level")
    val level: String?,
    @field:SerializedName("isAudio")
    val isAudio: Boolean?,
    @field:SerializedName("session")
    val session: String?

)
