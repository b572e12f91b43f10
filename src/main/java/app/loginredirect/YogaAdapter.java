/*
 * Shows a program's top images as rows with a collapsible description and a link action. Each bind
 * sets the item and the holder as handler on the row binding and casts the context to
 * TopImageListener. Row clicks come back to the holder: the read-more action toggles the
 * description's line limit locally, and the link action reports the row position and the item to
 * the context.
 */
package app.loginredirect;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.databinding.ProgramTopImageBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class YogaAdapter extends RecyclerView.Adapter {
/**
 * Assigned only from the context, at bind and at link click; the context must implement
 * TopImageListener or those casts throw ClassCastException.
 */
public  TopImageListener callback;
    public Context context;
    public final ArrayList<ProgramDetailsDataClass.TopImageData> topImages;
    public final String title;

    public final int getItemCount() {
        return this.topImages.size();
    }

    /**
     * A position outside the list makes get throw IndexOutOfBoundsException;
     * executePendingBindings applies the values before the row is laid out.
     */
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        YogaViewHolder holder = (YogaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.topImages.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        ProgramDetailsDataClass.TopImageData programDetailsDataClass = (ProgramDetailsDataClass.TopImageData) item;
        Intrinsics.checkNotNullParameter(programDetailsDataClass, "programDetailsDataClass");
        this.callback = (TopImageListener) context;

        holder.binding.setTopImageData(programDetailsDataClass);
        holder.binding.setTopImageHandler(holder);
        holder.binding.executePendingBindings();
    }

    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast needs the yoga_adapter layout to generate ProgramTopImageBinding.
        ProgramTopImageBinding yogaAdapterBinding = (ProgramTopImageBinding) ResponseUtils.inflate(
                this.context,
                R.layout.yoga_adapter,
                parent,
                false,
                "inflate(\n            LayoutInflater.from(context),\n            R.layout.yoga_adapter,\n            parent,\n            false\n        )"
        );
        return new YogaViewHolder(yogaAdapterBinding);
    }

    public YogaAdapter(@NotNull Context context, @NotNull ArrayList<ProgramDetailsDataClass.TopImageData> list, @NotNull String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(title, "title");
        this.context = context;
        this.topImages = list;
        this.title = title;
    }


    public final class YogaViewHolder extends RecyclerView.ViewHolder {
        public final ProgramTopImageBinding binding;

        public YogaViewHolder(@NotNull ProgramTopImageBinding yogaAdapterBinding) {
            super(yogaAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(yogaAdapterBinding, "yogaAdapterBinding");
            this.binding = yogaAdapterBinding;
        }

        /** Toggles the bio between three lines and the full text. */
        public final void onReadMoreClick(ProgramDetailsDataClass.TopImageData topImageData) {
            // The toggle is keyed on the current limit: exactly 3 expands to 50 lines, and any
            // other value, such as a layout default, collapses to 3.
            if (binding.subtitleView.getMaxLines() == 3) {
                binding.subtitleView.setMaxLines(50);
                binding.actionButton.setText("Read Less");
            } else {
                binding.subtitleView.setMaxLines(3);
                binding.actionButton.setText("Read More");
            }
        }

        /** Hands the image and its link to the screen, which opens the link. */
        public final void onLinkClick(ProgramDetailsDataClass.TopImageData topImageData) {
            callback = (TopImageListener) context;
            // The position is sent as a decimal string, for example "2" for the third row, or "-1"
            // when the row has left the adapter.
            callback.onTopImageSelected(String.valueOf(getAdapterPosition()), topImageData);
        }
    }
}
