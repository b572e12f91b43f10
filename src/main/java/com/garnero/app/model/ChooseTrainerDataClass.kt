/*
 * Gson-parsed group with a type, a title and an optional list of categories.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ChooseTrainerDataClass(
    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("category_data")
    val categoryData: ArrayList<CategoryData>?
) {

    /**
     * isSelected is the only var, so a category's selection can change after parsing while its
     * other properties stay fixed.
     */
    data class CategoryData(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("image")
        val image: String?,
        @field:SerializedName("isSelected")
        var isSelected: Boolean?
    )
}
