package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * One titled group of the user's plans for the My Garnero plans list. Built locally from a
 * MyPlanDataClass response (title plus its data list); the annotations keep it Gson-compatible.
 */
data class PlansDataClassNew(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("plan_data")
    val plan_data: ArrayList<MyPlanData>?
)
