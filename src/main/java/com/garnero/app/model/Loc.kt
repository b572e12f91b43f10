/*
 * Plain location record in which every field is a non-null String, including latitude and
 * longitude.
 */
package com.garnero.app.model

data class Loc(
    val city: String,
    val countryCode: String,
    val latitude: String,
    val longitude: String,
    val postalCode: String,
    val regionCode: String,
    val timezone: String
)
