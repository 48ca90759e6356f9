/*
 * Background task that sends user feedback as a URL-encoded form. params[0] is the sender's name
 * and params[1] the message. They are joined with the app name and version and the package name
 * from preferences, plus the device brand and model. It posts to the address from
 * AppConstant.serverUrl and opens and closes the response stream. It returns TRUE on success and
 * false if anything throws, including missing or null params.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Build;


import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;

public final class FeedbackTask extends AsyncTask {

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strings = Arrays.copyOf(params, params.length, String[].class);
        try {
            StringBuilder data = new StringBuilder();
            // Each key and value is URL-encoded separately and the pairs are joined with '&'. For
            // example, app "Foo" at version "1.0" becomes appname=Foo+%281.0%29.
            data.append(URLEncoder.encode("appname", "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(AppConstant.Companion.getPref().getString("appname", "") + " (" + AppConstant.Companion.getPref().getString("version", "") + ")", "UTF-8"));
            data.append("&")
                    .append(URLEncoder.encode("name", "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(strings[0], "UTF-8"));
            data.append("&")
                    .append(URLEncoder.encode("feedback", "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(strings[1], "UTF-8"));
            data.append("&")
                    .append(URLEncoder.encode("packagename", "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(AppConstant.Companion.getPref().getString("package", ""), "UTF-8"));
            // Brand and model go into one device value here, while ErrorReportTask sends them as
            // separate fields.
            data.append("&")
                    .append(URLEncoder.encode("device", "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(Build.BRAND + " (" + Build.MODEL + ")", "UTF-8"));
            URL url = new URL(AppConstant.serverUrl("https://reports.example/api/feedback.php"));
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(25000);
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data.toString());
            wr.flush();
            wr.close();
            // Opening the response stream completes the request.
            new BufferedReader(new InputStreamReader(conn.getInputStream())).close();
        } catch (Exception e) {
            // Returning false autoboxes to Boolean.FALSE, the counterpart of the TRUE returned on
            // success.
            return false;
        }
        return Boolean.TRUE;
    }
}
