package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.AlbumActivity;
import com.ixritro.naturephotoblender.R;

/**
 * Album grid. The row count and each row's image path both come from AppConstant.names, so that
 * list must not change without the adapter being notified.
 */
public final class AlbumAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final AlbumActivity.PhotoSelectedListener navigator;

    @Override
    public final int getItemCount() {
        return AppConstant.names.size();
    }

    public AlbumAdapter(Context context2, AlbumActivity.PhotoSelectedListener albumNavigator) {
        this.context = context2;
        this.navigator = albumNavigator;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context2 = viewGroup.getContext();
        View inflate = LayoutInflater.from(context2).inflate(R.layout.album_item, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str = AppConstant.names.get(i);
        try {
            // A tile is baseWidth / 3.25 wide and 1.5 times that high. For example, 1080 gives 332
            // x 498, and the photo fills the whole tile.
            int width = (int) (AppConstant.baseWidth / 3.25);
            ((RelativeLayout) viewHolder.itemView.findViewById(R.id.albumitem)).getLayoutParams().width = width;
            int height = ((RelativeLayout) viewHolder.itemView.findViewById(R.id.albumitem)).getLayoutParams().height = (int) (width * 1.5);
            ((ImageView) viewHolder.itemView.findViewById(R.id.photo)).getLayoutParams().width = width;
            ((ImageView) viewHolder.itemView.findViewById(R.id.photo)).getLayoutParams().height = height;
            View findViewById = (ImageView) viewHolder.itemView.findViewById(R.id.photo);
            Resources resources = this.context.getResources();
            // Decodes the file at this path during every bind; no bitmap is kept between binds.
            findViewById.setBackground(new BitmapDrawable(resources, str));
            viewHolder.itemView.setOnClickListener(new AlbumItemClickListener(this, str));
        } catch (Exception e) {
            // A failure partway leaves the recycled row with whatever size, image and listener
            // were set before it.
            new ErrorReportTask().execute(new String[]{"AlbumAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
