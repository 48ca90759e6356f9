/*
 * Displays one photo whose file path arrives in the "path" extra. It sizes the photo and a row of
 * six action buttons from AppConstant.baseWidth, and gives each button a listener that receives
 * this activity. A banner ad is sized and loaded at start, while an interstitial loads in the
 * background into interstitialAd. A back press shows that interstitial if one is ready and closes
 * the screen once it ends; otherwise the screen closes at once. backTarget tells the ad callbacks
 * whether to finish or to return to MainActivity.
 */
package com.ixritro.naturephotoblender;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.AppConstant;
import app.ui.DeleteClickListener;
import app.ui.ErrorReportTask;
import app.ui.FacebookShareListener;
import app.ui.HomeClickListener;
import app.ui.RepeatRunnable;
import app.ui.WallpaperClickListener;
import app.ui.WhatsAppShareListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.LinkedHashMap;

import share.ShareClickListener;

/**
 * Shows a single photo with home, share, set-as and delete actions
 */
public final class PhotoActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public AdView adView;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * With 1 the interstitial callbacks return to MainActivity; with any other value they finish
     * this activity. onBackPressed sets it to 2.
     */
    public int backTarget = 1;
    public int hintCount = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_photo);
            adView = new AdView(this);
            ((LinearLayout) findCachedView(R.id.adLayout)).addView(adView);
            setupAdView();
            findCachedView(R.id.photo).setBackground(
                    new BitmapDrawable(getResources(), getIntent().getStringExtra("path")));
            // The photo width is the base width divided by 1.15, and the height is 1.5 times that
            // width; a base of 1080 gives 939 and 1408, with both values truncated.
            int photoWidth = (int) (AppConstant.baseWidth / 1.15);
            findCachedView(R.id.photo).getLayoutParams().width = photoWidth;
            findCachedView(R.id.photo).getLayoutParams().height = photoWidth * 3 / 2;
            // The extra defaults to true, so the home button shows unless the caller passes false,
            // as AlbumActivity does.
            if (getIntent().getBooleanExtra("home", true)) {
                findCachedView(R.id.homeBtn).setVisibility(View.VISIBLE);
            } else {
                findCachedView(R.id.homeBtn).setVisibility(View.GONE);
            }

            // All six action buttons are squares one eighth of the base width, for example 135 px
            // for a base of 1080.
            int btnWidth = AppConstant.baseWidth / 8;
            findCachedView(R.id.homeBtn).getLayoutParams().width = btnWidth;
            findCachedView(R.id.homeBtn).getLayoutParams().height = btnWidth;
            findCachedView(R.id.whatsappBtn).getLayoutParams().width = btnWidth;
            findCachedView(R.id.whatsappBtn).getLayoutParams().height = btnWidth;
            findCachedView(R.id.fbBtn).getLayoutParams().width = btnWidth;
            findCachedView(R.id.fbBtn).getLayoutParams().height = btnWidth;
            findCachedView(R.id.shareBtn).getLayoutParams().width = btnWidth;
            findCachedView(R.id.shareBtn).getLayoutParams().height = btnWidth;
            findCachedView(R.id.setasBtn).getLayoutParams().width = btnWidth;
            findCachedView(R.id.setasBtn).getLayoutParams().height = btnWidth;
            findCachedView(R.id.deleteBtn).getLayoutParams().width = btnWidth;
            findCachedView(R.id.deleteBtn).getLayoutParams().height = btnWidth;
            findCachedView(R.id.homeBtn).setOnClickListener(new HomeClickListener(this));
            findCachedView(R.id.whatsappBtn).setOnClickListener(new WhatsAppShareListener(this));
            findCachedView(R.id.fbBtn).setOnClickListener(
                    new FacebookShareListener(this));
            findCachedView(R.id.shareBtn).setOnClickListener(
                    new ShareClickListener(this, 1));
            findCachedView(R.id.setasBtn).setOnClickListener(
                    new WallpaperClickListener(this));
            findCachedView(R.id.deleteBtn).setOnClickListener(
                    new DeleteClickListener(this));
            String adUnitId = getResources().getString(R.string.admob_interstitial_id);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs, and a
            // failed load sets it to null, so a back press then just finishes.
            InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    interstitialAd = null;
                }
            });
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"PhotoActivity-onCreate", e.getLocalizedMessage()});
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
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {
        try {
            if (interstitialAd != null) {
                // Set before showing, so the dismiss callback finishes this screen instead of
                // jumping to MainActivity.
                backTarget = 2;
                showInterstitial();
            } else {
                // With no ad ready, the activity closes immediately.
                finish();
            }
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"PhotoActivity - onBackPressed", e.getLocalizedMessage()});
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final Uri getPhotoUri() {
        File photo = new File(getIntent().getStringExtra("path"));
        // Returns null when the file no longer exists. Above API 22 a content Uri is built through
        // FileProvider, using the authority string resource; on 22 and below a plain file Uri is
        // used.
        return photo.exists()
                ? Build.VERSION.SDK_INT > 22 ? FileProvider.getUriForFile(this,
                        getString(R.string.file_provider_authorities), photo)
                : Uri.fromFile(photo) : null;
    }

    public final void showInterstitial() {
        try {
            if (interstitialAd != null) {
                // The callback is attached before show, so that both a dismissal and a failed show
                // reach it.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // With backTarget at its default of 1, closing the ad returns to
                        // MainActivity.
                        if (backTarget == 1) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // Brings back the running MainActivity and closes the screens
                            // above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show takes the same route as a dismissal, so the pending home
                        // or back action still completes.
                        if (backTarget == 1) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so the same ad cannot be shown a
                        // second time.
                        interstitialAd = null;
                    }
                });

                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"PhotoActivity-showInterstitial", e.getLocalizedMessage()});
        }
    }

    public final void showLongClickHint() {
        String message = "\"Long click on Say something about this photo and click on paste.\"";
        // Centred, shifted by 100 px on each axis.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 100, 100);
        toast.show();
        // Handler() binds to the calling thread's looper; RepeatRunnable, built with this
        // activity, runs 3500 ms after the toast is shown.
        Handler handler = new Handler();
        RepeatRunnable repeaterRunnable = new RepeatRunnable(this);
        handler.postDelayed(repeaterRunnable, 3500L);
    }
}
