/*
 * Shows and edits the signed-in user's profile and offers logout or login. onCreate reads the
 * stored profile from SharedPrefUtils into string fields, fills the form, wires the field
 * listeners, and picks the logged-in or logged-out layout by whether userId is empty. The continue
 * button checks the form in a fixed order and, when every check passes, sends an updateProfile
 * request whose reply goes to ProfileUpdateCallback. The logout link opens a bottom sheet listing
 * AppUtils.logoutComments, and its confirm button is a LogoutConfirmListener. The comments list is
 * requested at the end of onCreate through LogoutCommentsCallback.
 */
package com.garnero.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.hbb20.CountryCodePicker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.garnero.app.BuildConfig
import com.garnero.app.R
import com.garnero.app.localstorage.LocalDatabase
import com.garnero.app.splashloginsignup.LoginActivity
import com.garnero.app.utility.GarneroApplication
import app.analytics.AnalyticsService
import app.api.ApiClient
import app.data.db.DownloadsViewModel
import app.data.db.DownloadsViewModelFactory
import app.loginredirect.ProgramDetailViewModel
import app.loginredirect.ProgramViewModelFactory
import app.profile.update.CloseGenderOptionsListener
import app.profile.update.EnableEditFieldsListener
import app.profile.update.GeneratedComponentActivity
import app.profile.update.HideGenderOptionsListener
import app.profile.update.LogoutCommentsAdapter
import app.profile.update.LogoutCommentsCallback
import app.profile.update.OpenDatePickerListener
import app.profile.update.ProfileUpdateCallback
import app.profile.update.SelectCountryListener
import app.profile.update.ShowGenderOptionsListener
import app.repository.ProgramRepository
import app.util.AppUtils
import app.util.DebouncedClickListener
import app.util.SharedPrefUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.Calendar
import org.json.JSONException

class ProfileActivity : GeneratedComponentActivity() {

    @JvmField var userName: String = ""
    @JvmField var userEmail: String = ""
    @JvmField var userNumber: String = ""
    @JvmField var userId: String = ""
    @JvmField var userDob: String = ""
    @JvmField var userGender: String = ""
    @JvmField var userCountry: String = ""
    @JvmField var userCountryCode: String = ""
    @JvmField var loginTaken: String = ""
    lateinit var analyticsService: AnalyticsService
    lateinit var profileViewModel: ProgramDetailViewModel
    lateinit var mixpanel: MixpanelAPI
    /**
     * The viewModels delegate creates this lazily on first access, with a factory built from the
     * application's cache.
     */
    val viewModel: DownloadsViewModel by viewModels {
        DownloadsViewModelFactory((application as GarneroApplication).cache)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        CoroutineScope(Job())
        // The downloads database is built once and shared through LocalDatabase.INSTANCE
        if (LocalDatabase.INSTANCE == null) {
            synchronized(LocalDatabase::class) {
                LocalDatabase.INSTANCE = Room.databaseBuilder(applicationContext, LocalDatabase::class.java, "downloads.db")
                    .build()
            }
        }
        // The !! relies on the block above having set INSTANCE, and both the repository and
        // ProgramDetailViewModel are built on that shared database.
        val programRepository = ProgramRepository(db = LocalDatabase.INSTANCE!!)
        val viewModelFactory = ProgramViewModelFactory(programRepository)
        profileViewModel = ViewModelProvider(this, viewModelFactory)[ProgramDetailViewModel::class.java]
        // The form opens with the edit link visible and the continue button hidden;
        // EnableEditFieldsListener, set below, receives the activity.
        val edit_detail = findViewById<MaterialTextView>(R.id.edit)
        edit_detail.visibility = View.VISIBLE
        val continu = findViewById<MaterialButton>(R.id.contiunee)
        continu.visibility = View.GONE
        val calendar: Calendar = Calendar.getInstance()
        val currentYear: Int = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Each value goes through a string template, so a null preference becomes the text "null";
        // the form code below checks for that text and shows an empty field instead.
        userId = "${SharedPrefUtils.loadSharedPrefData(this).userId}"
        userName = "${SharedPrefUtils.loadSharedPrefData(this).userName}"
        userEmail = "${SharedPrefUtils.loadSharedPrefData(this).userEmail}"
        userNumber = "${SharedPrefUtils.loadSharedPrefData(this).userNumber}"
        userDob = "${SharedPrefUtils.loadSharedPrefData(this).userDob}"
        userGender = "${SharedPrefUtils.loadSharedPrefData(this).userGender}"
        userCountry = "${SharedPrefUtils.loadSharedPrefData(this).userCountry}"
        loginTaken = "${SharedPrefUtils.loadSharedPrefData(this).userLoginTaken}"
        // The country code is not templated, but it can still hold the text "null", which the next
        // check turns into an empty string.
        userCountryCode = SharedPrefUtils.loadSharedPrefData(this).userCountrycode!!

        val analytics = MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN)
        mixpanel = analytics

        if (userCountryCode== "null"  ){
            userCountryCode="" }

        // A stored code such as "91" is parsed to 91 and selects that country in the picker; with
        // an empty code the picker keeps its own choice.
        if(userCountryCode!=""){
            val ccp = findViewById<CountryCodePicker>(R.id.ccp)
            ccp.setCountryForPhoneCode(userCountryCode.toInt())
        }
        val name = findViewById<TextInputEditText>(R.id.Name_field)
        if(userName=="null"){
            name.setText("")
        }else{name.setText(userName)}
        val email = findViewById<TextInputEditText>(R.id.email_field)
        if(userEmail=="null"){
            email.setText("")
        }else{email.setText(userEmail)}
        val dob = findViewById<TextInputEditText>(R.id.dob_field)
        if(userDob=="null"){
            dob.setText("")
        }else{dob.setText(userDob)}
        val country = findViewById<TextInputEditText>(R.id.country_field)
        if(userCountry=="null"){
            country.setText("")
        }else{country.setText(userCountry)}
        val number = findViewById<AppCompatEditText>(R.id.number)
        if(userNumber == "null"){
            number.setText("")
        }else{number.setText(userNumber)}
        val gender = findViewById<TextInputEditText>(R.id.gender_field)
        // Gender is also blanked when it is "None", not only when it holds the text "null".
        if(userGender=="null"|| userGender=="None"){
            gender.setText("")
        }else{gender.setText(userGender)}

        edit_detail.setOnClickListener(EnableEditFieldsListener(this))
        val back_btn = findViewById<AppCompatImageButton>(R.id.back1)

        back_btn.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                onBackPressed()
            }
        })
        // The date, gender, name, email and number listeners each receive this activity; their
        // behaviour lives in their own classes.
        dob.setOnClickListener(OpenDatePickerListener(this))
        gender.setOnClickListener(ShowGenderOptionsListener(this))
        name.setOnClickListener(HideGenderOptionsListener(this));
        email.setOnClickListener(CloseGenderOptionsListener(this));
        number.setOnClickListener(SelectCountryListener(this));

        val logout = findViewById<MaterialTextView>(R.id.logout)
        logout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Without a userId there is nothing to log out, so only a toast is shown and no
                // sheet opens.
                if (userId == "") {
                    AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.kindly_signup_or_login)
                    )
                } else {
                    val dialog = BottomSheetDialog(this@ProfileActivity)
                    val view: View = layoutInflater.inflate(R.layout.dialog_logout, null)
                    dialog.setContentView(view)
                    dialog.setCancelable(true)
                    dialog.show()
                    // The views are looked up on the dialog after setContentView and show; the !!
                    // assumes dialog_logout contains all four ids.
                    val logout_title = dialog.findViewById<MaterialTextView>(R.id.text)!!
                    val logout_note = dialog.findViewById<MaterialTextView>(R.id.text1)!!
                    val logout = dialog.findViewById<MaterialButton>(R.id.button)!!
                    val rv_logout = dialog.findViewById<RecyclerView>(R.id.logoutRecyclerView)!!
                    // Every comment is unselected before the adapter is built, so the sheet opens
                    // with no reason ticked and LogoutConfirmListener sends only the reasons
                    // chosen in this sheet.
                    for ( i in AppUtils.logoutComments) {
                        if (i.isSelected!!){
                            i.isSelected = false
                        }
                    }
                    val adapter = LogoutCommentsAdapter(this@ProfileActivity, AppUtils.logoutComments)
                    rv_logout.adapter = adapter
                    logout_title.text = resources.getString(R.string.are_you_sure)
                    logout_note.text = resources.getString(R.string.logout_note)
                    logout.text = "Logout"
                    // The confirm listener gets the dialog so it can dismiss it after enqueueing
                    // the logout request.
                    logout.setOnClickListener(LogoutConfirmListener(this@ProfileActivity, dialog))
                }
            }
        })

        val continu_info = findViewById<MaterialButton>(R.id.contiunee)
        continu_info.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The fields are read again at click time, so the edits made after onCreate are
                // what gets checked and sent.
                val name = findViewById<TextInputEditText>(R.id.Name_field)
                val name_txt = name.text.toString().trim()
                val email = findViewById<TextInputEditText>(R.id.email_field)
                val email_txt = email.text.toString().trim()
                val dob = findViewById<TextInputEditText>(R.id.dob_field)
                val dob_txt = dob.text.toString().trim()
                val gender = findViewById<TextInputEditText>(R.id.gender_field)
                val gender_txt = gender.text.toString().trim()
                val number = findViewById<AppCompatEditText>(R.id.number)
                val number_txt = number.text.toString().trim()
                val ccp: CountryCodePicker = findViewById(R.id.ccp)
                val code: String = ccp.getSelectedCountryCode()
                val country: String = ccp.getSelectedCountryName()

                // The country field takes the picker's country name before any check runs, so it
                // changes even when a check then fails.
                findViewById<TextInputEditText>(R.id.country_field).setText(country)


                val emailValidation = "[a-zA-Z0-9._-]+@[a-z]+.+[a-z]+.+[a-z]"


                // The checks run in this order and stop at the first failure, each showing one
                // toast: name, email, date of birth, gender, number, then signed-in user. The
                // request is sent only when all of them pass.
                if (name_txt.isEmpty()) {
                     AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.Enter_user_name)
                    )
                } else if (email_txt.isEmpty() || !email_txt.matches(emailValidation.toRegex())) {
                    AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.Email_format_incorrect)
                    )
                } else if (dob_txt.isEmpty()) {
                    AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.Select_Date_of_birth)
                    )
                } else if (gender_txt.isEmpty()) {
                    AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.Select_gender)
                    )
                } else if (number_txt.isEmpty()) {
                    AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.digit_number_required)
                    )
                }else if (userId == "") {
                    AppUtils.showToast(
                        this@ProfileActivity,
                        resources.getString(R.string.kindly_signup_or_login)
                    )
                } else {
                    // While the request is pending, the progress bar shows, the continue button is
                    // disabled and the country picker is locked; this listener resets none of
                    // them.
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
                    continu_info.isEnabled = false
                    ccp.setCcpClickable(false)
                    val countryNameCode: String = ccp.getSelectedCountryNameCode()
                    val dataJson = JsonObject()
                    try {
                        dataJson.addProperty("userid", userId)
                        dataJson.addProperty("name", name_txt)
                        dataJson.addProperty("mobile", number_txt)
                        // The code is prefixed with a plus, so "91" is sent as "+91", and the same
                        // string goes to ProfileUpdateCallback.
                        dataJson.addProperty("country_code", "+$code")
                        dataJson.addProperty("email", email_txt)
                        dataJson.addProperty("dob", dob_txt)
                        dataJson.addProperty("gender", gender_txt)
                        dataJson.addProperty("country", country)
                        dataJson.addProperty("countryNameCode", countryNameCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // ProfileUpdateCallback receives the activity and the submitted values, so the
                    // reply is handled with the data that was sent rather than with the form read
                    // again.
                    ApiClient.createApi().updateProfile(dataJson)
                        .enqueue(ProfileUpdateCallback(this@ProfileActivity, number_txt, name_txt, userId,  email_txt, dob_txt, gender_txt, country, "+$code"))
                }
            }
        })
        val login = findViewById<MaterialButton>(R.id.login)
        login.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The values cached in AppUtils are cleared before LoginActivity starts; this
                // activity is not finished here, so it stays on the back stack.
                AppUtils.userImage = ""
                AppUtils.userCity = ""
                AppUtils.userAge = ""
                AppUtils.liveLoadedFlag = ""
                AppUtils.chooseTrainerLoadedFlag = ""
                AppUtils.filterOptions.clear()
                AppUtils.goalsList.clear()
                startActivity(Intent(this@ProfileActivity, LoginActivity::class.java))
            }
        })

        // An empty userId shows the NotLoggedIn layout and any other value shows the LoggedIn
        // layout; the visibility of the other layout is not changed here.
        val loggedIn = if (userId.isEmpty()) findViewById<ConstraintLayout>(R.id.NotLoggedIn) else findViewById<ConstraintLayout>(
            R.id.LoggedIn)
        loggedIn.visibility = View.VISIBLE
        var dataJson = JsonObject()
        // The logout comments are requested with an empty JSON body on every onCreate, whether or
        // not a user is signed in; LogoutCommentsCallback receives the activity.
        ApiClient.createApi().getLogoutComments(dataJson).enqueue(LogoutCommentsCallback(this))
    }

    override fun onBackPressed() {
        // The default back handling runs first, then finish() closes the activity; the back button
        // above calls this method too.
        super.onBackPressed()
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
