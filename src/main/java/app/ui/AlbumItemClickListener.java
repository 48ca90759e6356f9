package app.ui;

import android.view.View;

/**
 * Holds the photo path bound to one album tile and hands it to the adapter's navigator on tap.
 */
public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final String path;

    @Override
    public final void onClick(View view) {
        // The path is fixed at construction, so rebinding a tile to another photo needs a new
        // listener.
        this.adapter.navigator.onPhotoSelected(this.path);
    }

    public AlbumItemClickListener(AlbumAdapter albumAdapter, String path) {
        this.adapter = albumAdapter;
        this.path = path;
    }
}
