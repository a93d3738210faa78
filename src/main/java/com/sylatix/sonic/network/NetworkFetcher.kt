/*
 * Runs HTTP requests and file downloads on the IO dispatcher. fetchAsync hands a GET to
 * launchRequest, which runs request in a new coroutine. launchRequest then passes either the body
 * text or an error message to the callback on the main dispatcher. request opens the connection,
 * writes an optional body, rejects any status other than 200 and reads the reply through
 * readStream. downloadFile is a suspend function that streams a URL into a file and reports
 * success as a boolean.
 */
package com.sylatix.sonic.network

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkFetcher {
    interface ResponseCallback {
        fun onSuccess(response: String)
        fun onError(message: String)
    }

    fun fetchAsync(urlString: String, callback: ResponseCallback) {
        launchRequest(urlString, "GET", null, callback)
    }

    private fun launchRequest(
        urlString: String,
        method: String,
        body: String?,
        callback: ResponseCallback
    ) {
        // A fresh scope is created for each call and not kept, so nothing returned to the caller
        // can cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = request(urlString, method, body)
                withContext(Dispatchers.Main) {
                    callback.onSuccess(result)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onError("Error: ${e.message}")
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun request(urlString: String, method: String, body: String?): String {
        val url = URL(urlString)
        // Both branches are configured the same way; the HTTPS cast only narrows the type.
        val connection = if (url.protocol == "https") {
            url.openConnection() as HttpsURLConnection
        } else {
            url.openConnection() as HttpURLConnection
        }

        return try {
            connection.apply {
                requestMethod = method
                connectTimeout = 15000
                readTimeout = 10000
            }

            // A null body means no output stream is opened, so the GET from fetchAsync sends
            // nothing.
            if (body != null) {
                connection.doOutput = true
                val outputStream = connection.outputStream
                val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                writer.write(body)
                writer.flush()
                writer.close()
                outputStream.close()
            }

            // Only 200 counts as success; any other code, even another 2xx, throws, and the
            // finally below still disconnects.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP Error: ${connection.responseCode}")
            }

            val inputStream = BufferedInputStream(connection.inputStream)
            val result = readStream(inputStream)
            inputStream.close()
            result
        } finally {
            connection.disconnect()
        }
    }

    private fun readStream(inputStream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        val sb = StringBuilder()
        var line: String?
        while (reader.readLine().also { l -> line = l } != null) {
            if (sb.isNotEmpty()) sb.append('\n')
            sb.append(line)
        }
        reader.close()
        return sb.toString()
    }

    suspend fun downloadFile(urlString: String, outputFile: File): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL(urlString)
                val connection = url.openConnection()
                connection.connect()

                connection.inputStream.use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // Copies in 4096-byte chunks until read returns -1; the enclosing use blocks also
                // close both streams.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.close()
                inputStream.close()
                }
                }
                return@withContext true
            } catch (e: Exception) {
                // Any exception, such as a malformed URL or a failed write, is printed and turned
                // into false; success depends only on the copy finishing without an exception.
                e.printStackTrace()
                return@withContext false
            }
        }
    }
}
