// Stand-in for the Sonic SDK's cue config store (the SDK is not served): it keeps the cue name and
// reads the cue's config JSON from internal storage (sonic/<cue>.json), else the one that ships in
// the app's assets (sonic/<cue>.json, the placeholder Mastercard cue), else "".
package config

import android.content.Context
import java.io.File
import java.io.IOException

object ConfigFileStore {
    private var cueName = ""

    fun setCueName(name: String) {
        cueName = name
    }

    fun init(context: Context) {
        File(context.filesDir, "sonic").mkdirs()
    }

    fun readConfig(context: Context): String {
        val file = File(File(context.filesDir, "sonic"), "$cueName.json")
        if (file.isFile) return file.readText()
        return try {
            context.assets.open("sonic/$cueName.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        }
    }
}
