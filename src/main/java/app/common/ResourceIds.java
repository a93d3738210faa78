package app.common;

import com.quadevio.miclaro.R;

public final class ResourceIds {
    /** The version config bundled with the app, read when none has been downloaded. */
    public static final int embeddedVersionConfig = R.raw.version_config;

    private ResourceIds() {
    }
}
