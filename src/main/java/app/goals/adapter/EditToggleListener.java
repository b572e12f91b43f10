package app.goals.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;

import app.util.AppUtils;

/**
 * Toggles the shared AppUtils.downloadsEditMode flag and rebinds every row so they can redraw for
 * the new mode.
 */
public final class EditToggleListener implements View.OnClickListener {
    public final MyGarneroFragment fragment;

    public EditToggleListener(MyGarneroFragment fragmentScheduleFragment) {
        this.fragment = fragmentScheduleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView editLabel;
        Resources resources;
        int textId;
        // Toggle edit mode; the label offers the way back out of the current mode
        if (AppUtils.downloadsEditMode ^= true) {
            editLabel = this.fragment.getDownloadsEdit();
            resources = this.fragment.getResources();
            textId = R.string.cancel;
        } else {
            editLabel = this.fragment.getDownloadsEdit();
            resources = this.fragment.getResources();
            textId = R.string.edit;
        }
        // The label always names the action that leaves the current mode: "cancel" while editing,
        // "edit" otherwise.
        editLabel.setText(resources.getString(textId));
        RecyclerView.Adapter adapter = this.fragment.getDownloadsRecyclerView().getAdapter();
        if (adapter != null) {
            // A full rebind is needed because every visible row depends on the global edit flag,
            // not on one changed item.
            adapter.notifyDataSetChanged();
        }
    }
}
