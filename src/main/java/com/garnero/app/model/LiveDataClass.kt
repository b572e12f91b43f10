/*
 * Describes a live-class payload as Gson-mapped data classes. LiveDataClass holds lists of
 * banners, enrolled items, dates, filters and plans, each a nested type. Gson fills each field by
 * its @field:SerializedName key, so the annotation string, not the Kotlin name, has to match the
 * JSON. Every property is nullable, so an absent key leaves null for callers to check.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

data class LiveDataClass(
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("current_date") val current_date: String?,
    @field:SerializedName("banner_data") val banner_data: ArrayList<BannerData>?,
    @field:SerializedName("enrolled_data") val enrolled_data: ArrayList<EnrolledData>?,
    @field:SerializedName("dates") val dates: ArrayList<Dates>?,
    @field:SerializedName("filter") val filter: ArrayList<Filter>?,
    @field:SerializedName("plan_data") val plan_data: List<PlanData>?,
) {
    /**
     * The language property is read from the key spelled languge; the annotation must keep that
     * spelling for the value to be filled.
     */
    data class BannerData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("button_label") val button_label: String?,
        @field:SerializedName("instructor") val instructor: String?,
        @field:SerializedName("duration") val duration: String?,
        @field:SerializedName("isEnrolled") val isEnrolled: Boolean?,
        @field:SerializedName("level") val level: String?,
        @field:SerializedName("languge") val language: String?,
        @field:SerializedName("link") val link: String?,
        @field:SerializedName("class_type") val class_type: String?
    )

    data class EnrolledData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("time") val time: String?,
        @field:SerializedName("isEnrolled") val isEnrolled: Boolean?,
        @field:SerializedName("languge") val language: String?,
        @field:SerializedName("class_type") val class_type: String?
    )

    /**
     * The date and givedate values stay as raw strings, with no parsing or format check here.
     */
    data class Dates(
        @field:SerializedName("day") val day: String?,
        @field:SerializedName("date") val date: String?,
        @field:SerializedName("givedate") val giveDate: String?

    )

    data class Filter(
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("filter_data") val filterData: ArrayList<FilterData>?

    )

    /**
     * isSelected is the only var here, so a choice can be flipped after parsing; since it sits in
     * the data-class constructor, equals and hashCode change with it.
     */
    data class FilterData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("isSelected") var isSelected: Boolean?,
        @field:SerializedName("name") val name: String?
    )


    /**
     * starting_price is kept as a String, so callers must parse it before any arithmetic.
     */
    data class PlanData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("plan_name") val plan_name: String?,
        @field:SerializedName("description") val description: String?,
        @field:SerializedName("starting_price") val starting_price: String?,
        @field:SerializedName("image") val image: String?
    )

}
