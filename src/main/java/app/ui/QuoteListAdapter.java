/*
 * RecyclerView adapter over the shared AppConstant.quotes list. Each row inflates quote_item,
 * shows its quote text and gets a QuoteItemClickListener holding the row position and this
 * adapter. That listener later calls navigator. A failure while binding is sent to ErrorReportTask
 * instead of crashing the list. lastPosition records the last row bound, so each newly bound row
 * animates according to scroll direction.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.naturephotoblender.QuoteListActivity;
import com.ixritro.naturephotoblender.R;

/**
 * List adapter showing quote texts from AppConstant.quotes with a slide-in animation per row.
 */
public final class QuoteListAdapter extends RecyclerView.Adapter<QuoteListAdapter.QuoteViewHolder> {
    public final Context context;
    /**
     * Starts at -1, so the first bound row, position 0, counts as moving forward.
     */
    public int lastPosition;
    /**
     * Invoked by QuoteItemClickListener once it has stored the tapped position.
     */
    public final QuoteListActivity.QuoteSelectedListener navigator;

    public QuoteListAdapter(Context context, QuoteListActivity.QuoteSelectedListener quoteSelectedListener) {
        this.context = context;
        this.navigator = quoteSelectedListener;
        this.lastPosition = -1;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the shared list on every call, not cached in the adapter.
        return AppConstant.quotes.size();
    }

    @Override
    public final QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_item, parent, false);
        return new QuoteViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(QuoteViewHolder holder, int i) {
        try {
            ((TextView) holder.itemView.findViewById(R.id.quote)).setText(AppConstant.quotes.get(i).text);
            holder.itemView.setOnClickListener(new QuoteItemClickListener(i, this));
        } catch (Exception e) {
            // getLocalizedMessage can be null; the report task then fails to encode it and returns
            // FALSE without sending anything.
            new ErrorReportTask().execute(new String[]{"CategoryAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
        View view = holder.itemView;
        // Slides the item in from the side the list is scrolling towards.
        if (i != this.lastPosition) {
            // For example, binding 5 after 4 plays left_to_right and binding 3 after 4 plays
            // right_to_left. Binding the same position again plays nothing.
            Animation loadAnimation = i > this.lastPosition ? AnimationUtils.loadAnimation(this.context, R.anim.left_to_right) : AnimationUtils.loadAnimation(this.context, R.anim.right_to_left);
            view.startAnimation(loadAnimation);
            this.lastPosition = i;
        }
    }

    public final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public QuoteViewHolder(View view) {
            super(view);
        }
    }
}
