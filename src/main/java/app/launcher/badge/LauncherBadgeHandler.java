/*
 * Sets an app icon badge count for the one launcher package that getSupportLaunchers lists. It
 * does this by calling the method setAppBadgeCount on a badge content provider and passing the
 * count in a Bundle under app_badge_count.
 */
package app.launcher.badge;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import me.leolin.shortcutbadger.Badger;

import java.util.Collections;
import java.util.List;

public class LauncherBadgeHandler implements Badger {

    private final Uri badgeUri = Uri.parse("content://com.android.badge/badge");

    @Override
    public List<String> getSupportLaunchers() {
        return Collections.singletonList("com.zui.launcher");
    }

    @Override
    public void executeBadge(Context context, ComponentName componentName, int count) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", count);
        context.getContentResolver().call(badgeUri, "setAppBadgeCount", null, extras);
    }
}
