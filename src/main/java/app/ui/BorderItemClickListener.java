/*
 * Tap handler for one border tile: it turns the tile's position into a drawable id and passes that
 * id to the BorderAdapter's navigator.
 */
package app.ui;

import android.view.View;

import com.ixritro.naturephotoblender.R;

public final class BorderItemClickListener implements View.OnClickListener {
    public final int pos;
    public final BorderAdapter adapter;

    // Position 0 clears the border with a transparent drawable.
    @Override
    public final void onClick(View view) {
        if (pos == 0) {
            adapter.navigator.onBorderSelected(R.drawable.transparent_25x25);
        } else {
            // Any other position indexes adapter.borderImages directly, so pos must be inside that
            // array.
            adapter.navigator.onBorderSelected(adapter.borderImages[pos]);
        }
    }

    public BorderItemClickListener(int pos, BorderAdapter borderAdapter) {
        this.pos = pos;
        this.adapter = borderAdapter;
    }
}
