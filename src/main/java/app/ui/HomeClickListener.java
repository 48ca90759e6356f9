package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back to MainActivity, showing an interstitial first if one is loaded.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public HomeClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            if (this$0.interstitialAd != null) {
                // backTarget 1 tells the activity where to go after the ad closes, so no
                // navigation happens here in that case.
                this$0.backTarget = 1;
                this$0.showInterstitial();
                return;
            }
            Intent intent = new Intent(this$0.getApplicationContext(), MainActivity.class);
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, which pops activities above an existing
            // MainActivity.
            intent.setFlags(67108864);
            this$0.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            new ErrorReportTask().execute("PhotoActivity - homeClick", String.valueOf(exception.getMessage()));
        }
    }
}
