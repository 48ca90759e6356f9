/*
 * Builds the draw screen over the blended picture read from the cache directory, fills the
 * horizontal styles list, and gives each button a listener that holds this activity. The style
 * callback is the way back from the styles list: it sets MyView's style and closes the panel.
 * Views are reached through findCachedView, so the listeners' repeated lookups don't search the
 * layout again.
 */
package com.ixritro.naturephotoblender;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClearPanelClickListener;
import app.ui.Draw2StyleToggleListener;
import app.ui.ErrorReportTask;
import app.ui.PanelClickListener;
import app.ui.SaveListener;
import app.ui.Draw2StylesAdapter;
import base.HostActivity;

import java.util.LinkedHashMap;

/**
 * Second step of the blend: glowing strokes over the blended picture (tempsave1.jpg), saved to
 * tempsave2.jpg for ThirdActivity.
 */
public final class Draw2Activity extends HostActivity {
    /**
     * Maps each id to its view and is filled lazily by findCachedView. It only ever holds views
     * from this activity's content view.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public interface StyleChangeCallback {
        void onStyleSelected(int position);
    }

    public final StyleChangeCallback styleChangeCallback = new StyleChangeCallback() {
        @Override
        public void onStyleSelected(int position) {
            ((MyView) findCachedView(R.id.drwingView)).selectStyle(position);
            // Closing the panel after a pick leaves the same state that Draw2StyleToggleListener
            // produces on its second tap.
            findCachedView(R.id.drawstyleLayout).setVisibility(View.GONE);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The draw screen's layout; the picture is the blend, so there is no photo button.
            setContentView(R.layout.activity_draw);
            findCachedView(R.id.photoBtn).setVisibility(View.GONE);
            ((ImageView) findCachedView(R.id.photo)).setImageBitmap(
                    BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/tempsave1.jpg"));
            ((RecyclerView) findCachedView(R.id.stylesRecyclerview)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) findCachedView(R.id.stylesRecyclerview)).setAdapter(new Draw2StylesAdapter(styleChangeCallback));
            findCachedView(R.id.stylesBtn).setOnClickListener(new Draw2StyleToggleListener(this));
            findCachedView(R.id.eraserBtn).setOnClickListener(new PanelClickListener(this, 0));
            findCachedView(R.id.clearBtn).setOnClickListener(new ClearPanelClickListener(this, 0));
            findCachedView(R.id.saveBtn).setOnClickListener(new SaveListener(this));
        } catch (Exception e) {
            // Any failure during setup is reported, and the screen stays as far as it was built,
            // with the later buttons left unwired.
            new ErrorReportTask().execute(new String[]{"Draw2Activity-onCreate", e.getLocalizedMessage()});
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        // A missing id is not cached, so a later call searches the layout again and may still
        // return null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
