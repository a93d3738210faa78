// Stand-in for the Sonic SDK's cue config store (the SDK is not served): it keeps the cue name and
// reads the cue's config JSON from internal storage (sonic/<cue>.json); no cue asset is installed
// with the app, so it reads "".
package config

import android.content.Context
import java.io.File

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
        return if (file.isFile) file.readText() else ""
    }
}
