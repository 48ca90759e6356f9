package app.ui;

import android.view.View;

/**
 * Row click for the quote list; stores the row index as the selected quote and moves to the next
 * screen.
 */
public final class QuoteItemClickListener implements View.OnClickListener {
    public final int position;
    public final QuoteListAdapter adapter;

    /**
     * position is the adapter index at bind time and so an index into AppConstant.quotes.
     */
    public QuoteItemClickListener(int position, QuoteListAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The index must be stored before navigation, as the next screen reads it from
        // AppConstant.quoteIndex.
        AppConstant.quoteIndex = this.position;
        // The navigator is read from the adapter at click time, not copied when the listener is
        // built.
        this.adapter.navigator.onQuoteSelected();
    }
}
