/*
 * Gson model for a filter payload: titled filter groups, each holding "filter_data" options that
 * carry an id, a name and a selection flag.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class FilterDataClass(

    @field:SerializedName("filter")
    val filter: ArrayList<Filter>?

) {
    data class Filter(

        @field:SerializedName("title")
        val title: String?,

        @field:SerializedName("filter_data")
        val filterData: ArrayList<FilterData>?

    )

    data class FilterData(

        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("name")
        val name: String?,

        @field:SerializedName("isSelected")
        var isSelected: Boolean?
    )

}
