/*
 * Tests of FinalImageActivity, the full-size viewer: paging through ImageLists, applying as
 * wallpaper directly or through the cropper, downloading, saving, sharing, and the error toasts.
 * Two shadows replace platform parts: MediaScanner reports a scanned path straight back, and
 * Wallpapers records the bitmap set as the wallpaper. start resets the host and deletes the
 * downloads folder; open fills both static lists, builds the viewer through a controller it keeps,
 * and stores the activity in viewer. Many steps finish off the main thread, so tests wait with
 * Host.idleUntil on toasts, dialogs or file counts.
 */
package com.dreamx.pubg_xyz_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.rating.RatingDialog;

import com.android.volley.NetworkDispatcher;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import config.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Host;
import support.Wallpapers;
import utils.ImageLists;

/**
 * Native graphics mode gives bitmaps real pixels, so the tests can compare wallpaper widths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ViewerTest.MediaScanner.class, Wallpapers.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {
    /** The device's media scanner: it reports each scanned file's Uri. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Reports only the first path, calling back at once on the caller's thread with a file
            // Uri built from that path.
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    // The single image used by most tests.
    static final String IMAGE = "http://localhost:8089/w01.png";
    FinalImageActivity viewer;
    // Kept so a test can recreate the viewer and drive its lifecycle.
    ActivityController<FinalImageActivity> controller;

    @Before
    public void start() throws Exception {
        Host.start();
        delete(new File(Constants.DOWNLOADS_PATH));
    }

    // Deletes depth-first, because File.delete fails on a folder that still has children;
    // listFiles gives null for a plain file or a missing path, and that is treated as having no
    // children.
    static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }

    // pos picks the starting page and fromDownloads tells the viewer the entries are file paths.
    FinalImageActivity open(int pos, boolean fromDownloads, String... urls) {
        ImageLists.images = new ArrayList<>(Arrays.asList(urls));
        ImageLists.previews = new ArrayList<>(ImageLists.images);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalImageActivity.class)
                .putExtra("pos", pos).putExtra("fromDownloads", fromDownloads);
        controller = Robolectric.buildActivity(FinalImageActivity.class, intent).setup();
        return viewer = controller.get();
    }

    static File[] downloads() {
        File[] files = new File(Constants.DOWNLOADS_PATH).listFiles();
        // A missing folder counts as having no downloads.
        return files == null ? new File[0] : files;
    }

    /** Clicks a choice of the apply dialog once the image is there. */
    static void choose(int which) throws InterruptedException {
        // Waits for the apply dialog to be showing, then clicks list item which: 0 applies at once
        // and 1 goes through the cropper, as the tests below show.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void viewOpensAtTheClickedItemWithTheOthersAroundIt() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        // Builds w01 to w05.
        for (int i = 1; i <= 5; i++) {
            urls.add("http://localhost:8089/w0" + i + ".png");
        }
        // Counts the request threads before opening, so the test can check they are gone
        // afterwards.
        long dispatchers = dispatchers();
        open(2, false, urls.toArray(new String[0]));
        // The viewer fills urls off the main thread.
        Host.idleUntil(() -> viewer.urls.size() == 5);
        assertEquals(urls, viewer.urls);
        assertEquals(2, ((ViewPager2) viewer.binding.viewPager).getCurrentItem());
        // turning the phone builds the viewer anew from the same list
        viewer = controller.recreate().get();
        Host.idleUntil(() -> viewer.urls.size() == 5);
        assertEquals(urls, viewer.urls);
        assertEquals(2, ((ViewPager2) viewer.binding.viewPager).getCurrentItem());
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
        // each viewer's request threads end with it
        controller.pause().stop().destroy();
        // Waits until the number of request threads drops back to the count taken before the
        // viewer opened.
        Host.idleUntil(() -> dispatchers() == dispatchers);
        // the lists are gone with an ended process: the viewer built anew then closes
        ImageLists.images = new ArrayList<>();
        // With ImageLists.images empty, the newly built viewer finishes itself at once.
        assertTrue(Robolectric.buildActivity(FinalImageActivity.class, viewer.getIntent()).setup().get().isFinishing());
    }

    static long dispatchers() {
        // Counts live threads that are Volley NetworkDispatcher instances.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void applySetsTheWallpaperDirectlyOrCroppedAndEverySecondApplyAsksForARating() throws Exception {
        open(0, false, IMAGE).findViewById(R.id.apply).performClick();
        choose(0);
        Host.idleUntil(() -> "Wallpaper applied!".equals(ShadowToast.getTextOfLatestToast()));
        // The direct apply sets a bitmap 90 pixels wide, and the first apply brings up no rating
        // dialog.
        assertEquals(90, Wallpapers.bitmap.getWidth());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);

        viewer.findViewById(R.id.apply).performClick();
        choose(1);
        ShadowActivity shadow = shadowOf(viewer);
        Host.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // The cropper is started for a result, with request code 203.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // Builds the cropper from that intent to get its result intent, then hands it back to the
        // viewer as RESULT_OK.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        int width = viewer.getResources().getDisplayMetrics().widthPixels;
        // After cropping, the wallpaper's width matches the display width.
        Host.idleUntil(() -> Wallpapers.bitmap.getWidth() == width);
        // This second apply brings up the rating dialog.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }

    @Test
    public void downloadSavesTheImageAndItsPath() throws Exception {
        open(0, false, IMAGE).findViewById(R.id.download).performClick();
        Host.idleUntil(() -> "Wallpaper saved".equals(ShadowToast.getTextOfLatestToast()));
        // Downloading writes one file, stores its path in prefs under the URL, and adds the URL to
        // savedImages.
        assertEquals(1, downloads().length);
        assertEquals(downloads()[0].getAbsolutePath(), viewer.prefs.getString(IMAGE, null));
        assertEquals(Arrays.asList(IMAGE), viewer.savedImages);
    }

    @Test
    public void anImageFromTheDownloadsIsReadFromItsFile() throws Exception {
        open(0, false, IMAGE).findViewById(R.id.download).performClick();
        // Waits for both the file and the savedImages entry before reading the path.
        Host.idleUntil(() -> downloads().length == 1 && !viewer.savedImages.isEmpty());
        String path = downloads()[0].getAbsolutePath();
        // Reopened from the downloads with the file path, applying reads the image from the file.
        open(0, true, path).findViewById(R.id.download).performClick();
        choose(0);
        Host.idleUntil(() -> "Wallpaper applied!".equals(ShadowToast.getTextOfLatestToast()));
        // sharing it shares that file, with no second copy
        viewer.findViewById(R.id.share).performClick();
        Host.idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Sharing passes the downloaded file's own path, and the count stays at one.
        assertEquals(path, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
        assertEquals(1, downloads().length);

        // A path with no file behind it makes apply show the error toast.
        open(0, true, "missing.jpg").findViewById(R.id.apply).performClick();
        Host.idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareSavesScansAndOpensTheChooserReusingASavedFile() throws Exception {
        open(0, false, IMAGE).findViewById(R.id.share).performClick();
        Host.idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing saves the image first, so the stream's path equals the path stored for the URL.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(viewer.preferences.getString(IMAGE, null), shared.getPath());

        viewer.findViewById(R.id.share).performClick();
        Host.idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        // A second share reuses the saved file instead of writing another.
        assertEquals(1, downloads().length);
    }

    @Test
    public void saveKeepsOneCopyInTheGallery() throws Exception {
        open(0, false, IMAGE).findViewById(R.id.save).performClick();
        Host.idleUntil(() -> downloads().length == 1 && !viewer.savedImages.isEmpty());
        // Clears the toast from the first save, so the wait below sees only the second save's
        // toast.
        ShadowToast.reset();
        viewer.findViewById(R.id.save).performClick();
        Host.idleUntil(() -> "Wallpaper saved".equals(ShadowToast.getTextOfLatestToast()));
        // Saving again still leaves one file.
        assertEquals(1, downloads().length);
    }

    @Test
    public void aFailedFetchOrSaveShowsAnError() throws Exception {
        // A URL that can't be fetched makes apply show the error toast, and the choice dialog is
        // no longer showing.
        open(0, false, "http://localhost:8089/none.png").findViewById(R.id.apply).performClick();
        Host.idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the page that could not load stops spinning
        Host.idleUntil(() -> viewer.findViewById(R.id.progressFullSize).getVisibility() == View.INVISIBLE);

        ShadowToast.reset();
        File blocked = new File(Constants.DOWNLOADS_PATH);
        blocked.getParentFile().mkdirs();
        // A plain file at the downloads path blocks the folder from being created; createNewFile
        // returning true shows nothing was there before.
        assertTrue(blocked.createNewFile());
        open(0, false, IMAGE).findViewById(R.id.download).performClick();
        Host.idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        // The failed save shows the error toast and adds nothing to savedImages.
        assertTrue(viewer.savedImages.isEmpty());
    }
}
