/*
 * Shows the strings in AppConstant.names as a grid of photo tiles, each one decoded from its
 * string as a file path. RecyclerView asks getItemCount for the size, then calls
 * onCreateViewHolder to inflate album_item, then onBindViewHolder to size a tile, fill it and
 * attach a click listener built from this adapter and that path.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.AlbumActivity;
import com.ixritro.naturephotoblender.R;

public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Used here only to reach resources when the tile's BitmapDrawable is built.
     */
    public final Context context;
    public final AlbumActivity.PhotoSelectedListener navigator;

    @Override
    public final int getItemCount() {
        return AppConstant.names.size();
    }

    public AlbumAdapter(Context context, AlbumActivity.PhotoSelectedListener albumNavigator) {
        this.context = context;
        this.navigator = albumNavigator;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // names is read at each bind, so it must still hold what getItemCount last reported.
        String path = AppConstant.names.get(i);
        try {
            // Tile width is baseWidth divided by 3.25 and truncated: a base of 1080 gives 332, and
            // the next line makes the height 498.
            int width = (int) (AppConstant.baseWidth / 3.25);
            viewHolder.itemView.findViewById(R.id.albumitem).getLayoutParams().width = width;
            // A chained assignment sets the tile's height and keeps it in height, so the photo
            // gets the same 2:3 box as the tile.
            int height = viewHolder.itemView.findViewById(R.id.albumitem).getLayoutParams().height = (int) (width * 1.5);
            viewHolder.itemView.findViewById(R.id.photo).getLayoutParams().width = width;
            viewHolder.itemView.findViewById(R.id.photo).getLayoutParams().height = height;
            viewHolder.itemView.findViewById(R.id.photo).setBackground(new BitmapDrawable(this.context.getResources(), path));
            viewHolder.itemView.setOnClickListener(new AlbumItemClickListener(this, path));
        } catch (Exception e) {
            // Any exception while binding is passed to ErrorReportTask with this tag, and the tile
            // keeps whatever was set before the throw.
            new ErrorReportTask().execute(new String[]{"AlbumAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
