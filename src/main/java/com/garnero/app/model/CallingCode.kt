/*
 * Holds one country's dial code, flag, ISO code and name, all non-null.
 */
package com.garnero.app.model

data class CallingCode(
    val dialCode: String,
    val flag: String,
    val isoCode: String,
    val name: String
)
