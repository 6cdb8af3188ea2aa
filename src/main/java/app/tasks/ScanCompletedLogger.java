package app.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared callback for scans whose result needs no follow-up.
 */
public final class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedLogger INSTANCE = new ScanCompletedLogger();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has finished
    }
}
