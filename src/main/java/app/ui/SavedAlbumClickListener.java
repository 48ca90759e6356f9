/*
 * One click listener type serves two screens, chosen by kind: kind 0 opens AlbumActivity from the
 * main screen, and any other kind hides the editor's sticker and border panels. The host passed in
 * must be the screen its kind expects, or the cast in onClick fails.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.AlbumActivity;
import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;

import base.HostActivity;

public final class SavedAlbumClickListener implements View.OnClickListener {
    public final int kind;
    public final HostActivity target;

    // Kind 0 is the main screen's album button; any other kind is a tap on the editor's picture,
    // which closes both panels.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                try {
                    // A failure to start the album is reported, not thrown, so the tap then
                    // changes nothing on screen.
                    activity.startActivity(new Intent(activity, AlbumActivity.class));
                } catch (Exception e) {
                    new ErrorReportTask().execute(new String[]{"MainActivity-saved_album_BtnClick", e.getLocalizedMessage()});
                }
                return;
            }
            default: {
                ThirdActivity activity = (ThirdActivity) this.target;
                // Both panels are hidden whichever one was open.
                activity.findCachedView(R.id.sticker_layout).setVisibility(View.GONE);
                activity.findCachedView(R.id.border_Layout).setVisibility(View.GONE);
                return;
            }
        }
    }

    public SavedAlbumClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.target = hostActivity;
    }
}
