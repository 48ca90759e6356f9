package app.ui;

import android.view.View;

/**
 * Forwards a tapped style row to the adapter's navigator with the IntPair bound for that row.
 */
public final class QuoteStyleClickListener implements View.OnClickListener {
    public final QuoteStyleAdapter adapter;
    public final IntPair style;

    /**
     * style is the same IntPair instance held in the adapter's styles array.
     */
    public QuoteStyleClickListener(QuoteStyleAdapter adapter, IntPair style) {
        this.adapter = adapter;
        this.style = style;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The style is fixed when the listener is built in onBindViewHolder, so a recycled row
        // gets a new listener.
        this.adapter.navigator.onStyleChanged(this.style);
    }
}
