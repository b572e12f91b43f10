/*
 * Reacts to a plan being chosen in the upgrade list by opening a coupon and payment bottom sheet,
 * but only when the stored user profile has a country code; otherwise it shows a toast asking to
 * update the profile. It is a Kotlin function reference bound to an UpdateSubscriptionActivity, so
 * the activity arrives as the reference's receiver. The chosen key, amount and plan details, along
 * with the sheet's offer and total views, are written into that activity's fields. The pay and
 * coupon listeners attached to the sheet are given that same activity.
 */
package app.subscription;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.subscription.UpdateSubscriptionActivity;
import com.garnero.app.model.UpgradeSubscriptionData;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import common.helpers.ResponseUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlanClickListener extends FunctionReferenceImpl
        implements Function3 {

    @Override
    public Object invoke(Object amount, Object subscriptionKey, Object details) {
        invoke((String) amount, (String) subscriptionKey, (UpgradeSubscriptionData.SubscriptionDetails) details);
        return Unit.INSTANCE;
    }

    public final void invoke(String amount, String subscriptionKey, UpgradeSubscriptionData.SubscriptionDetails details) {
        Intrinsics.checkNotNullParameter(amount, "p0");
        Intrinsics.checkNotNullParameter(subscriptionKey, "p1");
        Intrinsics.checkNotNullParameter(details, "p2");

        UpdateSubscriptionActivity activity = (UpdateSubscriptionActivity) this.receiver;
        int i = UpdateSubscriptionActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        // String.valueOf maps a null country code to the text "null", which the next check turns
        // back into an empty string, so a missing code and an empty one both end in the toast
        // branch.
        String userCountryCode = String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserCountrycode());

        if (Intrinsics.areEqual(userCountryCode, "null")) {
            userCountryCode = "";
        }
        if ((userCountryCode.length() == 0) == true) {
            userCountryCode = "";
        }
        if (userCountryCode.length() <= 0)
            AppUtils.INSTANCE.showToast(activity, "Kindly update your Profile");
        else {
            // These are stored on the activity before the sheet is built, so the listeners created
            // below, which hold the same activity, can reach the chosen plan through it.
            activity.subscriptionKey = subscriptionKey;
            activity.amount = amount;
            activity.subscriptionDetails = details;

            // Create dialog.
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            dialog.setContentView (activity.getLayoutInflater().inflate(R.layout.coupon_code_bottom_sheet, null));
            dialog.setCancelable(false);

            // Initialization.
            MaterialTextView apply = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.apply, "dialog.findViewById<MaterialTextView>(R.id.apply)!!");
            MaterialTextView  planName = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.plan_name1, "dialog.findViewById<MaterialTextView>(R.id.plan_name1)!!");
            activity.offer = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.offer1, "dialog.findViewById<MaterialTextView>(R.id.offer1)!!");
            activity.total = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.total1, "dialog.findViewById<MaterialTextView>(R.id.total1)!!");
            AppCompatEditText mCouponCode = (AppCompatEditText) ResponseUtils.findRequiredView(dialog, R.id.coupon, "dialog.findViewById<AppCompatEditText>(R.id.coupon)!!");
            AppCompatImageButton cancel = (AppCompatImageButton) ResponseUtils.findRequiredView(dialog, R.id.cancel, "dialog.findViewById<AppCompatImageButton>(R.id.cancel)!!");
            MaterialButton pay = (MaterialButton) ResponseUtils.findRequiredView(dialog, R.id.pay, "dialog.findViewById<MaterialButton>(R.id.pay)!!");

            // Update UI according to data.
            planName.setText (((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getSymbol() + " " + activity.amount);
            activity.total.setText(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getSymbol() + " " + activity.amount);
            activity.offer.setText(ResponseUtils.toStringBuilder('-').append(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getSymbol()).append(" 0").toString());


            // Handle pay button click listener.
            pay.setOnClickListener(new UpgradeSubmitListener(dialog, activity, details));

            // Handle apply coupon code click listener.
            apply.setOnClickListener(new UpdateCouponListener(mCouponCode, activity));

            // Handle cancel button click listener.
            cancel.setOnClickListener (new UpdateDialogDismissListener(dialog));

            // Show dialog.
            dialog.show ();
        }

    }

    public PlanClickListener(UpdateSubscriptionActivity paramUpdateSubscriptionActivity) {
        // Passes arity 3, the bound activity as receiver, and the name and JVM signature of the
        // activity's onItemClick method that this reference stands for.
        super(3, paramUpdateSubscriptionActivity, UpdateSubscriptionActivity.class, "onItemClick", "onItemClick(Ljava/lang/String;Ljava/lang/String;Lcom/garnero/app/model/UpgradeSubscriptionData$SubscriptionDetails;)V", 0);
    }
}
