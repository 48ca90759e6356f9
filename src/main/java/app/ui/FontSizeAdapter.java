package app.ui;

import android.content.Context;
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
     * Sixteen sizes from 20 to 50 in steps of 2. Row i shows sizes[i], so row 3 reads "Size 26".
     * The row count is the array length.
     */
    public final Integer[] sizes = {20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46, 48, 50};

    public FontSizeAdapter(QuoteActivity.StyleSizeListener quoteNavigator) {
        this.navigator = quoteNavigator;
    }

    @Override
    public final int getItemCount() {
        return this.sizes.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.size_item, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Integer num = this.sizes[i];
        int intValue = num.intValue();
        try {
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.style);
            StringBuilder sb = new StringBuilder();
            sb.append("Size ");
            sb.append(intValue);
            textView.setText(sb);
            TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.style);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Size ");
            sb2.append(intValue);
            textView2.setText(sb2);
            // The listener carries the size value, not the row position, so the navigator receives
            // the size itself.
            viewHolder.itemView.setOnClickListener(new SizeItemClickListener(this, intValue));
        } catch (Exception e) {
            // Entries from this adapter are logged under the tag "CategoryAdapter - MyViewHolder".
            new ErrorReportTask().execute(new String[]{"CategoryAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
