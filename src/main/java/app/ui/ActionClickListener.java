/*
 * Handles one click in two ways, chosen by mode. With 0 it wipes the drawing view's canvas to
 * transparent and redraws it. Any other value leaves the share screen, either through a pending
 * interstitial ad or straight back to MainActivity. The owner must be a DrawActivity for mode 0
 * and a ShareActivity otherwise, because each branch casts it before its try block.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;

import base.HostActivity;
import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ShareActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final HostActivity owner;

    public ActionClickListener(@NonNull HostActivity owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(mode==0) {

            final DrawActivity owner = (DrawActivity) this.owner;

            try {
                MyView view1 = (MyView) owner.findCachedView(R.id.drwingView);
                Canvas canvas = view1.canvas;
                // CLEAR mode replaces every pixel with transparent instead of painting over it, so
                // the canvas is emptied; invalidate then makes the view redraw.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                view1.invalidate();
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text null.
                new ErrorReportTask().execute("DrawActivity - cleanbtn",String.valueOf(e.getMessage()));
            }
        }else{

            final ShareActivity owner = (ShareActivity) this.owner;

            try {
                if (owner.interstitialAd != null) {
                    owner.returnTarget = 1;
                    owner.showInterstitial();
                } else {
                    Intent i = new Intent(owner.getApplicationContext(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    owner.startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                new ErrorReportTask().execute("ShareActivity - homeClick",String.valueOf(e.getMessage()));
            }
        }
    }
}
