/*
 * Fills the update screen from the first entry of AppUtils.versionChecks: its title, description
 * and button label. Pressing the button opens that entry's app link. The list must hold at least
 * one entry before this activity starts, since index 0 is read in onCreate.
 */
package com.garnero.app.splashloginsignup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import com.garnero.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * Shown when the version check asks for an update: its title, text and button, which opens the
 * store link.
 */
class ForceUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        val versionCheck = AppUtils.versionChecks[0]
        findViewById<MaterialTextView>(R.id.update_title).text = versionCheck.title
        findViewById<MaterialTextView>(R.id.update_description).text = versionCheck.description
        val button = findViewById<MaterialButton>(R.id.update_button)
        button.text = versionCheck.button_title
        button.setOnClickListener { AppUtils.openUrl(this, versionCheck.app_link.toString(), false) }
    }
}
