/*
 * Sends the logout request once the user confirms in the bottom sheet. It collects the ids of the
 * selected entries in AppUtils.logoutComments into a JSON array, posts them with the activity's
 * userId, shows the loader and closes the dialog. The reply goes to LogoutCallback.
 */
package com.garnero.app.settings

import android.view.View
import app.api.ApiClient
import app.profile.update.LogoutCallback
import app.util.AppUtils
import app.util.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.json.JSONException

class LogoutConfirmListener(private val activity: ProfileActivity, private val dialog: BottomSheetDialog) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {
        val comments = JsonArray()
        for ( i in AppUtils.logoutComments) {
            if (i.isSelected!!){
                comments.add(i.id)
            }
        }
        val dataJson = JsonObject()
        try {
            dataJson.addProperty("userid", activity.userId)
            dataJson.add( "comments_id", comments)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The loader is shown here; LogoutCallback hides it when the reply comes.
        AppUtils.showLoading(activity, true)
        ApiClient.createApi().logout(dataJson).enqueue(LogoutCallback(activity))
        // The dialog is dismissed right after the request is enqueued, so the sheet closes before
        // any reply arrives.
        dialog.dismiss()
    }
}
