/*
 * Tap handler for one font size row: it passes the stored size to the navigator of the
 * FontSizeAdapter that built it.
 */
package app.ui;

import android.view.View;

public final class SizeItemClickListener implements View.OnClickListener {
    public final FontSizeAdapter adapter;
    public final int size;

    @Override
    public final void onClick(View view) {
        this.adapter.navigator.onSizeChanged(this.size);
    }

    public SizeItemClickListener(FontSizeAdapter fontSizeAdapter, int i) {
        this.adapter = fontSizeAdapter;
        this.size = i;
    }
}
