/*
 * Shows one trainer and sells that trainer's plans through Razorpay. The trainer id comes from the
 * launching intent and the user id is reloaded on every start. Details are either fetched through
 * TrainerDetailsCallback or taken from the first entry cached in AppUtils. The purchase button
 * acts on its label: one label lists AppUtils.trainerPlans in a bottom sheet, where picking a plan
 * records planId and amount and checks the plan through OrderPaymentCallback; the other label
 * opens the booking screen. Razorpay reports back to onPaymentSuccess or onPaymentError, and the
 * success path sends the stored plan, amount and order id to the server.
 */
package com.garnero.app.trainersection

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.garnero.app.R
import app.api.ApiClient
import app.trainer.adapter.TrainerBottomSheetAdapter
import app.trainer.adapter.TrainerDetailsBackClickListener
import app.trainer.adapter.TrainerDetailsCallback
import app.trainer.adapter.TrainerPaymentCallback
import app.trainer.adapter.TrainerTitleAdapter
import app.util.DebouncedClickListener
import app.util.RecyclerItemTouchListener
import app.util.SharedPrefUtils
import app.util.AppUtils
import app.trainer.adapter.OrderPaymentCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONException

//<editor-fold desc="Trainer Details Activity section">
class TrainerDetailsActivity : AppCompatActivity(), PaymentResultWithDataListener {

    /**
     * Public JvmFields, so other classes, including Java ones, can read and write them directly.
     * trainerId comes from the intent extra "value". planId and amount are set when a plan is
     * chosen and are reused by onPaymentSuccess and by the booking intent.
     */
    @JvmField var trainerId: String? = ""
    @JvmField var userId: String = ""
    @JvmField var planId: String = ""
    @JvmField var amount: String = ""
    /**
     * orderId is only read in this class, as razorpay_order_id in onPaymentSuccess. It stays empty
     * unless something else assigns it.
     */
    @JvmField var orderId: String = ""

    companion object {
        // Default value constants
        const val DEFAULT_VALUE = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing trainerDetailsLoadedFlag makes the next onStart fetch trainer details again
        // instead of reusing the cached ones.
        AppUtils.trainerDetailsLoadedFlag = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trainer_details)
        val value = this.intent.extras
        // extras!! throws if the activity was started without extras. If "value" is missing,
        // getString gives null, and Gson's addProperty then sends trainer_id as JSON null.
        trainerId = value!!.getString("value")
        AppUtils.downloadingId = ""
        // Buy now on click listener
         findViewById<MaterialButton>(R.id.purchaseNow).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                val value = findViewById<MaterialButton>(R.id.purchaseNow).text.toString()
                if (value.trim() == resources.getString(R.string.purchase_now)) {
                    // The plan list is read from AppUtils at tap time, so it shows whatever was
                    // last stored there. An empty list only shows a toast.
                    val plans = AppUtils.trainerPlans
                    if (plans.isNotEmpty()) {
                        val dialog = BottomSheetDialog(this@TrainerDetailsActivity)
                        dialog.setContentView(layoutInflater.inflate(R.layout.trainer_bottom_sheet_adapter, null))
                        dialog.setCancelable(true)
                        val recyclerView =
                            dialog.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!
                        recyclerView.adapter = TrainerBottomSheetAdapter(
                            this@TrainerDetailsActivity,
                            plans
                        )
                        recyclerView.addOnItemTouchListener(
                            RecyclerItemTouchListener(this@TrainerDetailsActivity,
                                recyclerView, object : RecyclerItemTouchListener.OnItemClickListener {
                                    override fun onItemClick(view: View, position: Int) {
                                        // userId is loaded from preferences in onStart, so an
                                        // empty value means no stored login, and the purchase
                                        // stops with a prompt to sign up or log in.
                                        if (userId.isNotEmpty()) {
                                            dialog.dismiss()
                                            // The plan's id, amount and session must be non-null,
                                            // or the !! throws. planId and amount are kept in
                                            // fields because onPaymentSuccess sends them later.
                                            planId = plans[position].id!!
                                            amount = plans[position].amount!!
                                            val session = plans[position].session!!
                                            val request = JsonObject()

                                            try {
                                                request.addProperty("plan_id", planId)
                                                request.addProperty("trainer_id", trainerId)
                                                request.addProperty("session", session)
                                                request.addProperty("userid", userId)
                                            } catch (e: JSONException) {
                                                e.printStackTrace()
                                            }
                                            // The result of the plan check is handled by
                                            // OrderPaymentCallback, which receives this activity.
                                            ApiClient.createApi().checkAvailablePlan(request)
                                                .enqueue(OrderPaymentCallback(this@TrainerDetailsActivity))

                                        } else {
                                            AppUtils.showToast(
                                                this@TrainerDetailsActivity,
                                                resources.getString(R.string.kindly_signup_or_login)
                                            )
                                        }

                                    }

                                    override fun onItemLongClick(view: View, position: Int) {
                                        // Handle long click if needed
                                    }
                                })
                        )
                        dialog.show()
                    } else {
                        AppUtils.showToast(
                            this@TrainerDetailsActivity,
                            resources.getString(R.string.currently_no_plans_for_this_trainer)
                        )
                    }
                }
                // A bought plan (label `purchased`) opens the booked-plan screen instead.
                else if (value.trim() == resources.getString(R.string.purchased)) {
                    // planId is the plan picked earlier in this same activity instance, or empty
                    // if none has been picked since it was created.
                    startActivity(android.content.Intent(this@TrainerDetailsActivity, BookingTrainerActivity::class.java)
                        .putExtra("value", trainerId).putExtra("planId", planId))
                }
            }
        })



        // Back button section
         findViewById<AppCompatImageButton>(R.id.back).setOnClickListener(
            TrainerDetailsBackClickListener(
                this
            )
        )
    }

    override fun onPaymentSuccess(p0: String?, p1: PaymentData?) {
        // If Razorpay passes no PaymentData, toString on the null gives the text "null", and that
        // text is sent as the signature.
        val signature = p1?.signature.toString()
        val request = JsonObject()

        try {
            request.addProperty("userid", userId)
            request.addProperty("plan_id", planId)
            request.addProperty("amount", amount)
            // p0 is the payment id from Razorpay, and it fills both trans_id and
            // razorpay_payment_id.
            request.addProperty("trans_id", p0)
            request.addProperty("trainer_id", trainerId)
            request.addProperty("razorpay_signature", signature)
            request.addProperty("razorpay_payment_id", p0)
            request.addProperty("razorpay_order_id", orderId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The loading indicator is shown before the request is enqueued, and nothing in this
        // method hides it.
        AppUtils.showLoading(this, true)
        ApiClient.createApi().livePlanPaymentComplete(request).enqueue(TrainerPaymentCallback(this))

    }

    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {
        // A failed payment only shows a toast. No request is sent, and planId and amount keep
        // their values until the next plan choice overwrites them.
        AppUtils.showToast(this, "Payment Failed")
    }

    override fun onStart() {
        super.onStart()

        //fetching userId from shared preferences
        userId = SharedPrefUtils.loadSharedPrefData(this).userId.toString()

        // An empty trainerDetailsLoadedFlag means no details are cached, so they are fetched from
        // the server. Otherwise the first cached entry fills the screen, and it must exist and
        // have non-null image, name, ratings and overview, or the !! throws.
        if (AppUtils.trainerDetailsLoadedFlag.isEmpty()) {
            // The server response goes to TrainerDetailsCallback together with this activity.
            AppUtils.showLoading(this, true)
            val request = JsonObject()
            try {
                request.addProperty("trainer_id", trainerId)
                request.addProperty("userid", userId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ApiClient.createApi().getTrainerDetails(request)
                .enqueue(TrainerDetailsCallback(this))

        } else {

            Glide.with(this)
                .load(AppUtils.trainerDetails[DEFAULT_VALUE].image!!)
                .into(findViewById<AppCompatImageView>(R.id.image))



             findViewById<MaterialTextView>(R.id.titlee).text =
                AppUtils.trainerDetails[DEFAULT_VALUE].name!!


//setting feedback value
             findViewById<MaterialTextView>(R.id.title1).text =
            AppUtils.trainerDetails[DEFAULT_VALUE].ratings!!

            //Adding overview value
            val recyclerView = findViewById<RecyclerView>(R.id.trainerRecyclerView)

            recyclerView.adapter= TrainerTitleAdapter(this, AppUtils.trainerDetails[DEFAULT_VALUE].overview!!)



        }
    }


}

//</editor-fold>
