/*
 * Binds each BodyDataClass.YogaForms to a data-bound row and sets the holder as the layout's
 * presenter. getAdapter on the presenter exposes this adapter, and with it the public listener, to
 * whatever holds the presenter, such as the layout's binding expressions. Items, context and
 * listener are fixed at construction, and the list is kept by reference.
 */
package app.yoga;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;

import app.databinding.YogaFormBaseBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Lists the yoga forms (image and name); a tap hands the form id to the listener.
 */
public final class YogaFormsAdapter extends RecyclerView.Adapter<YogaFormsAdapter.YogaFormPresenter> {

    public final Context context;
    public final ArrayList<BodyDataClass.YogaForms> items;
    /**
     * Takes the form id as a String. It is final, so it cannot be swapped after construction.
     */
    public final OnItemClickListener listener;

    public YogaFormsAdapter(Context context, ArrayList<BodyDataClass.YogaForms> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public YogaFormPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the item view itself.
        YogaFormBaseBinding binding = (YogaFormBaseBinding) ResponseUtils.inflate(context, R.layout.yogaform_adapter, parent, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.yogaform_adapter,\n            parent,\n            false\n        )");
        return new YogaFormPresenter(binding);
    }

    @Override
    public void onBindViewHolder(YogaFormPresenter holder, int position) {
        // The position is always below getItemCount, which reads the same list.
        holder.binding.setYogaForm(items.get(position));
        holder.binding.setPresenter(holder);
        // Applies the values at once, so a recycled row does not show the previous form for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the id of the chosen yoga form.
         */
        void onItemClick(String id);
    }

    public final class YogaFormPresenter extends RecyclerView.ViewHolder {

        public final YogaFormBaseBinding binding;

        public YogaFormPresenter(YogaFormBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final YogaFormsAdapter getAdapter() {
            return YogaFormsAdapter.this;
        }
    }
}
