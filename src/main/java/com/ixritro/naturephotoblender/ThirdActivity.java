/*
 * This editing screen shows a cached background image, lets the user add picture stickers, text
 * stickers and a border on top of it, and shows an adaptive banner ad. onCreate inflates the
 * layout, sizes and wires four buttons, and connects the sticker and border pickers to one shared
 * listener. That listener adds the picked sticker or sets the border. onActivityResult turns a
 * text result into a centred TextSticker, while other results and onResume unlock and redraw the
 * sticker view. Failures are caught and passed to ErrorReportTask as a tag plus the exception
 * message, and every view lookup goes through findCachedView.
 */
package com.ixritro.naturephotoblender;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import actions.DeleteStickerAction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.StickerAdapter;
import app.ui.BorderAdapter;
import app.ui.SavedAlbumClickListener;
import app.ui.BorderClickListener;
import app.ui.QuotePhotoClickListener;
import app.ui.AppConstant;
import app.ui.ErrorReportTask;

import sticker.StickerIcon;
import sticker.DrawableSticker;
import sticker.TextSticker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.StickerView;
import com.ixritro.stickerview.ScaleStickerAction;

import base.HostActivity;


import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;

import android.text.Html;

import listeners.ShareClickListener;
import listeners.DrawClickListener;

import actions.FlipStickerAction;

public final class ThirdActivity extends HostActivity {
    /**
     * Created in onCreate and attached to adLayout before setupAdView runs, because setupAdView
     * dereferences it.
     */
    public AdView adView;
    /**
     * Keyed by layout resource id and never cleared, so cached views live as long as the activity.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id and caches it for later calls.
    public final View findCachedView(int id) {
        // A miss falls back to findViewById. A null result is not stored, so a later call searches
        // again; a hit returns the stored view with no search.
        View cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            View foundView = findViewById(id);
            if (foundView == null) {
                return null;
            }
            this.viewCache.put(id, foundView);
            return foundView;
        }
        return cachedView;
    }

    /**
     * Only a RESULT_OK result carrying this request code is read as text-sticker data in
     * onActivityResult.
     */
    public int textRequestCode = 31;

    /**
     * Both StickerAdapter and BorderAdapter receive this same instance, so one object handles both
     * pickers.
     */
    public final StickerActionListener stickerListener = new StickerActionListener() {
        @Override
        public void onBorderSelected(int resId) {
            // Replaces the transparent background that onCreate gives the border view.
            ThirdActivity.this.findCachedView(R.id.border).setBackgroundResource(resId);
        }

        @Override
        public void onStickerSelected(int resId) {
            ((StickerView) ThirdActivity.this.findCachedView(R.id.stickerview)).addSticker(new DrawableSticker(ContextCompat.getDrawable(ThirdActivity.this, resId)));
            // Hides the picker again right after one pick, so each pick adds exactly one sticker.
            ThirdActivity.this.findCachedView(R.id.sticker_layout).setVisibility(View.GONE);
        }
    };

    // Callbacks from the sticker and border pickers.
    public interface StickerActionListener {
        void onBorderSelected(int resId);
        void onStickerSelected(int resId);
    }

    public final void setupStickerIcons() {
        try {
            // Each icon pairs a drawable with the action it triggers. The integer second argument
            // is passed to StickerIcon as given, and the list order below is close, scale, flip.
            StickerIcon closeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
            closeIcon.action = new DeleteStickerAction();
            StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
            scaleIcon.action = new ScaleStickerAction();
            StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
            flipIcon.action = new FlipStickerAction();
            ((StickerView) findCachedView(R.id.stickerview)).setIcons(Arrays.asList(new StickerIcon[]{closeIcon, scaleIcon, flipIcon}));
            ((StickerView) findCachedView(R.id.stickerview)).setLocked(false);
            ((StickerView) findCachedView(R.id.stickerview)).refresh();
        } catch (Exception e) {
            // The failure is reported rather than rethrown, so onCreate carries on without icons.
            ErrorReportTask errorLogTask = new ErrorReportTask();
            String[] args = new String[2];
            args[0] = "ThirdActivity - settingStickerIcons";
            args[1] = e.getLocalizedMessage();
            errorLogTask.execute(args);
        }
    }

    public final void setupAdView() {
        this.adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Density converts pixels to the density-independent width the adaptive ad size expects.
        float density = displayMetrics.density;
        // Falls back to the screen width while the ad layout is not measured yet.
        float width = findCachedView(R.id.adLayout).getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        // Example: a width of 1080 px at density 2.75 gives 392.7, which the int cast truncates to
        // 392.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
        final AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A result other than RESULT_OK, or any other request code, only unlocks and redraws
            // the sticker view.
            if (resultCode == RESULT_OK) {
                if (requestCode == this.textRequestCode) {
                    try {
                        // A missing intent, extras bundle or TEXT value throws
                        // NullPointerException here. The inner catch reports it and no sticker is
                        // added.
                        Objects.requireNonNull(data);
                        Bundle extras = data.getExtras();
                        Objects.requireNonNull(extras);
                        String rawText = extras.getString("TEXT");
                        Objects.requireNonNull(rawText);
                        // Html.fromHtml strips markup, so "<b>Hi</b>" becomes the plain text "Hi".
                        String text = Html.fromHtml(rawText).toString();
                        // If TYPEFACE_NAME is absent or names no asset, createFromAsset below
                        // fails and the inner catch reports it. The font is therefore loaded even
                        // for text that turns out empty.
                        String typefaceName = extras.getString("TYPEFACE_NAME");
                        // getInt returns 0 when the key is absent, which is fully transparent
                        // black.
                        int colorCode = extras.getInt("COLOR_CODE");
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + typefaceName);
                        // Empty text adds nothing. This branch does not unlock or refresh the view
                        // itself; onResume, which follows onActivityResult, does that.
                        if (text.length() >= 1) {
                            TextSticker textSticker = new TextSticker(this);
                            textSticker.text = text;
                            textSticker.textPaint.setColor(colorCode);
                            textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                            textSticker.textPaint.setTypeface(typeface);
                            // Called after text, color, alignment and typeface are set, so it
                            // works from the final values.
                            textSticker.resizeText();
                            ((StickerView) findCachedView(R.id.stickerview)).addSticker(textSticker);
                        }
                    } catch (Exception e) {
                        ErrorReportTask errorLogTask = new ErrorReportTask();
                        String[] args = new String[2];
                        args[0] = "ThirdActivity-onactivityresut-REQUEST_CODE_FOR_TEXT";
                        args[1] = e.getLocalizedMessage();
                        errorLogTask.execute(args);
                    }
                } else {
                    ((StickerView) findCachedView(R.id.stickerview)).setLocked(false);
                    ((StickerView) findCachedView(R.id.stickerview)).refresh();
                }
            } else {
                ((StickerView) findCachedView(R.id.stickerview)).setLocked(false);
                ((StickerView) findCachedView(R.id.stickerview)).refresh();
            }
        } catch (Exception e) {
            ErrorReportTask errorLogTask = new ErrorReportTask();
            String[] args = new String[2];
            args[0] = "ThirdActivity - onActivityResult";
            args[1] = e.getLocalizedMessage();
            errorLogTask.execute(args);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_third);
            // The ad view is added before setupAdView reads adLayout's width. Views are not yet
            // laid out in onCreate, so that width is normally 0 and the screen-width fallback
            // applies.
            this.adView = new AdView(this);
            ((LinearLayout) findCachedView(R.id.adLayout)).addView(this.adView);
            setupAdView();
            // Integer division: a baseWidth of 1080 makes each of the four square buttons 135 px.
            final int buttonSize = AppConstant.baseWidth / 8;
            findCachedView(R.id.borderBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.borderBtn).getLayoutParams().height = buttonSize;
            findCachedView(R.id.textBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.textBtn).getLayoutParams().height = buttonSize;
            findCachedView(R.id.stickerBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.stickerBtn).getLayoutParams().height = buttonSize;
            findCachedView(R.id.saveBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.saveBtn).getLayoutParams().height = buttonSize;
            findCachedView(R.id.textBtn).setOnClickListener(new ShareClickListener(this, 2));
            findCachedView(R.id.borderBtn).setOnClickListener(new BorderClickListener(this, 1));
            findCachedView(R.id.stickerBtn).setOnClickListener(new DrawClickListener(this, 2));
            findCachedView(R.id.saveBtn).setOnClickListener(new QuotePhotoClickListener(this, 1));
            findCachedView(R.id.layoutforsaving).setOnClickListener(new SavedAlbumClickListener(this, 1));
            // The background is decoded from tempsave2.jpg in the app's cache directory.
            findCachedView(R.id.bgframe).setBackground(new BitmapDrawable(getResources(), getCacheDir().getAbsolutePath() + "/tempsave2.jpg"));
            // Both picker panels start hidden, and onStickerSelected hides the sticker panel again
            // after each pick.
            findCachedView(R.id.sticker_layout).setVisibility(View.GONE);
            ((RecyclerView) findCachedView(R.id.stickerRecyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
            ((RecyclerView) findCachedView(R.id.stickerRecyclerview)).setAdapter(new StickerAdapter(this, this.stickerListener));
            // Runs after the sticker adapter is set. It gives the sticker view its close, scale
            // and flip icons and unlocks it.
            setupStickerIcons();
            findCachedView(R.id.border_Layout).setVisibility(View.GONE);
            ((RecyclerView) findCachedView(R.id.borderRecyclerview)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) findCachedView(R.id.borderRecyclerview)).setAdapter(new BorderAdapter(this.stickerListener));
            // The border starts transparent until onBorderSelected supplies a resource.
            findCachedView(R.id.border).setBackgroundResource(R.drawable.transparent_25x25);
        } catch (Exception e) {
            // One catch covers the whole setup, so the first failure skips every later step,
            // including listener wiring.
            ErrorReportTask errorLogTask = new ErrorReportTask();
            String[] args = new String[2];
            args[0] = "ThirdActivity-onCreate";
            args[1] = e.getLocalizedMessage();
            errorLogTask.execute(args);
        }
    }

    @Override
    public final void onResume() {
        // Runs on each return to the screen, including after any activity result, so the sticker
        // view is always unlocked and redrawn.
        super.onResume();
        ((StickerView) findCachedView(R.id.stickerview)).setLocked(false);
        ((StickerView) findCachedView(R.id.stickerview)).refresh();
    }
}
