/*
 * Shows each drawable in stickerIds as a square tile and wires taps to FrameStickerClickListener.
 * RecyclerView calls getItemCount, then onCreateViewHolder to inflate sticker_item, then
 * onBindViewHolder. onBindViewHolder sizes the tile, decodes the drawable at reduced size, and
 * attaches a listener built from this adapter and that drawable's id.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;

/**
 * Fixed grid of 36 sticker drawables. A tap passes the row's resource id and the value 1 to
 * FrameStickerClickListener.
 */
public final class StickerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Public, so code holding this adapter, such as the listeners it builds, can reach the
     * editor's sticker callback.
     */
    public final ThirdActivity.StickerActionListener changeImage;
    /**
     * Position i binds stickerIds[i], so the order in this array is the order shown on screen.
     */
    public final Integer[] stickerIds;

    @Override
    public final int getItemCount() {
        return this.stickerIds.length;
    }

    public StickerAdapter(Context context, ThirdActivity.StickerActionListener stickerNavigator) {
        this.context = context;
        this.changeImage = stickerNavigator;
        this.stickerIds = new Integer[]{R.drawable.st_1, R.drawable.st_2, R.drawable.st_3, R.drawable.st_4, R.drawable.st_5,
                R.drawable.st_6, R.drawable.st_7, R.drawable.st_8, R.drawable.st_9, R.drawable.st_10, R.drawable.st_11,
                R.drawable.st_12, R.drawable.st_13, R.drawable.st_14, R.drawable.st_15, R.drawable.st_16,
                R.drawable.st_17, R.drawable.st_18, R.drawable.st_19, R.drawable.st_20, R.drawable.st_21,
                R.drawable.st_22, R.drawable.st_23, R.drawable.st_24, R.drawable.st_25, R.drawable.st_26,
                R.drawable.st_27, R.drawable.st_28, R.drawable.st_29, R.drawable.st_30, R.drawable.st_31,
                R.drawable.st_32, R.drawable.st_33, R.drawable.st_34, R.drawable.st_35, R.drawable.st_36};
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int stickerId = this.stickerIds[i];
        try {
            // The square side is baseWidth divided by 3.25 and truncated: a base of 1080 gives 332
            // for both the tile and the image.
            int size = (int) (AppConstant.baseWidth / 3.25);
            viewHolder.itemView.findViewById(R.id.frameitem).getLayoutParams().width = size;
            viewHolder.itemView.findViewById(R.id.frameitem).getLayoutParams().height = size;
            viewHolder.itemView.findViewById(R.id.frame).getLayoutParams().width = size;
            viewHolder.itemView.findViewById(R.id.frame).getLayoutParams().height = size;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 2 halves each dimension, so the decoded bitmap has about a
            // quarter of the pixels.
            options.inSampleSize = 2;
            ((ImageView) viewHolder.itemView.findViewById(R.id.frame)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), stickerId, options));
            viewHolder.itemView.setOnClickListener(new FrameStickerClickListener(this, stickerId, 1));
        } catch (Exception e) {
            // A binding failure is reported with this tag, and the row keeps whatever was set
            // before the throw.
            new ErrorReportTask().execute(new String[]{"StickerAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
