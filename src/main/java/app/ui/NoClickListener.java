/*
 * Click handler that only dismisses MainActivity's exit dialog and leaves the activity running.
 */
package app.ui;

import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;

public final class NoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getExitDialog().dismiss();
    }

    public NoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
