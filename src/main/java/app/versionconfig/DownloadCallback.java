package app.versionconfig;

import app.versionconfig.model.VersionConfig;

import java.util.List;

public interface DownloadCallback {
    void onDownloaded(List<VersionConfig> versionConfig);

    void onError(String error);
}
