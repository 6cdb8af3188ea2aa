/*
 * Tests of the rating dialog shown from the viewer and of the count of applied wallpapers that
 * decides when it appears. Before each test, a viewer is built over a single image. If the review
 * can't start, rating opens the app's store page; with FakeReviewManager the review starts and no
 * page opens; either way isAlreadyRated is stored, and once it is set, applying no longer brings
 * up the dialog.
 */
package com.dreamx.pubg_xyz_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.rating.RatingDialog;
import app.tasks.ActionRunnable;

import com.google.android.play.core.review.testing.FakeReviewManager;

import dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import support.Host;
import utils.ImageLists;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * Built fresh before each test and passed to each dialog as its owner.
     */
    FinalImageActivity viewer;

    @Before
    public void open() {
        // The viewer reads the static lists when it is created, so they are filled first.
        ImageLists.images = new ArrayList<>(Arrays.asList("http://localhost:8089/w01.png"));
        ImageLists.previews = new ArrayList<>(ImageLists.images);
        viewer = Robolectric.buildActivity(FinalImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalImageActivity.class)).setup().get();
    }

    @Test
    public void withNoStoreRatingMarksTheUserAndOpensTheStorePage() throws Exception {
        RatingDialog dialog = new RatingDialog(viewer);
        // show starts fetching review info; here it fails to start, which the dialog logs, and
        // reviewInfo stays null.
        dialog.show();
        Host.idleUntil(() -> ShadowLog.getLogsForTag("RatingDialogTAG").stream()
                .anyMatch(log -> log.msg.equals("activateReviewInfo: failed to start")));
        assertNull(dialog.reviewInfo);
        // With no review info, rating starts a view of the store page for this package, stores the
        // flag and dismisses the dialog.
        dialog.findViewById(R.id.rate).performClick();
        Host.idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        assertEquals("https://play.google.com/store/apps/details?id=" + viewer.getPackageName(),
                shadowOf(viewer).getNextStartedActivity().getDataString());
        assertTrue(dialog.preferences.getBoolean("isAlreadyRated", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aReviewThatStartsMarksTheUserWithoutTheStorePage() throws Exception {
        RatingDialog dialog = new RatingDialog(viewer);
        // The manager is replaced before show, so the fetch uses the fake and returns review info.
        dialog.manager = new FakeReviewManager(viewer);
        dialog.show();
        Host.idleUntil(() -> dialog.reviewInfo != null);
        dialog.findViewById(R.id.rate).performClick();
        // The flag is stored after the review starts, off the main thread, so the test waits for
        // it.
        Host.idleUntil(() -> dialog.prefs.getBoolean("isAlreadyRated", false));
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void onceRatedAppliesNoLongerAskForARating() {
        viewer.prefs.edit().putBoolean("isAlreadyRated", true).apply();
        // Each apply runs ApplyTask directly through ActionRunnable on the test thread, with its
        // own LoadingDialog.
        for (int apply = 0; apply < 2; apply++) {
            LoadingDialog loading = new LoadingDialog(viewer);
            new ActionRunnable(new FinalImageActivity.ApplyTask(viewer, null, loading), loading).run();
        }
        // The counter still rises to 2, but with the flag set the latest dialog is not a
        // RatingDialog, whereas ViewerTest shows a second apply asking for a rating when the flag
        // is unset.
        assertEquals(2, viewer.prefs.getInt("noOfWallpapersApplied", 0));
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }
}
