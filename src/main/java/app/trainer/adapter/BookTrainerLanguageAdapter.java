/*
 * Lists LanguageData entries as RecyclerView rows, one data-binding layout per entry. Each bind
 * gives the binding the entry and the holder as handler and flushes it immediately. It then
 * overwrites the row's title with a bullet and the entry's name.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LanguageItemBinding3;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import java.util.ArrayList;

public final class BookTrainerLanguageAdapter extends RecyclerView.Adapter<BookTrainerLanguageAdapter.LanguageViewHolder> {
    public Context context;

    /**
     * The caller's list, held by reference; its size decides how many rows exist, so an empty list
     * shows nothing.
     */
    public final ArrayList<BookTrainerDataClass.LanguageData> languages;

    public BookTrainerLanguageAdapter(Context context, ArrayList<BookTrainerDataClass.LanguageData> list) {
        this.context = context;
        languages = list;
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public final LanguageItemBinding3 binding;

        public LanguageViewHolder(LanguageItemBinding3 bookTrainerLanguageAdapterBinding) {
            super(bookTrainerLanguageAdapterBinding.getRoot());
            binding = bookTrainerLanguageAdapterBinding;
        }

    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.book_trainer_language_adapter, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, final int position) {
        BookTrainerDataClass.LanguageData bookTrainerDataClass = languages.get(position);
        holder.binding.setLanguageData(bookTrainerDataClass);
        holder.binding.setHandler(holder);
        holder.binding.executePendingBindings();

        // Set after the bindings are flushed, so this is the text the row ends up with. A name
        // "Hindi" shows as the filled_bullet string, a space, then "Hindi".
        holder.binding.titleView.setText(context.getResources().getString(R.string.filled_bullet) + " " + bookTrainerDataClass.getName());

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
