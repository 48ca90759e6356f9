/*
 * Confirms exit: it dismisses MainActivity's exit dialog first and then finishes the activity, so
 * the dialog is gone before the activity closes.
 */
package app.ui;

import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;

public final class YesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getExitDialog().dismiss();
        activity.finish();
    }

    public YesClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
