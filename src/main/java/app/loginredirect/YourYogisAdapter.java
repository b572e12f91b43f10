/*
 * Fills RecyclerView rows with right-image entries via data binding. onCreateViewHolder inflates
 * the your_yogis_adapter layout as a RightImageBindingBase inside a YourYogisViewHolder, and
 * onBindViewHolder hands that binding the entry at the position plus the holder as presenter. The
 * constructor keeps the caller's list itself, so its size at each call is the row count.
 */
package app.loginredirect;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.databinding.RightImageBindingBase;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class YourYogisAdapter extends RecyclerView.Adapter {
    public  Context context;
    /**
     * Not final, so it can be replaced; a new list shows only after the adapter is notified.
     */
    public ArrayList<ProgramDetailsDataClass.RightImageData> rightImages;

    public YourYogisAdapter(@NotNull Context context, @NotNull ArrayList<ProgramDetailsDataClass.RightImageData> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.rightImages = list;
    }

    public final int getItemCount() {
        return this.rightImages.size();
    }

    /**
     * After both variables are set, executePendingBindings pushes them to the views right away
     * instead of on the next frame, which keeps recycled rows from flashing old content.
     */
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        YourYogisViewHolder holder = (YourYogisViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.rightImages.get(position );
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        ProgramDetailsDataClass.RightImageData programDetailsDataClass = (ProgramDetailsDataClass.RightImageData) item;
        Intrinsics.checkNotNullParameter(programDetailsDataClass, "programDetailsDataClass");

        holder.binding.setRightImageData(programDetailsDataClass);
        holder.binding.setPresenter(holder);
        holder.binding.executePendingBindings();
    }


    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast throws ClassCastException if the layout does not produce a
        // RightImageBindingBase.
        RightImageBindingBase yourYogisAdapterBinding = (RightImageBindingBase) ResponseUtils.inflate(
                this.context,
                R.layout.your_yogis_adapter,
                parent,
                false,
                "inflate(\n            LayoutInflater.from(context),\n            R.layout.your_yogis_adapter,\n            parent,\n            false\n        )"
        );
        return new YourYogisViewHolder(yourYogisAdapterBinding);
    }

    /**
     * As an inner class each holder keeps a reference to its adapter; its only state is the
     * binding.
     */
    public final class YourYogisViewHolder extends RecyclerView.ViewHolder {
        public final RightImageBindingBase binding;

        public YourYogisViewHolder(@NotNull RightImageBindingBase yourYogisAdapterBinding) {
            super(yourYogisAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(yourYogisAdapterBinding, "yourYogisAdapterBinding");
            this.binding = yourYogisAdapterBinding;
        }
    }
}
