/*
 * Drives the program details screen from a fetched program resource. On success it stores the
 * program as the single shared entry in AppUtils.programDetails, fills the header views from that
 * entry, and builds the two-tab layout and its ViewPager. On error it hides loading, shows any
 * message and leaves the screen. Loading states are ignored here.
 */
package app.loginredirect

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.util.AppUtils
import app.util.Resource
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.garnero.app.R
import com.garnero.app.model.ProgramDetailsDataClass
import com.garnero.app.programsection.DetailsActivity

/** Observer for the fetched program details */
class DetailsObserver(
    private val activity: DetailsActivity
) : Observer<Resource<ProgramDetailsDataClass?>> {

    /**
     * Loading and a null resource fall into the empty else branch, so nothing changes on screen
     * until a Success or Error arrives.
     */
    override fun onChanged(it: Resource<ProgramDetailsDataClass?>?) {
        when (it) {
            is Resource.Success -> {
                AppUtils.showLoading(activity, false)
                // A Success carrying a null value stops here after hiding the loader, so the
                // details screen is never made visible for it.
                val program = it.value ?: return
                AppUtils.entryPoint = "DetailsProgram"
                // populate the main program details
                AppUtils.programDetails.apply {
                    // Clearing before adding keeps exactly one element in the list, which is why
                    // every read below uses index 0.
                    clear()
                    add(program)
                }

                // Populate & show
                Glide.with(activity)
                    .load(AppUtils.programDetails[0].image)
                    .placeholder(R.drawable.artboard)
                    .into(activity.findViewById<AppCompatImageView>(R.id.yogaImage))
                activity.findViewById<MaterialTextView>(R.id.yogaName).text =
                    AppUtils.programDetails[0].name
                // The text is level, a bullet, then session, e.g. "2 • 5"; downloadSessionText
                // below copies this whole trimmed string.
                activity.findViewById<MaterialTextView>(R.id.session).text =
                    AppUtils.programDetails[0].level.toString() +
                            " " + activity.resources.getString(R.string.small_filled_bullet) +
                            " " + AppUtils.programDetails[0].session.toString()

                // save details for later usage
                AppUtils.downloadSessionText =
                    activity.findViewById<MaterialTextView>(R.id.session).text.toString().trim()

                // The program is bookmarked
                if (AppUtils.programDetails[0].isBookmarked!!) {
                    activity.findViewById<AppCompatImageButton>(R.id.bookmark)
                        .setImageResource(R.drawable.ic_bookmarked)
                }

                // The program is premium
                if (AppUtils.programDetails[0].isPremium!!) {
                    // Premium programs show the premium button and request the user's payment
                    // details for this program id; non-premium ones skip both.
                    activity.findViewById<MaterialButton>(R.id.premium).visibility = View.VISIBLE
                    // Premium? Fetch user payment info
                    activity.fetchPaymentDetails(AppUtils.programDetails[0].id!!)
                }

                // Existing tabs are removed first so that a repeated Success rebuilds the same two
                // tabs instead of adding more.
                activity.findViewById<TabLayout>(R.id.tablayout).removeAllTabs()

                activity.findViewById<TabLayout>(R.id.tablayout).addTab(
                    activity.findViewById<TabLayout>(R.id.tablayout).newTab()
                        .setText(activity.resources.getString(R.string.session))
                )

                activity.findViewById<TabLayout>(R.id.tablayout).addTab(
                    activity.findViewById<TabLayout>(R.id.tablayout).newTab()
                        .setText(activity.resources.getString(R.string.overview))
                )

                activity.findViewById<TabLayout>(R.id.tablayout).tabGravity =
                    TabLayout.GRAVITY_FILL

                // The page count comes from tabCount, which is 2 after the two addTab calls, so
                // the pager has one page per tab.
                val adapter = DetailsPagerAdapter(
                    activity,
                    activity.supportFragmentManager,
                    activity.findViewById<TabLayout>(R.id.tablayout).tabCount
                )

                activity.findViewById<ViewPager>(R.id.viewPager).adapter = adapter

                if (activity.shouldRefresh) {
                    AppUtils.showLoading(activity, false)
                }

                // The details container is revealed only once the views, tabs and pager are filled
                // in.
                activity.findViewById<RelativeLayout>(R.id.detailsScreen).visibility = View.VISIBLE

                // Swiping the pager updates the selected tab, and the listener added below handles
                // tab selection, keeping the two in step.
                activity.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        activity.findViewById<TabLayout>(R.id.tablayout)
                    )
                )

                activity.findViewById<TabLayout>(R.id.tablayout).addOnTabSelectedListener(
                    TabSelectedListener(activity)
                )
            }

            is Resource.Error -> {
                AppUtils.showLoading(activity, false)
                val errorMessage = it.message
                // A null or empty error message shows no toast, but the screen is still closed.
                if (!errorMessage.isNullOrEmpty())
                    AppUtils.showToast(activity, errorMessage)
                activity.onBackPressed()
            }

            else -> {}
        }
    }
}
