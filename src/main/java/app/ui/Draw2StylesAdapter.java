/*
 * Feeds a RecyclerView with eight style buttons, one per drawable in styleIds, each inflated from
 * the styles_adapter layout. Binding sizes the image from AppConstant.baseWidth and sets its
 * drawable. It also gives the row an IndexClickListener that carries this adapter and the row
 * position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.R;

public final class Draw2StylesAdapter extends RecyclerView.Adapter<Draw2StylesAdapter.MyViewHolder> {

    public final Draw2Activity.StyleChangeCallback changeStyle;
    /**
     * Order matters: a row's position indexes this array, so position 0 shows button_1.
     */
    public final Integer[] styleIds;

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }

    public Draw2StylesAdapter(@NonNull Draw2Activity.StyleChangeCallback changeStyle) {
        this.changeStyle = changeStyle;
        this.styleIds = new Integer[]{
                R.drawable.button_1,
                R.drawable.button_2,
                R.drawable.button_3,
                R.drawable.button_4,
                R.drawable.button_5,
                R.drawable.button_6,
                R.drawable.button_7,
                R.drawable.button_8
        };
    }

    @Override
    public int getItemCount() {
        return this.styleIds.length;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.styles_adapter, viewGroup, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        final int id= this.styleIds[pos];
        try {
            // Integer division: with baseWidth 720 the image is 360 wide and 240 high, and 721
            // gives the same sizes.
            holder.itemView.findViewById(R.id.styles).getLayoutParams().width = AppConstant.baseWidth/2;
            holder.itemView.findViewById(R.id.styles).getLayoutParams().height = AppConstant.baseWidth/3;
            ((ImageView)holder.itemView.findViewById(R.id.styles)).setImageResource(id);
            holder.itemView.setOnClickListener(new IndexClickListener(this, pos));
        }catch (Exception e) {
            new ErrorReportTask().execute("StylesAdapter2 - MyViewHolder",e.getLocalizedMessage());
        }

    }
}
