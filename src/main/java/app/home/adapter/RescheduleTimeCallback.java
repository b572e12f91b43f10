/*
 * Handles the reply to the reschedule-time request made for a class shown by a
 * RescheduleClassAdapter, using that adapter's context for every screen action. On status code
 * "200", the body becomes the single entry of the shared AppUtils.rescheduleTimes and each of its
 * dates gets an empty selected time slot. A "HomeTraySelected" event then goes to MoEngage, and
 * RescheduleTimeActivity opens with the trainer, plan, date, booking and category ids. Any other
 * status shows the body's message as a toast. A failed request hides the loading indicator and
 * opens the no-internet screen.
 */
package app.home.adapter;

import android.content.Intent;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.bottomnavigation.ui.home.RescheduleTimeActivity;
import com.garnero.app.model.RescheduleTimeDataClass;

import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RescheduleTimeCallback implements Callback<RescheduleTimeDataClass> {

    public final RescheduleClassAdapter adapter;
    /**
     * The ids and names given by the caller are only passed on, into the analytics event and the
     * intent extras.
     */
    public final String categoryId;
    public final String subCategoryName;
    public final String planId;
    public final String currentDate;

    public RescheduleTimeCallback(RescheduleClassAdapter adapter, String categoryId, String subCategoryName, String planId, String currentDate) {
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.subCategoryName = subCategoryName;
        this.planId = planId;
        this.currentDate = currentDate;
    }

    @Override
    public void onResponse(Call<RescheduleTimeDataClass> call, Response<RescheduleTimeDataClass> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils instance = AppUtils.INSTANCE;
            // The loading indicator is hidden before the status is checked, so it goes away on
            // success and on the toast path alike.
            instance.showLoading(adapter.context, false);
            // A null body yields a null status, which is not "200", so it takes the toast branch.
            if (Objects.equals(response.body() != null ? response.body().getStatus_code() : null, "200")) {
                AppUtils.rescheduleTimes.clear();
                AppUtils.rescheduleTimes.add(response.body());
                for (RescheduleTimeDataClass rescheduleTimeDataClass : AppUtils.rescheduleTimes) {
                    // addAll copies references, so clearing the slot on each date in this local
                    // list clears it on the dates held in AppUtils.rescheduleTimes, and the next
                    // screen starts with no slot chosen.
                    ArrayList<RescheduleTimeDataClass.Dates> list = new ArrayList<>();
                    assert rescheduleTimeDataClass.getDates() != null;

                    if (!rescheduleTimeDataClass.getDates().isEmpty()) {
                        list.addAll(rescheduleTimeDataClass.getDates());
                        if (!list.isEmpty()) {
                            list.forEach((date) -> date.setSelectedTimeSlot(""));
                        }
                    }
                }

                Properties params = new Properties();
                // CategoryID and SubCategoryID both carry categoryId; CategoryName is fixed to
                // "Home" and Tray Name to "Reschedule".
                params.addAttribute("CategoryID", categoryId);
                params.addAttribute("CategoryName", "Home");
                params.addAttribute("SubCategoryID", categoryId);
                params.addAttribute("SubCategoryName", subCategoryName);
                params.addAttribute("Tray Name", "Reschedule");
                MoEHelper.getInstance(adapter.context).trackEvent("HomeTraySelected", params);

                // The trainer and booking ids come from index 0, which the clear-and-add above
                // makes this reply.
                adapter.context.startActivity(new Intent(adapter.context, RescheduleTimeActivity.class)
                        .putExtra("value", AppUtils.rescheduleTimes.get(0).getTrainer_id())
                        .putExtra("planId", planId)
                        .putExtra("currentDate", currentDate)
                        .putExtra("bookingId", AppUtils.rescheduleTimes.get(0).getBookingId())
                        .putExtra("id", categoryId));
            } else
                // mask 4: the flag argument falls back to its default
                AppUtils.INSTANCE.showToast(adapter.context, String.valueOf(response.body() != null ? response.body().getMessage() : null));
        }
    }

    @Override
    public void onFailure(Call<RescheduleTimeDataClass> call, Throwable t) {
        AppUtils instance = AppUtils.INSTANCE;
        instance.showLoading(adapter.context, false);
        instance.openNoInternet(adapter.context);
    }
}
