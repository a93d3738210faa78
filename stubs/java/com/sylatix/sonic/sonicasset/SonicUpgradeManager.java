// Stand-in for the Sonic SDK's cue upgrade manager (the SDK is not served): called members only.
// Its config store loads the version config through the app's VersionConfigManager (a downloaded
// copy, else the bundled one). There is no cue asset server, so no upgraded asset is ever pending.
package com.sylatix.sonic.sonicasset;

import android.content.Context;

import app.versionconfig.VersionConfigManager;

public class SonicUpgradeManager {
    private final ConfigStore configStore;
    private final AssetStatus assetStatus = new AssetStatus();
    private boolean upgradeInProgress;

    public SonicUpgradeManager(Context context) {
        configStore = new ConfigStore(new VersionConfigManager(context));
    }

    /** No asset server is asked for a newer asset of the cue. */
    public void init(String cueName, boolean soundEnabled) {
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public AssetStatus getAssetStatus() {
        return assetStatus;
    }

    public boolean isUpgradeAvailable() {
        return !upgradeInProgress && assetStatus.pending;
    }

    public void setUpgradeInProgress(boolean upgradeInProgress) {
        this.upgradeInProgress = upgradeInProgress;
    }

    public static class ConfigStore {
        private final VersionConfigManager versionConfigManager;

        ConfigStore(VersionConfigManager versionConfigManager) {
            this.versionConfigManager = versionConfigManager;
        }

        public void load() {
            versionConfigManager.readConfigFromStorage();
        }
    }

    /** Whether an upgraded cue asset was downloaded (valid) and waits to be used (pending). */
    public static class AssetStatus {
        private boolean valid;
        private boolean pending;

        public boolean isValid() {
            return valid;
        }

        public boolean isReady() {
            return valid && pending;
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }
    }
}
