/*
 * Shows the quote list in a vertical RecyclerView, with a banner ad declared in the layout. The
 * QuoteListAdapter receives quoteSelectedListener, and calling that listener ends the screen with
 * a result. Views are reached through a per-activity lookup cache, and failures are sent to
 * ErrorReportTask.
 */
package com.ixritro.naturephotoblender;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.QuoteListAdapter;
import app.ui.ErrorReportTask;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.util.LinkedHashMap;

/**
 * Lists quotes and returns RESULT_OK with an empty Intent to the caller when one is picked.
 */
public final class QuoteListActivity extends AppCompatActivity {
    public QuoteListAdapter quoteAdapter;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public final QuoteSelectedListener quoteSelectedListener = new QuoteSelectedListener() {
        @Override
        public final void onQuoteSelected() {
            try {
                // The result must be set before finish so that the caller's onActivityResult
                // receives RESULT_OK. The Intent carries no extras, so the caller learns only that
                // a pick happened, not which quote.
                setResult(RESULT_OK, new Intent());
                finish();
            } catch (Exception e) {
                new ErrorReportTask().execute(new String[]{"QuoteListActivity - selected click", e.getLocalizedMessage()});
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_quotelist);
            // If the id is missing, the cache returns null; the exception on the next call is
            // caught and reported below.
            AdView mAdView = (AdView) findCachedView(R.id.mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            ((RecyclerView) findCachedView(R.id.quoteRecyclerview)).setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter is created after the layout manager is in place.
            quoteAdapter = new QuoteListAdapter(this, quoteSelectedListener);
            ((RecyclerView) findCachedView(R.id.quoteRecyclerview)).setAdapter(quoteAdapter);
        } catch (Exception e) {
            new ErrorReportTask().execute(
                    new String[]{
                            "QuoteListActivity - onCreate",
                            e.getLocalizedMessage()
                    });
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        // Only views that are found get cached; ids that resolve to null are looked up again on
        // the next call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * The callback takes no arguments: it signals that some quote was picked, not which one.
     */
    public interface QuoteSelectedListener {
        void onQuoteSelected();
    }
}
