/*
 * Holds one StylesAdapter row position and, when that row is tapped, passes the position to the
 * adapter's navigator through onStyleSelected.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final StylesAdapter adapter;
    public final int position;

    public ItemClickListener(StylesAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.navigator.onStyleSelected(this.position);
    }
}
