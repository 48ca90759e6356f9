/*
 * Lists the sixteen font sizes in sizes as rows labelled "Size n". Tapping a row fires a
 * SizeItemClickListener, which sends that row's size to the QuoteActivity listener held in
 * navigator.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

public final class FontSizeAdapter extends RecyclerView.Adapter {
    public final QuoteActivity.StyleSizeListener navigator;
    /**
     * Even sizes from 20 to 50. Position i binds sizes[i], so position 0 shows 20 and position 15
     * shows 50.
     */
    public final Integer[] sizes = {20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46, 48, 50};

    public FontSizeAdapter(QuoteActivity.StyleSizeListener quoteNavigator) {
        this.navigator = quoteNavigator;
    }

    @Override
    public final int getItemCount() {
        // The count follows the array, so adding a size to sizes needs no other change.
        return this.sizes.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.size_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int size = this.sizes[i];
        try {
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.style);
            textView.setText("Size " + size);
            viewHolder.itemView.setOnClickListener(new SizeItemClickListener(this, size));
        } catch (Exception e) {
            // A binding failure is reported under this tag, and the row keeps any text already
            // set.
            new ErrorReportTask().execute(new String[]{"CategoryAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
