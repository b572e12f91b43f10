package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * One yoga search result. An empty or missing status_code on the first element means the list
 * carries results.
 */
data class SearchYogaData(
    @field:SerializedName("status_code")
    val status_code: String?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("image")
    val image: String?
)
