/*
 * RecyclerView adapter that lists price detail entries as plain data-bound rows.
 * onCreateViewHolder inflates the price details row layout through DataBindingUtil and wraps it in
 * a holder. onBindViewHolder hands the entry and the holder to the binding and applies them at
 * once. No WebView content is loaded here, so all row content comes from the binding layout.
 */
package app.loginredirect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.PriceDetailsBinding;
import com.garnero.app.model.PaymentDataClass;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PriceDetailsAdapter extends RecyclerView.Adapter<PriceDetailsAdapter.PriceDetailsViewHolder> {
    public Context context;

    /**
     * Final, so the adapter always shows the list it was built with. The list's contents can still
     * change, and each change needs a notify call to show.
     */
    @NotNull
    public final ArrayList<PaymentDataClass.PriceDetails> list;

    public final class PriceDetailsViewHolder extends RecyclerView.ViewHolder {
        public final PriceDetailsBinding binding;

        public PriceDetailsViewHolder(PriceDetailsBinding priceDetailsBinding) {
            super(priceDetailsBinding.getRoot());
            Intrinsics.checkNotNullParameter(priceDetailsBinding, "priceDetailsAdapterBinding");
            this.binding = priceDetailsBinding;
        }
    }

    public PriceDetailsAdapter(@NotNull Context context2, @NotNull ArrayList<PaymentDataClass.PriceDetails> arrayList) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.list = arrayList;
        this.context = context2;
    }

    public int getItemCount() {
        return this.list.size();
    }

    public void onBindViewHolder(@NotNull PriceDetailsViewHolder priceDetailsViewHolder, int i) {
        Intrinsics.checkNotNullParameter(priceDetailsViewHolder, "holder");
        Object obj = this.list.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        PaymentDataClass.PriceDetails priceDetails = (PaymentDataClass.PriceDetails) obj;
        Intrinsics.checkNotNullParameter(priceDetails, "paymentDataClass");
        priceDetailsViewHolder.binding.setPriceDetails(priceDetails);
        // The holder is set as the binding's presenter variable, so layout expressions can refer
        // back to it.
        priceDetailsViewHolder.binding.setPresenter(priceDetailsViewHolder);
        // Applies the values now rather than on the next frame, so a recycled row does not show
        // the previous entry.
        priceDetailsViewHolder.binding.executePendingBindings();
    }

    @NotNull
    public PriceDetailsViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PriceDetailsBinding inflate = (PriceDetailsBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.price_details_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(context), R.layout.price_details_adapter, parent, false\n        )");
        return new PriceDetailsViewHolder(inflate);
    }
}
