/*
 * Shows the home screen's live-class items. Each item in the enrollment list is data-bound to its
 * view, with the view holder set as the binding's presenter. The action button shows the enrolled
 * or enroll string depending on the item's flag. The holder's openEnrollment logs a MoEngage
 * "HomeTraySelected" event, sets the shared entry point and starts the live-class enrollment
 * screen with the item's id.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import app.databinding.EnrolledItemBinding;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.HomeDataClass;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LiveEnrollAdapter extends RecyclerView.Adapter<LiveEnrollAdapter.EnrollViewHolder> {
    /**
     * The list is kept by reference and getItemCount reads its current size, so anyone who changes
     * it must notify the adapter.
     */
    public ArrayList<HomeDataClass.EnrolledData> enrollList;
    public Context context;

    public LiveEnrollAdapter(Context context, ArrayList<HomeDataClass.EnrolledData> enrollList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enrollList, "enrollList");
        this.context = context;
        this.enrollList = enrollList;
    }

    @Override
    public EnrollViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false leaves the view unattached to the parent, because RecyclerView attaches
        // item views itself.
        EnrolledItemBinding inflate = (EnrolledItemBinding) ResponseUtils.inflate(context, R.layout.homelive_adapter, parent, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.homelive_adapter,\n            parent,\n            false\n        )");
        return new EnrollViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return enrollList.size();
    }

    @Override
    public void onBindViewHolder(EnrollViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position comes from RecyclerView and lies between 0 and getItemCount() - 1.
        Object obj = enrollList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "enrollList[position]");
        EnrollViewHolder enrollViewHolder = holder;
        HomeDataClass.EnrolledData enrolledData = (HomeDataClass.EnrolledData) obj;
        Intrinsics.checkNotNullParameter(enrolledData, "homeDataClass");
        enrollViewHolder.binding.setEnrolledData(enrolledData);
        enrollViewHolder.binding.setPresenter(enrollViewHolder);
        // The pending bindings run at once, so the button text set below is applied after the
        // layout's own binding.
        enrollViewHolder.binding.executePendingBindings();
        Boolean enrolled = enrolledData.isEnrolled();
        // A null enrolled flag throws here, so every item must carry the flag.
        Intrinsics.checkNotNull(enrolled);
        // Both branches set the text, so a recycled holder never keeps the label of the item it
        // showed before.
        if (enrolled.booleanValue()) {
            enrollViewHolder.binding.button.setText(context.getResources().getString(R.string.enrolled));
        } else {
            enrollViewHolder.binding.button.setText(context.getResources().getString(R.string.enroll));
        }
    }

    public final class EnrollViewHolder extends RecyclerView.ViewHolder {
        public final EnrolledItemBinding binding;

        public EnrollViewHolder(EnrolledItemBinding homeliveAdapterBinding) {
            super(homeliveAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(LiveEnrollAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(homeliveAdapterBinding, "homeliveAdapterBinding");
            binding = homeliveAdapterBinding;
        }

        /**
         * The item's id is sent as both CategoryID and SubCategoryID. CategoryName is always
         * "Home" and the tray name is always "Live".
         */
        public void openEnrollment(HomeDataClass.EnrolledData homeDataClass) {
            Intrinsics.checkNotNullParameter(homeDataClass, "homeDataClass");
            Properties uiParams = new Properties();
            uiParams.addAttribute("CategoryID", homeDataClass.getId());
            uiParams.addAttribute("CategoryName", "Home");
            uiParams.addAttribute("SubCategoryID", homeDataClass.getId());
            uiParams.addAttribute("SubCategoryName", homeDataClass.getName());
            uiParams.addAttribute("Tray Name", "Live");
            MoEHelper.getInstance(context).trackEvent("HomeTraySelected", uiParams);
            // Sets the entry point to "Home" before the enrollment screen opens.
            AppUtils.entryPoint = "Home";
            // String.valueOf turns a null id into the text "null" in the "value" extra.
            context.startActivity(new Intent(context, LiveClassEnrollActivity.class).putExtra("value", String.valueOf(homeDataClass.getId())));
        }
    }
}
