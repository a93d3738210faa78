/*
 * Records the outcome of a storage-permission request on the owning ReceiptsAdapter, whose
 * permissionGranted flag the download dialog's confirm button reads later. Denial stores false and
 * a grant stores true. When a rationale would be shown, the request simply continues without one.
 */
package app.ui.adapter;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class DownloadPermissionListener implements PermissionListener {
    final ReceiptsAdapter adapter;

    DownloadPermissionListener(ReceiptsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        this.adapter.permissionGranted = false;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.adapter.permissionGranted = true;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
