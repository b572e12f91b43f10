/*
 * RecyclerView adapter that renders payment benefit entries as data-bound rows, each with a
 * WebView for the benefit's HTML description. onCreateViewHolder inflates the row layout through
 * DataBindingUtil. onBindViewHolder sets the benefit and the holder on the binding, flushes the
 * binding, then loads the description. The row count follows the held list directly.
 */
package app.loginredirect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.PaymentBenefitsBinding;
import com.garnero.app.model.PaymentDataClass;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    public Context context;

    /**
     * Held by reference, so items added or removed elsewhere need a matching notify call before
     * the RecyclerView shows them.
     */
    @NotNull
    public ArrayList<PaymentDataClass.Benefits> list;

    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final PaymentBenefitsBinding binding;

        public PaymentViewHolder(PaymentBenefitsBinding paymentBenefitsBinding) {
            super(paymentBenefitsBinding.getRoot());
            Intrinsics.checkNotNullParameter(paymentBenefitsBinding, "paymentAdapterBinding");
            this.binding = paymentBenefitsBinding;
        }
    }

    public PaymentAdapter(@NotNull Context context2, @NotNull ArrayList<PaymentDataClass.Benefits> arrayList) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.list = arrayList;
        this.context = context2;
    }

    public int getItemCount() {
        return this.list.size();
    }

    public void onBindViewHolder(@NotNull PaymentViewHolder paymentViewHolder, int i) {
        Intrinsics.checkNotNullParameter(paymentViewHolder, "holder");
        Object obj = this.list.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        PaymentDataClass.Benefits benefits = (PaymentDataClass.Benefits) obj;
        Intrinsics.checkNotNullParameter(benefits, "paymentData");
        paymentViewHolder.binding.setData(benefits);
        paymentViewHolder.binding.setPresenter(paymentViewHolder);
        // Flushes the binding before the WebView load, so a reused row shows this benefit's fields
        // immediately.
        paymentViewHolder.binding.executePendingBindings();
        WebView webView = paymentViewHolder.binding.webView;
        String description = benefits.getDescription();
        // A benefit without a description throws here, so every entry needs non-null HTML text.
        Intrinsics.checkNotNull(description);
        // Loads the description string as an inline UTF-8 HTML page, with no base or history URL.
        webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
    }

    @NotNull
    public PaymentViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PaymentBenefitsBinding inflate = (PaymentBenefitsBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.payment_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(context),\n            R.layout.payment_adapter,\n            parent,\n            false\n        )");
        return new PaymentViewHolder(inflate);
    }
}
