/*
 * Maps a trainer plan JSON object onto Kotlin properties through Gson, with a nested list of
 * description entries; every field is nullable, so a missing key leaves null.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TrainerPlanDataClass(
    @field:SerializedName("id") val id:String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("session") val session: String?,
    @field:SerializedName("symbol") val symbol: String?,
    @field:SerializedName("duration") val duration: String?,
    @field:SerializedName("amount") val amount: String?,
    @field:SerializedName("about") val about: ArrayList<About>?,
    @field:SerializedName("isPurchased") val isPurchased: Boolean?,
    @field:SerializedName("isBestValue") val isBestValue: Boolean?
) {
    /**
     * Each entry wraps one description string from the plan's about list.
     */
    data class About(
        @field:SerializedName("description") val description: String?
    )
}
