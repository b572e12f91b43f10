/*
 * One schedule day entry; marked is mutable and is filled from the JSON key "isSelceted".
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class ScheduleDayData(
        @field:SerializedName("id")
        var id: String?,
        @field:SerializedName("day")
        var day: String?,
        @field:SerializedName("isSelceted")
        var marked: Boolean?,
)
