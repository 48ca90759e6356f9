/*
 * Shows the image whose file path arrives in the launching Intent's "path" extra, with a banner
 * ad, a home button and three action buttons wired to UploadClickListener,
 * WhatsAppShareClickListener and ShareClickListener. onCreate also starts loading an interstitial
 * in the background; until it arrives interstitialAd stays null. Back presses either show that ad
 * or finish at once. After the ad closes or fails to show, returnTarget picks the next step: 1
 * opens MainActivity and any other value finishes this screen. Views are looked up once and kept
 * in viewCache, and getPhotoUri turns the same path into a Uri that can be handed to other apps.
 */
package com.ixritro.naturephotoblender;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui.ActionClickListener;
import app.ui.AppConstant;
import app.ui.ErrorReportTask;
import base.HostActivity;
import app.ui.ShareClickListener;
import app.ui.UploadClickListener;
import app.ui.WhatsAppShareClickListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.LinkedHashMap;

public final class ShareActivity extends HostActivity {
    /**
     * Maps a view id to the view found for it; a failed lookup is not stored, so a later call
     * searches the layout again.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Non-null only between a successful load and the moment the ad is shown, so a non-null value
     * means an ad is ready.
     */
    public InterstitialAd interstitialAd;
    /**
     * Read when the interstitial closes or fails to show: 1 (the default) opens MainActivity and
     * any other value finishes this screen; onBackPressed sets it to 2.
     */
    public int returnTarget = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure anywhere in setup is reported with its message instead of crashing, and the
        // remaining setup steps are skipped.
        try {
            this.setContentView(R.layout.activity_share);
            AdView adView = (AdView) this.findCachedView(R.id.mAdView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
            this.findCachedView(R.id.photo).setBackground(new BitmapDrawable(this.getResources(), this.getIntent().getStringExtra("path")));

            // Action buttons are square at one eighth of the base width, using integer division: a
            // baseWidth of 1080 gives 135 pixels a side. The home button below uses one tenth,
            // which is 108.
            int buttonSize = AppConstant.baseWidth / 8;

            findCachedView(R.id.uploadBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.uploadBtn).getLayoutParams().height = buttonSize;
            findCachedView(R.id.whatsappBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.whatsappBtn).getLayoutParams().height = buttonSize;
            findCachedView(R.id.shareBtn).getLayoutParams().width = buttonSize;
            findCachedView(R.id.shareBtn).getLayoutParams().height = buttonSize;
            ((TextView) this.findCachedView(R.id.titletxt)).setText(this.getResources().getString(R.string.imageshare));
            this.findCachedView(R.id.home).getLayoutParams().width = AppConstant.baseWidth / 10;


            this.findCachedView(R.id.home).getLayoutParams().height = AppConstant.baseWidth / 10;
            this.findCachedView(R.id.home).setOnClickListener(new ActionClickListener(this, 1));
            this.findCachedView(R.id.uploadBtn).setOnClickListener(new UploadClickListener(this));
            this.findCachedView(R.id.whatsappBtn).setOnClickListener(new WhatsAppShareClickListener(this));
            this.findCachedView(R.id.shareBtn).setOnClickListener(new ShareClickListener(this));
            // Loading is asynchronous; until onAdLoaded runs, a back press finds interstitialAd
            // null and simply finishes.
            String mInterstitialId = this.getResources().getString(R.string.admob_interstitial_id);
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
            AdRequest request = interstitialRequestBuilder.build();
            InterstitialAd.load(this, mInterstitialId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    ShareActivity.this.interstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    ShareActivity.this.interstitialAd = null;
                }
            });
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"ShareActivity - onCreate", ex.getLocalizedMessage()});
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            // With an ad ready, returnTarget becomes 2 so that closing the ad finishes this screen
            // instead of opening MainActivity.
            if (this.interstitialAd != null) {
                this.returnTarget = 2;
                this.showInterstitial();
            } else {
                this.finish();
            }
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"ShareActivity - onBackPressed", ex.getLocalizedMessage()});
        }

    }

    /**
     * Returns the cached view or searches the layout and caches a non-null result. It returns null
     * for an id missing from the layout; onCreate dereferences the result directly, so such an id
     * ends in its catch block.
     */
    public final View findCachedView(int viewId) {
        View cachedView = viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = this.findViewById(viewId);
            if (cachedView != null) {
                viewCache.put(viewId, cachedView);
            }
        }
        return cachedView;
    }

    /**
     * Returns null when the file at the "path" extra does not exist. The extra must be present,
     * because new File(null) throws NullPointerException.
     */
    public final Uri getPhotoUri() {
        Uri photoUri = null;
        File photoFile = new File(this.getIntent().getStringExtra("path"));
        if (photoFile.exists()) {
            // On API 23 and above, a content Uri is built through the FileProvider whose authority
            // comes from resources. Older versions get a plain file Uri.
            if (Build.VERSION.SDK_INT > 22) {
                photoUri = FileProvider.getUriForFile(this, this.getString(R.string.file_provider_authorities), photoFile);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
        }

        return photoUri;
    }

    /**
     * The callback is installed before show() so that the navigation chosen by returnTarget runs
     * both when the ad is dismissed and when it cannot be shown.
     */
    public final void showInterstitial() {
        try {
            if (this.interstitialAd != null) {
                this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so the same ad is not shown twice and
                        // a later back press finishes directly.
                        ShareActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (ShareActivity.this.returnTarget == 1) {
                            Intent intent = new Intent(ShareActivity.this.getApplicationContext(), MainActivity.class);
                            // An existing MainActivity is brought forward and the activities
                            // above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ShareActivity.this.startActivity(intent);
                        } else {
                            ShareActivity.this.finish();
                        }

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show takes the same route as a dismissal, so the user still
                        // leaves the screen.
                        if (ShareActivity.this.returnTarget == 1) {
                            Intent intent = new Intent(ShareActivity.this.getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ShareActivity.this.startActivity(intent);
                        } else {
                            ShareActivity.this.finish();
                        }

                    }
                });

                if (this.interstitialAd != null) {
                    this.interstitialAd.show(this);
                }
            }
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"ShareActivity-showInterstitial", ex.getLocalizedMessage()});
        }
    }
}
