/*
 * Handles the positive button of two confirmation dialogs, choosing its action from the
 * constructor that built it. Built from a DownloadsFragment, it deletes every listed download,
 * reloads the list and reports by toast whether any file remains. Built from MainActivity, it
 * opens a store page through an ACTION_VIEW intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dreamx.pubg_xyz_wallpapers.MainActivity;

import java.io.File;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    /**
     * 0 selects the delete-downloads action and 1 selects the store-page action; owner is cast to
     * the matching type in onClick.
     */
    public final int mode;

    public ActionDialogListener(MainActivity activity){
        this.mode = 1;
        owner = activity;
    }
    public ActionDialogListener(DownloadsFragment fragment){
        this.mode = 0;
        owner = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode){
            case 0:
                DownloadsFragment fragment = (DownloadsFragment)owner;
                // A null or empty files array skips deletion but still reaches the reload and
                // toast below.
                if (fragment.files != null && fragment.files.length > 0) {
                    for(File file : fragment.files) {

                        try {
                            // Each file is deleted on its own, so one failure does not stop the
                            // others.
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("DownloadsFragmentTAG", "showClearDownloadsWaningDialog: " + e.getLocalizedMessage());
                        }
                    }
                }

                // Re-listing the folder is how success is judged; the boolean results of delete()
                // are not checked.
                fragment.updateDownloads();
                // Any file still present after the reload counts as a failure, even if most
                // deletions worked.
                if (fragment.files != null && fragment.files.length > 0) {
                    Toast.makeText(fragment.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.context, "Successfully deleted", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                MainActivity activity = (MainActivity)owner;
                Context context = activity.context;
                // If no app can handle the view intent, the ActivityNotFoundException is caught
                // and shown as a toast rather than crashing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.gallery")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.i("More Apps Error", e.getLocalizedMessage());
                    e.printStackTrace();
                }
        }
    }
}
