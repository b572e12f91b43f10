/*
 * Keeps the answer typed into a query row's search input in step with the shared
 * AppUtils.trainerQueries list. TrainerQueryAdapter attaches one watcher per bound row, and each
 * text change writes the row's current text into the list entry that has the same id as the row's
 * data.
 */
package app.trainer.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnero.app.model.TrainerQueryData;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerTextWatcher implements TextWatcher {

    public final TrainerQueryAdapter.TrainerQueryViewHolder holder;
    public final TrainerQueryData trainerData;

    public AnswerTextWatcher(TrainerQueryAdapter.TrainerQueryViewHolder holder, TrainerQueryData trainerData) {
        this.holder = holder;
        this.trainerData = trainerData;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The field text is trimmed before it is stored, so "  yes " is saved as "yes"; every
        // entry with a matching id gets the value, so duplicate ids all receive the same answer.
        String editText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(holder.binding.searchInput.getText())).toString();
        String id = trainerData.getId();
        for (TrainerQueryData trainerQueryData : AppUtils.trainerQueries){
            if (Intrinsics.areEqual(trainerQueryData.getId(), id)){
                trainerQueryData.setAns(editText);
            }
        }
    }
}
