package app.liveclass;

import android.view.View;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import m.q.a.l_2;
import m.q.b.j_2;

/**
 * Selects a date unless it is already the booked one.
 */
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
        j_2.e(view, "view");
        AppUtils appUtils = AppUtils.INSTANCE;
        String str = AppUtils.bookingDate;
        // A null giveDate throws before any change is made.
        String giveDate = adapter.dates.get(position).getGiveDate();
        j_2.c(giveDate);
        // Re-clicking the current date is ignored, so the callback is not fired twice.
        if (!j_2.a(str, giveDate)) {
            l_2<String, m.l_2> onDateSelected = adapter.onDateSelected;
            String giveDate1 = adapter.dates.get(position).getGiveDate();
            j_2.c(giveDate1);
            // The listener runs before bookingDate is updated, so it can still read the previous
            // selection.
            onDateSelected.a(giveDate1);
            String giveDate2 = adapter.dates.get(position).getGiveDate();
            j_2.c(giveDate2);
            AppUtils.bookingDate = giveDate2;
            // A full refresh is needed because both the old and the new row change colour.
            adapter.notifyDataSetChanged();
        }
    }
}
