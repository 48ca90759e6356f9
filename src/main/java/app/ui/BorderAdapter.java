/*
 * Supplies a RecyclerView of border choices: each row is inflated from frame_item, sized from
 * AppConstant.baseWidth, and shows the thumbnail at its position. The two drawable arrays are
 * parallel lists indexed by adapter position, with br_no first in both. Taps are wired in bind to
 * a BorderItemClickListener that receives the position and this adapter. Failures while binding
 * are sent to ErrorReportTask instead of being thrown.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;

public final class BorderAdapter extends RecyclerView.Adapter {
    /**
     * Full border drawables. Its length (26) sets the item count, so borderThumbs must be at least
     * as long or bind reads past its end.
     */
    public final Integer[] borderImages = {R.drawable.br_no, R.drawable.br1, R.drawable.br2, R.drawable.br3, R.drawable.br4, R.drawable.br5, R.drawable.br6, R.drawable.br7, R.drawable.br8, R.drawable.br9, R.drawable.br10, R.drawable.br11, R.drawable.br12, R.drawable.br13, R.drawable.br14, R.drawable.br15, R.drawable.br16, R.drawable.br17, R.drawable.br18, R.drawable.br19, R.drawable.br20, R.drawable.br21, R.drawable.br22, R.drawable.br23, R.drawable.br24, R.drawable.br25};
    /**
     * Small previews shown in the list, matched to borderImages by index.
     */
    public final Integer[] borderThumbs = {R.drawable.br_no, R.drawable.brs1, R.drawable.brs2, R.drawable.brs3, R.drawable.brs4, R.drawable.brs5, R.drawable.brs6, R.drawable.brs7, R.drawable.brs8, R.drawable.brs9, R.drawable.brs10, R.drawable.brs11, R.drawable.brs12, R.drawable.brs13, R.drawable.brs14, R.drawable.brs15, R.drawable.brs16, R.drawable.brs17, R.drawable.brs18, R.drawable.brs19, R.drawable.brs20, R.drawable.brs21, R.drawable.brs22, R.drawable.brs23, R.drawable.brs24, R.drawable.brs25};
    /**
     * Callback given at construction; this class only stores it.
     */
    public final ThirdActivity.StickerActionListener navigator;

    public final class BorderViewHolder extends RecyclerView.ViewHolder {
        public BorderViewHolder(View view) {
            super(view);
        }

        public final void bind(int i) {
            try {
                // item is a fifth of the base width, one and a half times as tall
                int width = AppConstant.baseWidth / 5;
                itemView.findViewById(R.id.frameitem).getLayoutParams().width = width;
                // With baseWidth 1080 the item is 216 wide and (int)(216 × 1.5) = 324 tall, and
                // the same size is set on both the outer frameitem and the inner frame.
                int height = (int) (width * 1.5d);
                itemView.findViewById(R.id.frameitem).getLayoutParams().height = height;
                itemView.findViewById(R.id.frame).getLayoutParams().width = width;
                itemView.findViewById(R.id.frame).getLayoutParams().height = height;
                itemView.findViewById(R.id.frame).setBackgroundResource(BorderAdapter.this.borderThumbs[i]);
                // A fresh listener is set on each bind, so a recycled view always reports the
                // position it was last bound to.
                itemView.setOnClickListener(new BorderItemClickListener(i, BorderAdapter.this));
            } catch (Exception e) {
                new ErrorReportTask().execute("BorderAdapter - MyViewHolder", e.getLocalizedMessage());
            }
        }
    }

    public BorderAdapter(ThirdActivity.StickerActionListener navigateToNextScreen) {
        this.navigator = navigateToNextScreen;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.borderImages.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates BorderViewHolder.
        BorderViewHolder holder = (BorderViewHolder) viewHolder;
        try {
            holder.bind(i);
        } catch (Exception e) {
            new ErrorReportTask().execute("BorderAdapter - onBindViewHolder", e.getLocalizedMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false);
        return new BorderViewHolder(v);
    }
}
