/*
 * Sends PhotoActivity back to MainActivity, going through the interstitial ad when one is loaded.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.PhotoActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public HomeClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // With an ad loaded, no intent is started here: backTarget is set to 1 and
            // showInterstitial is called instead.
            if (activity.interstitialAd != null) {
                activity.backTarget = 1;
                activity.showInterstitial();
                return;
            }
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            // CLEAR_TOP pops activities above an existing MainActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            new ErrorReportTask().execute("PhotoActivity - homeClick", String.valueOf(exception.getMessage()));
        }
    }
}
