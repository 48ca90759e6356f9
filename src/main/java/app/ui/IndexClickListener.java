package app.ui;

import android.view.View;

/**
 * Reports the bound row position to the Draw2StylesAdapter changeStyle callback when tapped.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final Draw2StylesAdapter adapter;
    public final int position;

    public IndexClickListener(Draw2StylesAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes a position, so the receiver must use the same ordering as the adapter's items.
        this.adapter.changeStyle.onStyleSelected(this.position);
    }
}
