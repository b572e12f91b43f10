/*
 * Gson-mapped question and answer pair; ans is mutable, so editing it changes equals and hashCode.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class TrainerQueryData(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("question") val question: String?,
    @field:SerializedName("ans") var ans: String?
)
