/*
 * Opens this app's store listing from MainActivity. It tries the Play Store app first and
 * otherwise uses whatever app handles the web URL.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;

public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The listing address is built from getPackageName, so it points at the running app's
            // own id.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            // Restricting the intent to the store package makes startActivity throw
            // ActivityNotFoundException when that app is absent, and that exception selects the
            // fallback below.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Play Store app missing: open the listing in any viewer
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity-rateitBtnClick", e.getLocalizedMessage());
        }
    }
}
