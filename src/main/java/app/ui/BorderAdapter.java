package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists border choices; index 0 is the shared no-border image and indexes 1 to 25 pair a full
 * image with its thumbnail.
 */
public final class BorderAdapter extends RecyclerView.Adapter {
    /**
     * Must stay the same length and order as borderThumbs, since bind indexes borderThumbs by the
     * position counted from this array.
     */
    public final Integer[] borderImages = {Integer.valueOf(R.drawable.br_no), Integer.valueOf(R.drawable.br1), Integer.valueOf(R.drawable.br2), Integer.valueOf(R.drawable.br3), Integer.valueOf(R.drawable.br4), Integer.valueOf(R.drawable.br5), Integer.valueOf(R.drawable.br6), Integer.valueOf(R.drawable.br7), Integer.valueOf(R.drawable.br8), Integer.valueOf(R.drawable.br9), Integer.valueOf(R.drawable.br10), Integer.valueOf(R.drawable.br11), Integer.valueOf(R.drawable.br12), Integer.valueOf(R.drawable.br13), Integer.valueOf(R.drawable.br14), Integer.valueOf(R.drawable.br15), Integer.valueOf(R.drawable.br16), Integer.valueOf(R.drawable.br17), Integer.valueOf(R.drawable.br18), Integer.valueOf(R.drawable.br19), Integer.valueOf(R.drawable.br20), Integer.valueOf(R.drawable.br21), Integer.valueOf(R.drawable.br22), Integer.valueOf(R.drawable.br23), Integer.valueOf(R.drawable.br24), Integer.valueOf(R.drawable.br25)};
    public final Integer[] borderThumbs = {Integer.valueOf(R.drawable.br_no), Integer.valueOf(R.drawable.brs1), Integer.valueOf(R.drawable.brs2), Integer.valueOf(R.drawable.brs3), Integer.valueOf(R.drawable.brs4), Integer.valueOf(R.drawable.brs5), Integer.valueOf(R.drawable.brs6), Integer.valueOf(R.drawable.brs7), Integer.valueOf(R.drawable.brs8), Integer.valueOf(R.drawable.brs9), Integer.valueOf(R.drawable.brs10), Integer.valueOf(R.drawable.brs11), Integer.valueOf(R.drawable.brs12), Integer.valueOf(R.drawable.brs13), Integer.valueOf(R.drawable.brs14), Integer.valueOf(R.drawable.brs15), Integer.valueOf(R.drawable.brs16), Integer.valueOf(R.drawable.brs17), Integer.valueOf(R.drawable.brs18), Integer.valueOf(R.drawable.brs19), Integer.valueOf(R.drawable.brs20), Integer.valueOf(R.drawable.brs21), Integer.valueOf(R.drawable.brs22), Integer.valueOf(R.drawable.brs23), Integer.valueOf(R.drawable.brs24), Integer.valueOf(R.drawable.brs25)};
    public final ThirdActivity.StickerActionListener navigator;

    public final class BorderViewHolder extends RecyclerView.ViewHolder {
        public BorderViewHolder(View view) {
            super(view);
        }

        /**
         * Sizes the item from AppConstant.baseWidth and shows the thumbnail for position i; any
         * failure is reported and leaves the row as inflated.
         */
        public final void bind(int i) {
            try {
                // item is a fifth of the base width, one and a half times as tall
                int i2 = AppConstant.baseWidth / 5;
                ((RelativeLayout) itemView.findViewById(R.id.frameitem)).getLayoutParams().width = i2;
                // Worked example: baseWidth 1080 gives width 216 and height 324.
                int i3 = (int) (i2 * 1.5d);
                ((RelativeLayout) itemView.findViewById(R.id.frameitem)).getLayoutParams().height = i3;
                ((ImageView) itemView.findViewById(R.id.frame)).getLayoutParams().width = i2;
                ((ImageView) itemView.findViewById(R.id.frame)).getLayoutParams().height = i3;
                ((ImageView) itemView.findViewById(R.id.frame)).setBackgroundResource(BorderAdapter.this.borderThumbs[i].intValue());
                // Passes the position, not the drawable, so the click side must resolve it against
                // this adapter's arrays.
                itemView.setOnClickListener(new StickerSelectClickListener(i, BorderAdapter.this));
            } catch (Exception e) {
                new ErrorReportTask().execute("BorderAdapter - MyViewHolder", e.getLocalizedMessage());
            }
        }
    }

    public BorderAdapter(ThirdActivity.StickerActionListener navigateToNextScreen) {
        Intrinsics.checkNotNullParameter(navigateToNextScreen, "navigateToNextScreen");
        this.navigator = navigateToNextScreen;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Count comes from borderImages, so adding a border needs an entry in both arrays or bind
        // goes out of range.
        return this.borderImages.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BorderViewHolder holder = (BorderViewHolder) viewHolder;
        try {
            holder.bind(i);
        } catch (Exception e) {
            new ErrorReportTask().execute("BorderAdapter - onBindViewHolder", e.getLocalizedMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new BorderViewHolder(v);
    }
}
