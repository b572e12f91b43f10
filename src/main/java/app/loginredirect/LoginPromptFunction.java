/*
 * Shows a bottom sheet asking for an upgrade or a sign-up, depending on stored login state. With a
 * saved user id, the sheet has the upgrade-plan message and a plans button that opens
 * SubscriptionActivity through OpenSubscriptionFunction. Without one, it has the purchase-needed
 * message and a sign-up button wired to LoginRedirectAction. Both sheets get a null title.
 */
package app.loginredirect;

import android.content.Context;
import android.content.res.Resources;

import com.garnero.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;
import app.util.SharedPrefUtils;

public final class LoginPromptFunction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Held as Object and cast back to SessionsFragment on each call.
     */
    public final Object receiver;

    public LoginPromptFunction(SessionsFragment sessionsFragment) {
        super(0);
        this.receiver = sessionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        String message;
        Resources resources;
        SessionsFragment sessionsFragment = (SessionsFragment) this.receiver;
        // The fragment must be attached here, as requireContext throws otherwise; the getContext
        // checks below only decide whether the texts fall back to null.
        Context requireContext = sessionsFragment.requireContext();
        String buttonText = null;
        // The user id counts as present when its string form is non-empty, and that alone picks
        // which prompt is shown.
        if (String.valueOf(SharedPrefUtils.loadSharedPrefData(requireContext).getUserId()).length() > 0) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context dialogContext = sessionsFragment.requireContext();
            Context context = sessionsFragment.getContext();
            if (context == null || (resources = context.getResources()) == null) {
                message = null;
            } else {
                message = resources.getString(R.string.upgrade_plan_string);
            }
            Context buttonContext = sessionsFragment.getContext();
            if (buttonContext != null) {
                Resources buttonResources = buttonContext.getResources();
                if (buttonResources != null) {
                    buttonText = buttonResources.getString(R.string.plans);
                }
            }
            appUtils.showBottomSheet(dialogContext, null, message, buttonText, new OpenSubscriptionFunction(sessionsFragment));
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context dialogContext = sessionsFragment.requireContext();
            Context context = sessionsFragment.getContext();
            if (context == null || (resources = context.getResources()) == null) {
                message = null;
            } else {
                message = resources.getString(R.string.need_to_purchase_this);
            }
            Context buttonContext = sessionsFragment.getContext();
            if (buttonContext != null) {
                Resources buttonResources = buttonContext.getResources();
                if (buttonResources != null) {
                    buttonText = buttonResources.getString(R.string.Sign_up_now);
                }
            }
            appUtils.showBottomSheet(dialogContext, null, message, buttonText, new LoginRedirectAction(sessionsFragment));
        }
        return Unit.INSTANCE;
    }
}
