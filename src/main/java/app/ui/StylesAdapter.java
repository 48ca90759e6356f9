package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists eight drawing styles as images; taps report the position to the ChangeStyle navigator.
 */
public final class StylesAdapter extends RecyclerView.Adapter {
    public final DrawActivity.ChangeStyle navigator;
    public final Integer[] styleImages = {Integer.valueOf(R.drawable.button_1), Integer.valueOf(R.drawable.button_2), Integer.valueOf(R.drawable.button_3), Integer.valueOf(R.drawable.button_4), Integer.valueOf(R.drawable.button_5), Integer.valueOf(R.drawable.button_6), Integer.valueOf(R.drawable.button_7), Integer.valueOf(R.drawable.button_8)};

    public final class StylesViewHolder extends RecyclerView.ViewHolder {
        public StylesViewHolder(View view) {
            super(view);
        }
    }

    public StylesAdapter(DrawActivity.ChangeStyle changeStyle) {
        Intrinsics.checkNotNullParameter(changeStyle, "changeStyle");
        this.navigator = changeStyle;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.styleImages.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StylesViewHolder holder = (StylesViewHolder) viewHolder;
        // Read outside the try, so an out-of-range position throws instead of being reported.
        int intValue = this.styleImages[i].intValue();
        try {
            ((ImageView) holder.itemView.findViewById(R.id.styles)).getLayoutParams().width = AppConstant.baseWidth / 2;
            ((ImageView) holder.itemView.findViewById(R.id.styles)).getLayoutParams().height = AppConstant.baseWidth / 3;
            ((ImageView) holder.itemView.findViewById(R.id.styles)).setImageResource(intValue);
            // A new listener per bind keeps the position current when holders are recycled.
            holder.itemView.setOnClickListener(new ItemClickListener(StylesAdapter.this, i));
        } catch (Exception e) {
            new ErrorReportTask().execute("StylesAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.styles_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new StylesViewHolder(v);
    }
}
