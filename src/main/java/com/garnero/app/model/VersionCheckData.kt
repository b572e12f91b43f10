/*
 * Carries version-check prompt fields read by Gson; every property is nullable, so keys missing
 * from the JSON stay null.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class VersionCheckData (
    @SerializedName("isForceUpdate") val isForceUpdate:Boolean?,
    @SerializedName("app_link") val app_link:String?,
    @SerializedName("title") val title:String?,
    @SerializedName("description") val description:String?,
    @SerializedName("button_title") val button_title:String?
)
