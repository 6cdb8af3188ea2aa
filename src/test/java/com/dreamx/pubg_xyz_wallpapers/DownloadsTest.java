/*
 * Tests of the downloads screen shown inside MainActivity. Files are created in
 * Constants.DOWNLOADS_PATH with chosen modification times, the screen is opened through its
 * button, and the tests check the list order, clicks into the viewer, and the clear-downloads
 * dialog. start deletes the downloads folder through ViewerTest.delete, so every test begins with
 * no files.
 */
package com.dreamx.pubg_xyz_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DownloadsFragment;

import config.Constants;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Host;
import utils.ImageLists;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Set by open; clear and the tests read the activity and the fragment through these fields.
     */
    MainActivity activity;
    DownloadsFragment downloads;

    @Before
    public void start() throws Exception {
        Host.start();
        ViewerTest.delete(new File(Constants.DOWNLOADS_PATH));
    }

    /**
     * Creates an empty file, with any parent folders, and sets its modification time so tests
     * control the list order; a name may include a subfolder.
     */
    static File download(String name, long modified) throws Exception {
        File file = new File(Constants.DOWNLOADS_PATH, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment change is committed on the main looper, so it is idled before the container
        // is looked up.
        activity.findViewById(R.id.downloadsButton).performClick();
        shadowOf(activity.getMainLooper()).idle();
        downloads = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    void clear(int button) {
        // Chooses the clear menu item, which first shows a confirmation dialog.
        shadowOf(activity).clickMenuItem(R.id.clear_downloads_menu);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((android.widget.TextView) dialog.findViewById(R.id.alertTitle)).getText());
        // Idling after the click lets the deletion and the list update run.
        dialog.getButton(button).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void downloadsAreListedNewestFirstAndOpenInTheViewer() throws Exception {
        // 1.jpg is modified at 100 seconds and 2.jpg at 200 seconds, so 2.jpg is the newer.
        File older = download("1.jpg", 100_000);
        File newer = download("2.jpg", 200_000);
        open();
        assertEquals("2 wallpapers", downloads.binding.toolbar.getSubtitle());
        // The newest file comes first.
        assertEquals(newer, downloads.files[0]);
        RecyclerView list = activity.findViewById(R.id.RVDownloads);
        // The second row is the older file: the viewer opens at pos 1 with fromDownloads set, and
        // ImageLists.images holds absolute paths in list order.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertTrue(intent.getBooleanExtra("fromDownloads", false));
        assertEquals(older.getAbsolutePath(), ImageLists.images.get(1));
    }

    @Test
    public void clearingAsksFirstThenDeletesEverything() throws Exception {
        download("1.jpg", 100_000);
        open();
        // The negative button leaves the file in place.
        clear(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, new File(Constants.DOWNLOADS_PATH).listFiles().length);
        // The positive button deletes it; the toast and the singular "0 wallpaper" subtitle
        // follow.
        clear(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, new File(Constants.DOWNLOADS_PATH).listFiles().length);
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("0 wallpaper", downloads.binding.toolbar.getSubtitle());
    }

    @Test
    public void aMissingFolderShowsTheEmptyTextAndAFailedDeleteSaysSo() throws Exception {
        // No downloads folder exists, because start deleted it.
        open();
        assertEquals("0 wallpaper", downloads.binding.toolbar.getSubtitle());
        assertEquals(View.VISIBLE, downloads.binding.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, downloads.binding.recyclerView.getVisibility());
        // a folder that isn't empty can't be deleted
        download("folder/1.jpg", 100_000);
        // Rereads the folder, so the subfolder is listed as its one entry.
        downloads.updateDownloads();
        // Deleting the non-empty subfolder fails: the error toast shows and the count stays at
        // one.
        clear(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertEquals("1 wallpapers", downloads.binding.toolbar.getSubtitle());
    }
}
