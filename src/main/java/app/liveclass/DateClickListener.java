/*
 * Handles a tap on a date row. When the date differs from AppUtils.bookingDate, it calls the
 * adapter's callback, stores the new date and redraws the list.
 */
package app.liveclass;

import android.view.View;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateClickListener extends DebouncedClickListener {
    public final DateAdapter adapter;
    public final int position;

    public DateClickListener(DateAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppUtils appUtils = AppUtils.INSTANCE;
        String str = AppUtils.bookingDate;
        String giveDate = adapter.dates.get(position).getGiveDate();
        Intrinsics.checkNotNull(giveDate);
        // Tapping the already selected date does nothing. The row's giveDate must be non-null, or
        // this throws.
        if (!Intrinsics.areEqual(str, giveDate)) {
            Function1<String, kotlin.Unit> onDateSelected = adapter.onDateSelected;
            String giveDate1 = adapter.dates.get(position).getGiveDate();
            Intrinsics.checkNotNull(giveDate1);
            // The callback runs before bookingDate is updated, so AppUtils still holds the
            // previous selection while it runs.
            onDateSelected.invoke(giveDate1);
            String giveDate2 = adapter.dates.get(position).getGiveDate();
            Intrinsics.checkNotNull(giveDate2);
            AppUtils.bookingDate = giveDate2;
            // A full refresh is needed because both the old and the new highlighted rows change
            // style.
            adapter.notifyDataSetChanged();
        }
    }
}
