package app.versionconfig.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The downloaded version_config.json in internal storage. */
public final class ConfigFileStore {
    private static final String FILE_NAME = "version_config.json";

    private ConfigFileStore() {
    }

    public static String getFilePath(Context context) {
        return new File(context.getFilesDir(), FILE_NAME).getPath();
    }

    public static void save(String json, String fileName, Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("ConfigFileStore", "Error while saving " + fileName + ", " + e.getMessage());
        }
    }
}
