/*
 * Binds a session group to a title and a RecyclerView whose adapter depends on the group's type.
 * setSessions stores the model, sets bit 0x2 and requests a rebind, and executeBindings does its
 * work when 0x2 or the first-pass bit 0x4 is set. A type matching "Language" gets a
 * BookTrainerLanguageAdapter over a copy of the language list, and "Expertise" gets a
 * BookTrainerExpertiseAdapter over a copy of the expertise list. Any other type, or an empty list,
 * leaves the RecyclerView with no adapter.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import app.trainer.adapter.BookTrainerExpertiseAdapter;
import app.trainer.adapter.BookTrainerExpertiseTitleAdapter.ExpertiseTitleViewHolder;
import app.trainer.adapter.BookTrainerLanguageAdapter;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SessionsBindingImpl extends SessionsBaseBinding {

    /**
     * Slot 2 of the bindings array, kept here rather than in the base class, and given the list
     * adapters in executeBindings.
     */
    public final RecyclerView mboundView2;
    public long dirtyFlags = -1;

    public SessionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SessionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0],
                (MaterialTextView)bindings[1]);
        container.setTag(null);
        mboundView2 = (RecyclerView) bindings[2];
        mboundView2.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the first-pass bit is set here, so the first executeBindings() runs once even before any
            // model is set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringTitleSessionsSessions = null;
        BookTrainerDataClass.Sessions sessionsSessions = this.sessions;

        // Mask 0x6 is 0x2 from setSessions or 0x4 from the first pass. With either bit set and a
        // model present the title is read; otherwise null is bound.
        javaLangStringTitleSessionsSessions = ((dirtyFlags & 0x6L) != 0 && (sessionsSessions) != (null)) ? sessionsSessions.getTitle() : null;

        if ((dirtyFlags & 0x6L) != 0) {

            // The session type decides which adapter fills the list
            if ("Language".equalsIgnoreCase(sessionsSessions.getType())) {
                // The adapter gets its own list. An empty list clears the adapter the
                // RecyclerView already had.
                ArrayList<BookTrainerDataClass.LanguageData> languageData = new ArrayList<>();
                languageData.addAll(sessionsSessions.getLanguage_data());
                if (!languageData.isEmpty()) {
                    Context context = mboundView2.getContext();
                    mboundView2.setAdapter(new BookTrainerLanguageAdapter(context, languageData));
                } else {
                    mboundView2.setAdapter(null);
                }
            } else if ("Expertise".equalsIgnoreCase(sessionsSessions.getType())) {
                ArrayList<BookTrainerDataClass.ExpertiseData> expertiseData = new ArrayList<>();
                expertiseData.addAll(sessionsSessions.getExpertise_data());
                if (!expertiseData.isEmpty()) {
                    Context context = mboundView2.getContext();
                    // As in the language branch, a new adapter is built with the RecyclerView's
                    // context on each pass, and an empty list removes the old one.
                    mboundView2.setAdapter(new BookTrainerExpertiseAdapter(context, expertiseData));
                } else {
                    mboundView2.setAdapter(null);
                }
            } else {
                mboundView2.setAdapter(null);
            }

            // The title is set after the adapter, and a null title clears the text.
            TextViewBindingAdapter.setText(this.textView, javaLangStringTitleSessionsSessions);
        }
    }

    @Override
    public void setSessions(BookTrainerDataClass.Sessions Sessions) {
        this.sessions = Sessions;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Takes a view holder but stores nothing and sets no bit, so it triggers no rebind.
     */
    @Override
    public void setListener(ExpertiseTitleViewHolder Listener) {
    }
}
