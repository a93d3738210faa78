/*
 * Posts analytics text to a given endpoint over HTTP and returns the status code. postData opens
 * the connection through openConnection and sets JSON headers. It then writes the payload and
 * either drains the body on 200 or logs the status message. Every exception is caught and logged,
 * so callers only ever get an integer back.
 */
package com.sylatix.sonic.network

import android.os.StrictMode
import android.util.Log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

abstract class MixPanelClient {
    companion object {

        /**
         * Must run before outputStream is requested, because HttpURLConnection rejects enabling
         * doOutput once it has connected.
         */
        private fun setJsonHeaders(connection: HttpURLConnection) {
            connection.setRequestProperty("Content-Type", "application/json");
            connection.doOutput = true
        }
        @Throws(IOException::class)
        fun openConnection(url: URL, httpMethod: String): HttpURLConnection {
            val connection = url.openConnection() as HttpURLConnection
            connection.readTimeout = 15000
            connection.connectTimeout = 15000
            connection.requestMethod = httpMethod
            // Replaces the calling thread's StrictMode policy with one that permits everything, so
            // network work is not flagged on that thread; the change stays in effect after this
            // returns.
            val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            return connection
        }

        /**
         * Send the request data to Mix Panel
         */
        fun postData(mixPanelUrl: String, mixPanelRequestText: String): Int {
            // Stays 0 when an exception is thrown before the server answers, which sets a failed
            // send apart from any HTTP status.
            var responseCode = 0
            try {
                val key = "data="
                val connection = openConnection(URL(mixPanelUrl), "POST")
                setJsonHeaders(connection)
                val outputStream = connection.outputStream
                val writer = BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8))
                // The body is the literal prefix data= followed by the request text, encoded as
                // UTF-8.
                writer.write(key + mixPanelRequestText)
                writer.flush()
                writer.close()
                outputStream.close()
                responseCode = connection.responseCode
                Log.v("MixPanelNetworkCalls", "MixPanel API result $responseCode")
                if (responseCode == 200) {
                    val br = BufferedReader(InputStreamReader(connection.inputStream))
                    try {
                        // Reads and discards the reply line by line; use closes the reader, and
                        // finally disconnects even if reading fails.
                        br.use { while (br.readLine() != null); }
                    } finally {
                        connection.disconnect()
                    }
                } else {
                    Log.e(
                        "MixPanelNetworkCalls",
                        "responseCode=$responseCode, responseMessage=" + connection.responseMessage
                    )
                }
            } catch (e: Exception) {
                Log.e(
                    "MixPanelNetworkCalls",
                    "Error while syncing data to mix panel, error=" + e.message
                )
            }
            return responseCode
        }
    }
}
