package app.versionconfig

import android.content.Context
import android.util.Log
import app.common.ResourceIds
import app.versionconfig.model.VersionConfig
import app.versionconfig.storage.ConfigFileStore
import app.versionconfig.storage.ConfigTimestampStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylatix.sonic.network.NetworkFetcher
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

class VersionConfigManager(private val context:Context) {

    private val fileName = "version_config.json"

    interface ConfigCallback {
        fun onConfigLoaded(versionConfig: List<VersionConfig>)
    }
    private val cacheDuration = TimeUnit.DAYS.toMillis(7)  // 7 days
    private var updated = false

    /**
     * Download the file and store it in internal storage for future use
     * if the download fails, the previous cached file will be used
     */
    private fun downloadFile(fileName : String,url:String, callback: DownloadCallback){
        NetworkFetcher.fetchAsync(url, DownloadListener(fileName,this, callback))
    }

    private class DownloadListener(private val fileName: String,val configManager: VersionConfigManager, private val callback: DownloadCallback):
        NetworkFetcher.ResponseCallback {

        override fun onError(error: String) {
            callback.onError(error)
            Log.i("VersionConfigManager","file response Unsuccessful $error")
        }

        override fun onSuccess(jsonStr: String) {
            Log.i("VersionConfigManager","file response successful")
            val type = object:TypeToken<List<VersionConfig>>() {}.type
            val card: List<VersionConfig>? = try {
                Gson().fromJson<List<VersionConfig>>(jsonStr, type)
            } catch (e: Exception) {
                null
            }
            if (card == null) {
                onError("version config response could not be parsed")
                return
            }
            // An empty list is neither saved nor timestamped, so the previous file and expiry stay
            // as they were; the empty list is still passed on.
            if (card.isEmpty()) {
                Log.i("VersionConfigManager", "version config list is empty")
            } else {
                ConfigFileStore.save(jsonStr,fileName,configManager.context)
                // The timestamp is renewed only after save returns, so the cache counts as fresh
                // once the new file has been written.
                val timestampStore = ConfigTimestampStore(configManager.context)
                timestampStore.markUpdated()
                configManager.updated = true
            }
            callback.onDownloaded(card)
        }
    }

    /**
     * Any read or parse error becomes an empty list instead of reaching the caller.
     */
    private fun readConfigSafely()   : List<VersionConfig>{
        return try {
            readConfigFromStorage()
        } catch (e : Exception){
            Log.e("VersionConfigManager","Error while reading version config, error=${e.message}")
            emptyList()
        }
    }

    private fun isCacheExpired(): Boolean {
        val timestampStore = ConfigTimestampStore(context)
        val lastFetch = timestampStore.getLastUpdated()
        val now = System.currentTimeMillis()
        // Zero means no stored timestamp, so it counts as expired. Example: fetched 8 days ago, 8
        // >= 7 days, so it downloads again.
        return lastFetch == 0L || (now - lastFetch) >= cacheDuration
    }

    /**
     * fetch the version config file from the server when the cached copy has expired,
     * otherwise it returns the stored version config
     * if network issue,it return the previous cached file
     * if no file is downloaded earlier, it uses the bundled version config
     */
    fun fetchVersionConfig(versionConfigUrl: String, callback: ConfigCallback) {
        if(isCacheExpired()){
            Log.i("VersionConfigManager","Downloading new version config")
            downloadFile(fileName,versionConfigUrl,ForwardingCallback(callback,this))
        } else {
            callback.onConfigLoaded(readConfigSafely())
        }
    }

    /**
     * Turns both download outcomes into onConfigLoaded, so the caller implements only one method.
     */
    private class ForwardingCallback(private val callback: ConfigCallback,private val versionConfigManager: VersionConfigManager):DownloadCallback{
        override fun onDownloaded(versionConfig: List<VersionConfig>) {
            callback.onConfigLoaded(versionConfig)
        }
        override fun onError(error: String) {
            // On error the stored or bundled config is delivered instead, so the caller still gets
            // a list.
            callback.onConfigLoaded(versionConfigManager.readConfigSafely())
        }
    }

    /**
     * loads the version config file completely and store it in list of objects and returns.
     * if the downloaded previous cached file is available, it will be used
     * if no file is downloaded before, it uses the default bundled config file
     */
    fun readConfigFromStorage(): List<VersionConfig> {
        var inputStream : InputStream
        try {
            val cachedFile = File(ConfigFileStore.getFilePath(context))
            inputStream = if(cachedFile.exists()) {
                Log.i("VersionConfigManager", "Loading internal storage versionConfig")
                FileInputStream(File(ConfigFileStore.getFilePath(context)))
            } else {
                Log.i("VersionConfigManager", "Loading embedded versionConfig")
                context.resources.openRawResource(ResourceIds.embeddedVersionConfig)
            }
        }catch (e : Exception){
            // If opening the cached file throws, the bundled resource is read instead.
            inputStream = context.resources.openRawResource(ResourceIds.embeddedVersionConfig)
        }
        val json = inputStream.use { stream ->
            val isr = InputStreamReader(stream)
            val reader = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String? = reader.readLine()
            while (line != null) {
                // Lines are joined without separators; the JSON parses the same without them.
                sb.append(line)
                line = reader.readLine()
            }
            sb.toString()
        }
        val type = object:TypeToken<List<VersionConfig>>() {}.type
        val card = Gson().fromJson<List<VersionConfig>>(json, type)
        return card
    }
}
