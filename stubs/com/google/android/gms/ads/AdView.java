// Stand-in for Google Mobile Ads (not served by any registry here): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A plain banner slot: a grey strip that reads "Ad", at the size it was given (50 dp high by default). */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
        setMinHeight(dp(50));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinWidth(dp(adSize.getWidth()));
        setMinHeight(dp(adSize.getHeight()));
    }

    /** Shows the slot as filled; the request carries nothing the stand-in reads. */
    public void loadAd(AdRequest adRequest) {
        setText(adUnitId == null ? "Ad" : "Ad · " + adUnitId);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
