/*
 * Background task that posts an error report as a URL-encoded form. The caller gives a location
 * name and a message, and the task adds the app name and version from preferences plus the device
 * brand, model and API level. It writes the body to the address from AppConstant.serverUrl, then
 * opens and closes the response stream. It returns TRUE when every step succeeds and FALSE when
 * any step throws.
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

public final class ErrorReportTask extends AsyncTask {

    @Override
    public final Object doInBackground(Object[] params) {
        // params[0] is the reporting location and params[1] the message. Fewer than two params, or
        // a null message, throws inside the try and yields FALSE.
        String[] strings = Arrays.copyOf(params, params.length, String[].class);
        Boolean result;
        try {
            String data = URLEncoder.encode("appname", "UTF-8");
            data = data + "=" + URLEncoder.encode(AppConstant.Companion.getPref().getString("appname", "") + " ("
                    + AppConstant.Companion.getPref().getString("version", "") + ")", "UTF-8");
            data = data + "&" + URLEncoder.encode("classname", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
            data = data + "&" + URLEncoder.encode("error", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
            data = data + "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            data = data + "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            data = data + "&" + URLEncoder.encode("apilevel", "UTF-8") + "="
                    + URLEncoder.encode("" + Build.VERSION.SDK_INT, "UTF-8");
            URLConnection connection = new URL(AppConstant.serverUrl("https://reports.example/api/error.php")).openConnection();
            // Only the connect timeout is set; reading the response uses the connection's default
            // timeout.
            connection.setConnectTimeout(25000);
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(data);
            writer.flush();
            writer.close();
            // Opening the response stream completes the request.
            new BufferedReader(new InputStreamReader(connection.getInputStream())).close();
            result = Boolean.TRUE;
        } catch (Exception e) {
            result = Boolean.FALSE;
        }
        return result;
    }
}
