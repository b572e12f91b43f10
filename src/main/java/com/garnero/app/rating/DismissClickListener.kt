package com.garnero.app.rating

import android.view.View
import app.util.DebouncedClickListener
import i.e.a.e.i.c

/**
 * Closing the Play Store prompt still marks the item rated and ends the screen.
 */
class DismissClickListener(
    private val dialog: c,
    private val activity: RatingActivity
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        dialog.dismiss()
        activity.markRatedAndFinish()
    }
}
