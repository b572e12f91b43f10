/*
 * A debounced click handler that closes the given bottom sheet and then has the rating activity
 * mark the content rated and finish.
 */
package com.garnero.app.rating

import android.view.View
import app.util.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: RatingActivity
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        dialog.dismiss()
        activity.markRatedAndFinish()
    }
}
