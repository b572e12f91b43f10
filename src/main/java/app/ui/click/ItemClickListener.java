/*
 * Adapts View.OnClickListener to a position-aware callback: it stores a fixed position at
 * construction and passes it, with the clicked view, to onItemClick.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final OnItemClickListener listener;

    public final int position;

    public ItemClickListener(OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
