/*
 * RecyclerView adapter that shows right-image entries as rows from the live_your_yogi_top_adapter
 * layout. onCreateViewHolder inflates each row through data binding, and onBindViewHolder sets the
 * entry as rightImageData and the row's holder as presenter before flushing the bindings.
 */
package app.live.enroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveEnrollClassData;

import app.databinding.LiveEnrollClassBinding;

import java.util.ArrayList;

public final class YourYogiTopAdapter extends RecyclerView.Adapter<YourYogiTopAdapter.YourYogiTopViewHolder> {

    public Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly, so
     * after changing it the caller must notify the adapter.
     */
    public final ArrayList<LiveEnrollClassData.RightImageData> rightImages;

    public final class YourYogiTopViewHolder extends RecyclerView.ViewHolder {

        public final LiveEnrollClassBinding binding;

        public YourYogiTopViewHolder(LiveEnrollClassBinding liveYourYogiTopAdapterBinding) {
            super(liveYourYogiTopAdapterBinding.getRoot());
            binding = liveYourYogiTopAdapterBinding;
        }
    }

    public YourYogiTopAdapter(@NonNull Context context, ArrayList<LiveEnrollClassData.RightImageData> list) {
        this.context = context;
        this.rightImages = list;
    }

    @Override
    public int getItemCount() {
        return rightImages.size();
    }

    @NonNull
    @Override
    public YourYogiTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveEnrollClassBinding liveYourYogiTopAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.live_your_yogi_top_adapter, parent, false);
        return new YourYogiTopViewHolder(liveYourYogiTopAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull YourYogiTopViewHolder holder, int position) {
        LiveEnrollClassData.RightImageData liveEnrollClassData = rightImages.get(position);
        holder.binding.setRightImageData(liveEnrollClassData);
        // Binds the row's own holder as the layout's presenter variable.
        holder.binding.setPresenter(holder);
        // Applies the pending bindings synchronously, so a reused row does not show the previous
        // entry's image data for a frame.
        holder.binding.executePendingBindings();
    }
}
