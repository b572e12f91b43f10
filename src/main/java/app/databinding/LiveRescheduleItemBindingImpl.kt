/*
 * Binds one live-class reschedule row: it shows the class title and schedule date from ClassData
 * and sends clicks on the book button to onItemClick. The button's current text picks the action.
 * RESCHEDULE posts the class ids to fetch reschedule times; any other text posts the id as zoomId
 * to fetch a Zoom schedule. Callbacks that hold the adapter handle the responses. Setters OR bits
 * into mDirtyFlags and request a rebind, and executeBindings clears the bits under a lock and
 * refreshes only what they mark.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.api.ApiClient
import app.home.adapter.RescheduleClassAdapter
import app.home.adapter.RescheduleTimeCallback
import app.home.adapter.ZoomStartCallback
import app.ui.click.ItemClickListener
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.garnero.app.R
import com.garnero.app.model.LiveRescheduleDataClass
import org.json.JSONException
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slot 0 is the root layout, taken in init; slots 1 to 4 are cast in the order the superclass
 * expects, and slot 4 is found through sViewsWithIds.
 */
open class LiveRescheduleItemBindingImpl private constructor(
   component: DataBindingComponent?,
   mView: View,
   bindings: Array<Any?>

) : LiveRescheduleItemBinding(
    component,
    mView,
    0,
    bindings[1] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialButton,
    bindings[2] as MaterialTextView
), ItemClickListener.OnItemClickListener {

    constructor(component: DataBindingComponent?, mView: View) :
            this(component, mView, ViewDataBinding.mapBindings(component, mView, 5, null, sViewsWithIds))

    // 1: handler changed, 2: class data changed, 4: full rebind
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val mBindingClick: View.OnClickListener

    init {
        mDate.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        mBookButton.setTag(null)
        mDescription.setTag(null)
        mView.setTag(R.id.dataBinding, this)
        // A single listener with source id 1; onItemClick ignores the id, since only the book
        // button uses this listener.
        mBindingClick = ItemClickListener(this, 1)
        // Only the full-rebind bit 4 is set, so the first executeBindings fills both texts and
        // attaches the listener.
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    final override fun onItemClick(sourceId: Int, view: View) {
        val handler = mHandler
        val classData = mClassData
        // Clicks do nothing until setHandler is called; once a handler is set, null classData
        // throws at the !! below.
        if (handler != null) {
            val liveRescheduleDataClass = classData!!
            val buttonText = handler.binding.mBookButton.text.toString()
            val adapter = handler.adapter
            // The branch depends on the button's displayed text, trimmed and compared without
            // case. For example, " Reschedule " takes this branch, and any other text goes to the
            // Zoom request.
            if (buttonText.trim().equals("RESCHEDULE", ignoreCase = true)) {
                val id = liveRescheduleDataClass.id
                val trainerId = liveRescheduleDataClass.trainerId
                val planId = liveRescheduleDataClass.planId
                val bookingId = liveRescheduleDataClass.bookingId
                val title = liveRescheduleDataClass.title
                val date = liveRescheduleDataClass.date
                val jsonObject = JsonObject()
                try {
                    jsonObject.addProperty("id", id)
                    jsonObject.addProperty("trainer_id", trainerId)
                    jsonObject.addProperty("plan_id", planId)
                    jsonObject.addProperty("bookingId", bookingId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The request runs asynchronously and this method does not wait. The callback
                // receives the adapter plus id, title, planId and date.
                ApiClient.createApi().getRescheduleTimes(jsonObject)
                    .enqueue(RescheduleTimeCallback(adapter, id, title, planId, date))
            } else {
                val id = liveRescheduleDataClass.id
                val jsonObject = JsonObject()
                try {
                    jsonObject.addProperty("zoomId", id)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The loading indicator is shown before the request, and this method does not hide
                // it.
                AppUtils.showLoading(adapter.context, true)
                ApiClient.createApi().getZoomSchedule(jsonObject)
                    .enqueue(ZoomStartCallback(adapter))
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mClassDataTitle: String?
        val mClassDataScheduleDate: String?
        val mClassData: LiveRescheduleDataClass.ClassData? = mClassData

        // 0x6 covers class data (2) and full rebind (4); a handler change alone (1) updates no
        // view. Example: after setClassData the flags are 2. Then 2 and 6 is 2, so both texts
        // refresh, while 2 and 4 is 0, so the listener is left alone.
        if ((dirtyFlags and 0x6) != 0L) {
            if (mClassData != null) {
                // read classData.title
                mClassDataTitle = mClassData.title
                // read classData.scheduleDate
                mClassDataScheduleDate = mClassData.scheduleDate
            } else {
                mClassDataTitle = null
                mClassDataScheduleDate = null
            }


        }
        else {
            mClassDataTitle = null
            mClassDataScheduleDate = null
        }
        if ((dirtyFlags and 0x6) != 0L) {

            // The title goes into mDate and the schedule date into mDescription; null data clears
            // both.
            TextViewBindingAdapter.setText(mDate, mClassDataTitle)
            TextViewBindingAdapter.setText(mDescription, mClassDataScheduleDate)
        }
        // Bit 4 is set only in init, so the listener is attached once.
        if ((dirtyFlags and 0x4L) != 0L) {


            mBookButton.setOnClickListener(mBindingClick)
        }
    }



    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Marks bit 2, notifies property 38 and schedules a rebind; the texts change later in
     * executeBindings.
     */
    override fun setClassData(mClassData: LiveRescheduleDataClass.ClassData?) {
        this.mClassData = mClassData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * Bit 1 triggers no view update; the handler is read only when the button is clicked.
     */
    override fun setHandler(mHandler: RescheduleClassAdapter.RescheduleClassViewHolder?) {
        this.mHandler = mHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * Gives the completed view slot 4, which the constructor casts to MaterialTextView.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.completed, 4)
        }
    }
    
}
