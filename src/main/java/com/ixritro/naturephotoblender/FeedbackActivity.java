/*
 * Shows the feedback form and wires its submit button to a FeedbackClickListener that receives
 * this activity. It also loads a banner ad declared in the layout and forces portrait orientation
 * on each resume. Views are reached through a per-activity lookup cache. Errors in onCreate and
 * onResume are sent to ErrorReportTask.
 */
package com.ixritro.naturephotoblender;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import app.ui.ErrorReportTask;
import app.ui.FeedbackClickListener;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.util.LinkedHashMap;

public final class FeedbackActivity extends AppCompatActivity {
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Both fields start as empty strings, not null.
     */
    public String nameText = "";
    public String messageText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_feedback);
            findCachedView(R.id.submit).setOnClickListener(new FeedbackClickListener(this));
            // This view is looked up directly rather than through findCachedView, so it is not
            // stored in viewCache.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"FeedbackActivity - OnCreate", String.valueOf(e.getMessage())});
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Set on every resume so the screen returns to portrait after coming back.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"FeedbackActivity - onResume", e.getLocalizedMessage()});
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        // Only lookups that succeed are cached; ids that resolve to null are searched for again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
