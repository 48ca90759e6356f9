/*
 * Uploads one file, given by path as the first execute argument, as a multipart POST on a
 * background thread, then logs the server's reply line by line. doInBackground stores the path,
 * checks connectivity through AppConstant and calls uploadFile. The URL passes through
 * AppConstant.serverUrl, so its host can be redirected. uploadFile logs IO errors and swallows
 * everything else, so the task's result does not say whether the upload worked.
 */
package app.ui

import android.os.AsyncTask
import android.util.Log
import com.ixritro.naturephotoblender.ShareActivity
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class UploadTask(private val activity: ShareActivity) :
    AsyncTask<String, Void, Boolean>() {
    /**
     * Set by doInBackground before uploadFile runs; uploadFile needs it non-null.
     */
    var path: String? = null
    fun uploadFile() {
        var conn: HttpURLConnection? = null
        var dos: DataOutputStream? = null
        var fileInputStream: FileInputStream? = null
        val lineEnd = "\r\n"
        val twoHyphens = "--"
        val boundary = "*****"
        var bytesRead: Int
        var bytesAvailable: Int
        var bufferSize: Int
        var buffer: ByteArray
        val maxBufferSize = 1 * 1024 * 1024
        val uploadUrl = "https://www.photoshare.example/rkr/quotes/load.php"
        try {
            try {
                fileInputStream = FileInputStream(File(path!!))
                val url = URL(AppConstant.serverUrl(uploadUrl))
                conn = url.openConnection() as HttpURLConnection
                conn.doInput = true
                conn.doOutput = true
                conn.useCaches = false
                conn.requestMethod = "POST"
                conn.setRequestProperty("Connection", "Keep-Alive")
                // Headers must be set before outputStream is taken, because taking it opens the
                // connection. The boundary here must match the one written into the body.
                conn.setRequestProperty(
                    "Content-Type",
                    "multipart/form-data;boundary=$boundary"
                )
                dos = DataOutputStream(conn.outputStream)
                dos.writeBytes(twoHyphens + boundary + lineEnd)
                dos.writeBytes(
                    "Content-Disposition: form-data; quote =\"dddd\";name=\"uploadedfile\";filename=\"" + path + "\"" + lineEnd
                )
                dos.writeBytes(lineEnd)

                // buffer sized to the available bytes, capped at maxBufferSize
                bytesAvailable = fileInputStream.available()
                // For a 2.5 MiB file the loop writes 1 MiB, 1 MiB and 0.5 MiB. Then available() is
                // 0, read asks for 0 bytes and returns 0, which ends the loop. An empty file
                // writes no body bytes.
                bufferSize = Math.min(bytesAvailable, maxBufferSize)
                buffer = ByteArray(bufferSize)

                // read file and write it into form...
                bytesRead = fileInputStream.read(buffer, 0, bufferSize)
                while (bytesRead > 0) {
                    dos.write(buffer, 0, bytesRead)
                    bytesAvailable = fileInputStream.available()
                    bufferSize = Math.min(bytesAvailable, maxBufferSize)
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize)
                }
                // send multipart form data necesssary after file data...
                dos.writeBytes(lineEnd)
                // The trailing "--" after the boundary marks the last part of the form.
                dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
                Log.e("Debug", "File is written")
                fileInputStream.close()
                dos.flush()
                dos.close()
            } catch (ex: IOException) {
                Log.e("Debug", "error: " + ex.message, ex)
            } finally {
                fileInputStream?.close()
                dos?.close()
            }
            var responseStream: InputStream? = null
            try {
                // Reading the response waits for the server's reply. If the connection was never
                // opened, conn is null and the error goes to the outer catch.
                responseStream = conn!!.inputStream
                val reader = DataInputStream(responseStream)
                var line: String
                while (reader.readLine().also { line = it } != null) {
                    Log.e("Debug", "Server Response $line")
                }
            } catch (ioex: IOException) {
                Log.e("Debug", "error: " + ioex.message, ioex)
            } finally {
                responseStream?.close()
                conn?.disconnect()
            }
        } catch (e: Exception) {
            // any other failure, including the end of the response, is ignored
        }

    }

    /**
     * Returns false when params is empty, since params[0] throws. Otherwise it returns true, even
     * with no network, because isNetworkAvailable and uploadFile catch their own exceptions.
     */
    override fun doInBackground(vararg params: String): Boolean {
        return try {
            path = params[0]
            if (AppConstant().isNetworkAvailable(activity)) {
                uploadFile()
            }
            true
        } catch (ex: Exception) {
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
    }

    override fun onPreExecute() {
        super.onPreExecute()
    }
}
