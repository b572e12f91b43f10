/*
 * Describes a Gson-parsed recommendation section: its type, its title and a nullable list of
 * trainer entries, with every field nullable.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class RecommendationDataClass(
    @field:SerializedName("type")
    val type: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("trainer_data")
    val trainerData: List<TrainerData>?
){
    /**
     * The JSON key "name" fills the property title here, so code that reads title gets the
     * trainer's name.
     */
    data class TrainerData(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("trainertoken")
        val trainertoken: String?,
        @field:SerializedName("name")
        val title: String?,
        @field:SerializedName("image")
        val image: String?,
        @field:SerializedName("category_name")
        val category_name: String?,
    )
}
