/*
 * Click handler for one app row: it hands the AppInfo it was built with to the navigator of the
 * AppsAdapter that created it.
 */
package app.ui;

import android.view.View;

public final class AppItemClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final AppInfo app;

    @Override
    public final void onClick(View view) {
        this.adapter.navigator.onAppClick(this.app);
    }

    public AppItemClickListener(AppsAdapter appsAdapter, AppInfo appInfo) {
        this.adapter = appsAdapter;
        this.app = appInfo;
    }
}
