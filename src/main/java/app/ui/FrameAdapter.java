/*
 * Feeds a horizontal RecyclerView with six fixed frame drawables. Each row is sized from
 * AppConstant.baseWidth and shows its frame. Each row also gets a FrameStickerClickListener built
 * from this adapter, the row position and kind 0, and that click path reaches the listener kept
 * here. Binding errors are reported through ErrorReportTask instead of being thrown.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.R;

/**
 * The blend screen's nature frames; a tap hands the row's frame drawable to the listener.
 */
public final class FrameAdapter extends RecyclerView.Adapter {
    /**
     * The order here is the row order, and the row count comes from this array's length.
     */
    public final Integer[] frames = {R.drawable.nature_frame_1, R.drawable.nature_frame_2, R.drawable.nature_frame_3,
            R.drawable.nature_frame_4, R.drawable.nature_frame_5, R.drawable.nature_frame_6};
    public final FrameListener listener;

    public interface FrameListener {
        void onFrameSelected(int frame);
    }

    public FrameAdapter(FrameListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.frames.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frame_item, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // Same tile as the border strip: a fifth of the base width, one and a half times as tall.
            int width = AppConstant.baseWidth / 5;
            ((RelativeLayout) viewHolder.itemView.findViewById(R.id.frameitem)).getLayoutParams().width = width;
            ((RelativeLayout) viewHolder.itemView.findViewById(R.id.frameitem)).getLayoutParams().height = (int) (width * 1.5);
            ((ImageView) viewHolder.itemView.findViewById(R.id.frame)).setBackgroundResource(this.frames[i]);
            // A new click listener is made on every bind, so a recycled row never keeps the
            // position of the row it showed before.
            viewHolder.itemView.setOnClickListener(new FrameStickerClickListener(this, i, 0));
        } catch (Exception e) {
            // A failed bind leaves the row as far as it got and reports the error, and the rest of
            // the list keeps binding.
            new ErrorReportTask().execute(new String[]{"FrameAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
