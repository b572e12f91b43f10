/*
 * Describes one booked plan as Gson reads it from JSON, each property bound to the key named in
 * its annotation.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Both dates and starting_price stay strings, so callers parse them; every property is a val, so
 * marking a slot selected needs copy() with a new isSlotSelected.
 */
data class MyPlanData(
    @SerializedName("description_one")
    val description_one : String,
    @SerializedName("description_two")
    val description_two : String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image : String,
    @SerializedName("planBookingNo")
    val planBookingNo : String,
    @SerializedName("plan_end_date")
    val plan_end_date : String,
    @SerializedName("plan_id")
    val plan_id: String,
    @SerializedName("plan_name")
    val plan_name: String,
    @SerializedName("plan_start_date")
    val plan_start_date : String,
    @SerializedName("starting_price")
    val starting_price: String,
    @SerializedName("trainer_id")
    val trainer_id : String,
    @SerializedName("trainer_name")
    val trainer_name : String,
    @SerializedName("type")
    val type : String,
    @SerializedName("isSlotSelected")
    val isSlotSelected : Boolean ,
    @SerializedName("slotTitle")
    val slotTitle : String
)
