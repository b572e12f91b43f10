/*
 * Binds the second of two Gson-parsed plans into a real inflated row and clicks it, catching the
 * listener's id and price in an array. The eight-argument listener matches the adapter's callback,
 * and only its first two arguments are kept.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garnero.app.R;
import com.garnero.app.model.SubscriptionDataClass;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.SubPlanItemBinding;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: tapping a plan card marks it as the chosen one and hands its id and price on. */
@RunWith(RobolectricTestRunner.class)
public class PlansAdapterTest {

    @Test
    public void tappingAPlanSelectsItAndReportsItsIdAndPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The row layout is inflated from this activity, so the activity needs the app theme for
        // the row's themed attributes.
        activity.setTheme(R.style.AppTheme);
        Gson gson = new Gson();
        ArrayList<SubscriptionDataClass.SubscriptionData> plans = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":\"1\",\"title\":\"Monthly\",\"final_price\":\"299\",\"popular\":false}", SubscriptionDataClass.SubscriptionData.class),
                gson.fromJson("{\"id\":\"2\",\"title\":\"Yearly\",\"final_price\":\"1999\",\"popular\":true}", SubscriptionDataClass.SubscriptionData.class)));
        // An array is used because a lambda may only capture effectively final locals, but it may
        // write into their elements.
        String[] chosen = new String[2];
        Function8<String, String, String, String, String, String, String, SubscriptionDataClass.SubscriptionData, Unit> listener =
                (id, price, title, validity, description, benefits, image, plan) -> {
                    chosen[0] = id;
                    chosen[1] = price;
                    return Unit.INSTANCE;
                };
        PlansAdapter adapter = new PlansAdapter(activity, plans, listener);
        // Set to false so the result does not depend on a value left by another test.
        AppUtils.isDarkTheme = false;

        View row = LayoutInflater.from(activity).inflate(R.layout.subscription_plan_item, new FrameLayout(activity), false);
        // The holder wraps a binding built around the inflated row. adapter.new is needed because
        // PlanViewHolder is an inner class.
        PlansAdapter.PlanViewHolder holder = adapter.new PlanViewHolder(new SubPlanItemBinding(null, row));
        adapter.onBindViewHolder(holder, 1);
        // Position 1 is Yearly, which is marked popular, so the top label shows. Binding alone
        // must not fire the listener.
        assertEquals("Yearly", holder.binding.unitLabel.getText().toString());
        assertEquals(View.VISIBLE, holder.binding.topLabel.getVisibility());
        assertNull(chosen[0]);

        holder.binding.root.performClick();

        assertEquals("2", adapter.selectedId);
        assertEquals("2", chosen[0]);
        assertEquals("1999", chosen[1]);
    }
}
