/*
 * Finishes a share once the media scanner has handled the saved file: the scanned content Uri is
 * attached as the stream extra and a "Share" chooser is started from the activity. Both mode
 * branches are identical, so the mode does not change the result.
 */
package app.tasks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import java.util.Objects;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public final FinalImageActivity activity;

    public final Intent intent;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0 : {
                final FinalImageActivity activity = this.activity;
                Intent shareIntent = this.intent;
                Objects.requireNonNull(activity);
                // The Uri comes from the finished scan, so the chooser opens only after the
                // scanner has reported on the file.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
            break;
            default: {
                final FinalImageActivity activity = this.activity;
                Intent shareIntent = this.intent;
                Objects.requireNonNull(activity);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        }
    }

    public ShareScanListener(FinalImageActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }
}
