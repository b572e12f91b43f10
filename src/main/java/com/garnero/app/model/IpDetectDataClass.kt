/*
 * Groups the client IP with its country, currency, calling code, location and a showOtp flag, all
 * declared non-null.
 */
package com.garnero.app.model

data class IpDetectDataClass(
    val callingCode: CallingCode,
    val clientIp: String,
    val country: String,
    val currency: String,
    val loc: Loc,
    val showOtp: Boolean
)
