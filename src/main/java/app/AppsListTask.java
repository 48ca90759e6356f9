package app;

import android.os.AsyncTask;

import com.ixritro.naturephotoblender.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppConstant;
import app.ui.AppInfo;
import app.ui.ErrorReportTask;

/**
 * Background task started at launch: loads the developer's apps (a JSON array of name and url)
 * from the app's server into AppConstant.items, which the exit dialog shows. Offline, it loads
 * nothing.
 */
public final class AppsListTask extends AsyncTask<String, Void, List<AppInfo>> {
    public final SplashActivity activity;

    public AppsListTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final List<AppInfo> doInBackground(String... params) {
        List<AppInfo> apps = new ArrayList<>();
        try {
            // Checked first, so an offline start returns the empty list without reporting an
            // error.
            if (new AppConstant().isNetworkAvailable(activity)) {
                URLConnection connection = new URL(AppConstant.serverUrl("https://reports.example/api/apps.php")).openConnection();
                // Only the connect wait is bounded here, at 25 seconds.
                connection.setConnectTimeout(25000);
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder body = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so lines are joined without separators.
                    body.append(line);
                }
                reader.close();
                JSONArray array = new JSONArray(body.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject app = array.getJSONObject(i);
                    // A missing name or url throws here, skipping this entry and all later ones;
                    // entries added before it are still returned.
                    apps.add(new AppInfo(app.getString("name"), app.getString("url")));
                }
            }
        } catch (Exception e) {
            // Any network or parse failure is only reported, and whatever was collected so far is
            // still returned.
            new ErrorReportTask().execute(new String[]{"AppsListTask - apps", e.getLocalizedMessage()});
        }
        return apps;
    }

    // The list is replaced on the main thread, where the exit dialog's adapter reads it.
    @Override
    protected final void onPostExecute(List<AppInfo> apps) {
        AppConstant.items.clear();
        AppConstant.items.addAll(apps);
    }
}
