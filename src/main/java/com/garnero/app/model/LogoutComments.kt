/*
 * Gson-mapped comment option in which isSelected is the only var, so it can be flipped after
 * parsing.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class LogoutComments(
    @SerializedName("id")val id: String?,
    @SerializedName("isSelected")var isSelected: Boolean?,
    @SerializedName("comment")val comment: String?
)
