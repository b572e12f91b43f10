/*
 * Gson model that pairs a "goals" list with a "levels" list. Each item carries an id, a name and a
 * selection flag, and goals also carry an image.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class GoalsData(

    @field:SerializedName("goals")
    val goal: ArrayList<Goal>,

    @field:SerializedName("levels")
    val level: ArrayList<Level>
) {

    data class Goal(

        @field:SerializedName("goalid")
        val id: String?,

        @field:SerializedName("goalimage")
        val image: String?,

        @field:SerializedName("goalname")
        val name: String?,

        @field:SerializedName("isSelected")
        var boolean: Boolean?

    )

    data class Level(

        @field:SerializedName("levelid")
        val id: String?,

        @field:SerializedName("levelname")
        val name: String?,

        @field:SerializedName("isSelected")
        var boolean: Boolean?

    )

}
