/*
 * Groups thirteen nullable strings for one user's profile and login details; even flag-like fields
 * such as isGoogle are strings.
 */
package com.garnero.app.model

data class SharedPrefData(
    val userNumber: String?,
    val userName: String?,
    val userId: String?,
    val userEmail: String?,
    val userDob: String?,
    val userGender: String?,
    val userCountry: String?,
    val userCountrycode: String?,
    val userLogin_type: String?,
    val userLoginTaken: String?,
    val corporateUser: String?,
    val isFacebook: String?,
    val isGoogle: String?
)
