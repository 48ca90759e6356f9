/*
 * Lists ten text styles for QuoteActivity, and each row shows its name drawn in that style's own
 * text and stroke colors. Position i reads styles[i] and styleNames[i] together. A tap hands that
 * row's IntPair to the navigator through QuoteStyleClickListener. Errors while filling a row go to
 * ErrorReportTask.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.CustomTextView;
import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

public final class QuoteStyleAdapter extends RecyclerView.Adapter {
    public final QuoteActivity.StyleSizeListener navigator;
    /**
     * Labels for the rows, paired with styles by index.
     */
    public final String[] styleNames = {"Style 1", "Style 2", "Style 3", "Style 4", "Style 5", "Style 6", "Style 7", "Style 8", "Style 9", "Style 10"};
    /**
     * Each IntPair holds the text color in x and the stroke color in y. The colors are parsed
     * once, when the adapter is built, and the array's length sets the item count.
     */
    public final IntPair[] styles = {new IntPair(Color.parseColor("#ffffff"), Color.parseColor("#0523FD")), new IntPair(Color.parseColor("#ffffff"), Color.parseColor("#FD9005")), new IntPair(Color.parseColor("#FBFF00"), Color.parseColor("#FF0F00")), new IntPair(Color.parseColor("#FD9005"), Color.parseColor("#ffffff")), new IntPair(Color.parseColor("#000000"), Color.parseColor("#ffffff")), new IntPair(Color.parseColor("#FF0800"), Color.parseColor("#44fff6")), new IntPair(Color.parseColor("#ffffff"), Color.parseColor("#FF0800")), new IntPair(Color.parseColor("#445226"), Color.parseColor("#44fff6")), new IntPair(Color.parseColor("#445566"), Color.parseColor("#ffffff")), new IntPair(Color.parseColor("#00FFFF"), Color.parseColor("#ffffff"))};

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public StyleViewHolder(View view) {
            super(view);
        }
    }

    public QuoteStyleAdapter(QuoteActivity.StyleSizeListener navigateToNextScreen) {
        this.navigator = navigateToNextScreen;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.styles.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Both lookups sit outside the try, so styleNames must be at least as long as styles or
        // binding throws an uncaught exception.
        IntPair style = this.styles[i];
        String name = this.styleNames[i];
        try {
            ((CustomTextView) holder.itemView.findViewById(R.id.style)).setText(name);
            ((CustomTextView) holder.itemView.findViewById(R.id.style)).setTextColor(style.x);
            ((CustomTextView) holder.itemView.findViewById(R.id.style)).setStrokeColor(style.y);
            ((CustomTextView) holder.itemView.findViewById(R.id.style)).setTextWidth(25.0f);
            // The listener keeps the IntPair object itself, so the receiver gets the same instance
            // this adapter holds.
            holder.itemView.setOnClickListener(new QuoteStyleClickListener(this, style));
        } catch (Exception e) {
            new ErrorReportTask().execute("CategoryAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from style_item, whose view with id style is cast to CustomTextView when
        // bound.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.style_item, parent, false);
        return new StyleViewHolder(v);
    }
}
