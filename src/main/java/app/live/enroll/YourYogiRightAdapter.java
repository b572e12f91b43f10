/*
 * Adapter that lists top-image entries, each as one row from the live_your_yogi_right_adapter
 * layout, and keeps one title string for all of them. While binding it casts its context to
 * TopImageListener and stores the result, then binds the entry and the row's holder. Through
 * getAdapter, the holder leads back to the adapter's title and listener.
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

import app.databinding.TopImageBinding;

import java.util.ArrayList;

public final class YourYogiRightAdapter extends RecyclerView.Adapter<YourYogiRightAdapter.YourYogiRightViewHolder> {

    public Context context;
    public final ArrayList<LiveEnrollClassData.TopImageData> topImages;
    /**
     * Final and shared by every row; a holder reaches it through getAdapter.
     */
    public final String title;
    /**
     * Null until the first row is bound, and then reassigned from the context on every bind.
     */
    public TopImageListener listener;

    public final class YourYogiRightViewHolder extends RecyclerView.ViewHolder {
        public final TopImageBinding binding;

        public YourYogiRightViewHolder(TopImageBinding liveYourYogiRightAdapterBinding) {
            super(liveYourYogiRightAdapterBinding.getRoot());
            binding = liveYourYogiRightAdapterBinding;
        }

        /**
         * Gives the layout, which holds this holder as its handler, a path back to the outer
         * adapter instance.
         */
        public YourYogiRightAdapter getAdapter() {
            return YourYogiRightAdapter.this;
        }
    }

    public YourYogiRightAdapter(@NonNull Context context, ArrayList<LiveEnrollClassData.TopImageData> list, String title) {
        this.context = context;
        this.topImages = list;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return topImages.size();
    }

    @NonNull
    @Override
    public YourYogiRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TopImageBinding liveYourYogiRightAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.live_your_yogi_right_adapter, parent, false);
        return new YourYogiRightViewHolder(liveYourYogiRightAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull YourYogiRightViewHolder holder, int position) {

        // Every bind reads the listener from the context again; if the context does not implement
        // TopImageListener, binding the first row throws ClassCastException.
        LiveEnrollClassData.TopImageData liveEnrollClassData = topImages.get(position);
        // The hosting context is expected to implement TopImageListener
        listener = (TopImageListener) context;
        holder.binding.setTopImageData(liveEnrollClassData);
        // The holder becomes the layout's handler variable, so the layout can reach the adapter
        // through getAdapter.
        holder.binding.setHandler(holder);
        holder.binding.executePendingBindings();
    }
}
