/*
 * Static helpers, each wrapping one platform or Retrofit call. Where a helper checks for null, it
 * fails at once with an exception whose message carries the given expression text.
 */
package common.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * Small helpers shared by the adapters, callbacks and bindings: inflating a data-bound layout,
 * a required dialog view, a response check, text from a resource, string building.
 */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    /**
     * Inflates through data binding and throws rather than return a null binding. The expression
     * argument only names the value in the error message.
     */
    public static ViewDataBinding inflate(Context context, int layoutId, ViewGroup parent, boolean attachToParent, String expression) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }

    /**
     * Looks the id up in the dialog's own content, so the dialog must already have its layout. A
     * missing view throws instead of returning null.
     */
    public static View findRequiredView(Dialog dialog, int id, String expression) {
        View view = dialog.findViewById(id);
        Intrinsics.checkNotNull(view, expression);
        return view;
    }

    /**
     * Both arguments must be non-null, or it throws. The call is checked but not otherwise used.
     * The result is Retrofit's isSuccessful, which is true for codes 200 to 299.
     */
    public static boolean validate(Object call, String callName, Response<?> response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.isSuccessful();
    }

    public static void setTextRes(Context context, int stringId, TextView view) {
        view.setText(context.getResources().getString(stringId));
    }

    public static StringBuilder toStringBuilder(Object first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    public static String combine(String first, String second) {
        return first + second;
    }
}
