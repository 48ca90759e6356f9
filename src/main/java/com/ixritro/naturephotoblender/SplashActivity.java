/*
 * Splash screen that prepares shared state and then moves on to MainActivity after 2.5 seconds. It
 * initialises Mobile Ads and stores the package-named SharedPreferences in AppConstant.pref, then
 * records the package name, app name and version there. It also starts AppsListTask and copies the
 * bundled database from a raw resource into the "ixritro" database path when no file exists there.
 * The delayed launch is posted to the main looper, so it cannot run until onCreate, including any
 * database copy, has returned.
 */
package com.ixritro.naturephotoblender;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppConstant;
import app.ui.ErrorReportTask;
import app.AppsListTask;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            this.setContentView(R.layout.activity_splash);
            // Mobile Ads is initialised here, on the first screen, before later screens request
            // ads.
            MobileAds.initialize(this);
            // The preferences file is named after the package; it is stored in AppConstant before
            // getPref() reads it.
            SharedPreferences sharedPreferences = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
            AppConstant.pref = sharedPreferences;
            AppConstant.Companion.getPref().edit().putString("package", this.getPackageName()).apply();
            AppConstant.Companion.getPref().edit().putString("appname", this.getResources().getString(R.string.app_name)).apply();
            // getPackageInfo can throw NameNotFoundException; the outer catch reports it, and the
            // steps after this one are skipped.
            AppConstant.Companion.getPref().edit().putString("version", this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName).apply();
            (new AppsListTask(this)).execute(new String[]{""});
            (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }, 2500L);

            // A SQLiteException during the check counts as a missing database, which leads to a
            // fresh copy.
            boolean exists;
            try {
                exists = this.getDatabasePath("ixritro").exists();
            } catch (SQLiteException ex) {
                (new ErrorReportTask()).execute(new String[]{"SplashActivity-checkDataBase", ex.getLocalizedMessage()});
                exists = false;
            }

            // The copy only runs when no file exists, so a database already on the device is never
            // overwritten here.
            if (!exists) {
                this.copyDatabase();
            }
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"SplashActivity-onCreate", ex.getLocalizedMessage()});
        }

    }

    // Copies the bundled database from the raw resources into the app's database path
    public final void copyDatabase() {
        try {
            InputStream myInput = this.getResources().openRawResource(R.raw.q);
            File dbFile = this.getDatabasePath("ixritro");
            // The output stream overwrites the database file; if an exception occurs, the streams
            // are closed and the error is reported.
            FileOutputStream myOutput = new FileOutputStream(dbFile);
            try {
                // Copies in 512-byte chunks; read returns -1 at the end of the stream, which stops
                // the loop along with any zero-length read.
                byte[] buffer = new byte[512];

                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                // Flushes the written bytes before the finally block closes both streams.
                myOutput.flush();
            } finally {
                myOutput.close();
                myInput.close();
            }
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"SplashActivity-copyDataBase", ex.getLocalizedMessage()});
        }
    }
}
