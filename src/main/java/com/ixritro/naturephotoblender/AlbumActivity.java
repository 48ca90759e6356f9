/*
 * Shows the JPEG files saved in the app's external Pictures folder as a three-column grid, with an
 * adaptive banner ad above it. onCreate inflates the layout, adds and sizes the banner, and fills
 * the shared AppConstant.names list from disk; only after that does it build the AlbumAdapter with
 * a tap listener. A tap opens PhotoActivity for a result with request code 1. When that screen
 * returns RESULT_OK, the returned path is dropped from the shared list and the grid is refreshed.
 * Failures in onCreate, in loadPhotos and in the tap handler are sent to ErrorReportTask instead
 * of being thrown.
 */
package com.ixritro.naturephotoblender;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlbumAdapter;
import app.ui.AppConstant;
import app.ui.ErrorReportTask;
import common.PhotoSorter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class AlbumActivity extends AppCompatActivity {
    public AlbumAdapter albumAdapter;
    public AdView adView;
    /**
     * Filled lazily by findCachedView, and holds only ids that resolved to a view.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Passes "home" as false so PhotoActivity hides its home button, and uses request code 1,
     * which is the code onActivityResult checks.
     */
    public final PhotoSelectedListener photoSelectedListener = new PhotoSelectedListener() {
        @Override
        public final void onPhotoSelected(String path) {
            try {
                startActivityForResult(
                        new Intent(AlbumActivity.this, PhotoActivity.class).putExtra("path", path)
                                .putExtra("home", false), 1);
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so the report array
                // never holds null.
                new ErrorReportTask().execute(new String[]{"AlbumActivity - photoSelected-Click", String.valueOf(e.getMessage())});
            }
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used when opening PhotoActivity; only RESULT_OK with that code
        // removes the returned path from the shared list before the adapter is told to refresh.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // remove(Object) drops the first equal entry; a path that is not in the list leaves
            // the list unchanged.
            AppConstant.names.remove(data.getStringExtra("path"));
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_album);
            adView = new AdView(this);
            ((LinearLayout) findCachedView(R.id.adLayout)).addView(adView);
            setupAdView();
            // The list is rebuilt here, before the adapter is constructed on the next line.
            loadPhotos();
            albumAdapter = new AlbumAdapter(this, photoSelectedListener);
            ((RecyclerView) findCachedView(R.id.albumRecyclerView)).setLayoutManager(
                    new GridLayoutManager(this, 3));
            ((RecyclerView) findCachedView(R.id.albumRecyclerView)).setAdapter(albumAdapter);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AlbumActivity - onCreate", String.valueOf(e.getMessage())});
        }
    }

    public final void setupAdView() {
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));

        // Banner width follows the ad container, or the screen width before layout
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = findCachedView(R.id.adLayout).getWidth();
        // During onCreate the container has not been laid out yet, so its width is normally 0 and
        // the full screen width is used instead.
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The ad size API takes dp, so pixels are divided by density; for example, 1080 px at
        // density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public final void loadPhotos() {
        // The shared list is replaced on each call, which drops paths from any earlier scan.
        AppConstant.names = new ArrayList<>();

        try {
            // getExternalFilesDir may return null when storage is unavailable; the exception that
            // follows is caught and reported below.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            if (file.exists()) {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory, so
                // both cases add nothing.
                if (files != null && files.length != 0) {
                    for (File ff : files) {
                        // The match is case-sensitive, so names ending in ".JPG" or ".jpeg" are
                        // skipped.
                        if (ff.getAbsolutePath().endsWith(".jpg")) {
                            AppConstant.names.add(ff.getAbsolutePath());
                        }
                    }
                }
            } else {
                // A missing folder is created, and the list stays empty for this call.
                file.mkdirs();
            }

            // The order comes from PhotoSorter.comparator; an empty list is left as it is.
            Collections.sort(AppConstant.names, PhotoSorter.comparator);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AlbumActivity-getPhotosFromStorage", e.getLocalizedMessage()});
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        // Null results are not stored, so an id that is absent from the layout is searched for
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public interface PhotoSelectedListener {
        void onPhotoSelected(String path);
    }
}
