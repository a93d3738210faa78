// Stand-in for the Sonic SDK's analytics file store (the SDK is not served): the events file
// (getFileName) and the file of the batch last synced (getFileContent) in internal storage.
package util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigFileStore {
    private ConfigFileStore() {
    }

    public static String getFileName(Context context) {
        return new File(context.getFilesDir(), "mix_panel.json").getPath();
    }

    public static String getFileContent(Context context) {
        return new File(context.getFilesDir(), "mix_panel_sync.json").getPath();
    }

    public static String readFileContent(String path) {
        try {
            File file = new File(path);
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFileContent(String path, String content) {
        try {
            Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("ConfigFileStore", "Error while writing " + path + ", " + e.getMessage());
        }
    }

    public static void saveValue(String content, String path) {
        writeFileContent(path, content);
    }

    public static void deleteFileContent(String path) {
        new File(path).delete();
    }
}
