/*
 * Result of a coupon check, parsed by Gson into nullable strings.
 */
package com.garnero.app.model

import com.google.gson.annotations.SerializedName

/**
 * Wire keys differ from property names here: coupanid fills couponId, discountamount fills
 * discountPercent and newamount fills discountAmount.
 */
data class CouponCodeData(

	@field:SerializedName("status_code")
	val statusCode: String?,

	@field:SerializedName("result")
	val result: String?,

	@field:SerializedName("razorpaycode")
	val razorpaycode: String?,

	@field:SerializedName("inappcode")
	val inappcode: String?,

	@field:SerializedName("coupanid")
	val couponId: String?,

	@field:SerializedName("discountamount")
	val discountPercent: String?,

	@field:SerializedName("newamount")
	val discountAmount: String?

)
