/*
 * Shows the eight drawing-style buttons for DrawActivity in a RecyclerView, one image per row. A
 * tapped row's position is reported to the ChangeStyle navigator through ItemClickListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;

public final class StylesAdapter extends RecyclerView.Adapter {
    public final DrawActivity.ChangeStyle navigator;
    /**
     * Its length sets the item count, and the position a tap reports is an index into this array.
     */
    public final Integer[] styleImages = {R.drawable.button_1, R.drawable.button_2, R.drawable.button_3, R.drawable.button_4, R.drawable.button_5, R.drawable.button_6, R.drawable.button_7, R.drawable.button_8};

    public final class StylesViewHolder extends RecyclerView.ViewHolder {
        public StylesViewHolder(View view) {
            super(view);
        }
    }

    public StylesAdapter(DrawActivity.ChangeStyle changeStyle) {
        this.navigator = changeStyle;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.styleImages.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Unboxing happens before the try, so an out-of-range position is not caught here.
        int styleImage = this.styleImages[i];
        try {
            holder.itemView.findViewById(R.id.styles).getLayoutParams().width = AppConstant.baseWidth / 2;
            // With baseWidth 1080 each image is 540 wide and 360 tall, a 3:2 box; integer division
            // drops any remainder.
            holder.itemView.findViewById(R.id.styles).getLayoutParams().height = AppConstant.baseWidth / 3;
            ((ImageView) holder.itemView.findViewById(R.id.styles)).setImageResource(styleImage);
            // A new listener per bind keeps the reported index equal to the row's current
            // position.
            holder.itemView.setOnClickListener(new ItemClickListener(this, i));
        } catch (Exception e) {
            new ErrorReportTask().execute("StylesAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.styles_adapter, parent, false);
        return new StylesViewHolder(v);
    }
}
