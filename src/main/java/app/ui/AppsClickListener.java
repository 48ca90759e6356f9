/*
 * Click handler for a MainActivity button. It opens a public developer page through a view intent
 * and sends any unexpected failure to ErrorReportTask.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;

public final class AppsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    // Opens the developer page in the Play Store, falling back to the website.
    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            // Pinning the package com.android.vending makes startActivity throw
            // ActivityNotFoundException when that app is absent, and that exception selects the
            // fallback below.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback sets no package, so the system picks whichever app handles the web
            // link.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sample-studio.example")));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"MainActivity-appsBtnClick", e.getLocalizedMessage()});
        }
    }

    public AppsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
