/*
 * Tests of MainActivity's home screen: the popular and trend lists, the categories, the side panel
 * and the more-apps dialog. open builds the activity and waits until both lists show 50 items;
 * home returns the HomeFragment in the container, whose loadUrls reads a stored list by key. The
 * first open loads from the database and stores the lists; later opens read them from preferences,
 * and an open count kept in preferences decides when the database is asked again.
 */
package com.dreamx.pubg_xyz_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Host;
import utils.ImageLists;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        Host.start();
    }

    /**
     * Both lists fill off the main thread, so this waits for 50 items in each; it also stores the
     * activity that count and home read.
     */
    MainActivity open() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleUntil(() -> count(R.id.popularList) == 50 && count(R.id.trendList) == 50);
        return activity;
    }

    /**
     * Returns -1 while no adapter is set, so a list that is still loading is not taken for an
     * empty one.
     */
    int count(int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    HomeFragment home() {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void openingShowsBothListsFromTheDatabaseThenFromPreferences() throws Exception {
        open();
        // Once loaded, the refresh indicator is off and both progress bars are hidden.
        assertFalse(home().binding.refresh.isRefreshing());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.popularProgress).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.trendProgress).getVisibility());
        // popular keeps the last 50 by priority, trend the first 50, both in ascending order
        ArrayList<String> popular = home().loadUrls("top198Urls_1");
        // w58 comes first in the popular list.
        assertEquals("http://localhost:8089/w58.png", popular.get(0));
        assertEquals(50, popular.size());
        assertEquals("http://localhost:8089/w33.png", home().loadUrls("trendTop50_1").get(0));
        assertEquals(50, home().loadUrls("trendTop50_1").size());
        // The last popular item is not in the trend list.
        assertFalse(home().loadUrls("trendTop50_1").contains(popular.get(49)));

        // the next opens read preferences: the lists fill even with no database
        System.setProperty("database.file", "missing.json");
        // This open succeeds with a missing database file, so its 50 items come from the lists
        // stored in preferences.
        open();
        assertEquals(popular, home().loadUrls("top198Urls_1"));
        // every REFRESH_INTERVAL-th open asks the database again, refreshing while it waits
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("openCount", 5).apply();
        // Built without open, because the 50 items that open waits for never arrive here.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the work started off the main thread time to run before the looper is idled.
        Thread.sleep(300);
        shadowOf(activity.getMainLooper()).idle();
        // With the database file missing, the list gets no adapter and the refresh indicator keeps
        // spinning.
        assertNull(((RecyclerView) activity.findViewById(R.id.popularList)).getAdapter());
        assertTrue(home().binding.refresh.isRefreshing());
    }

    @Test
    public void popularThumbnailOpensTheViewerAtThatItem() throws Exception {
        open();
        RecyclerView list = activity.findViewById(R.id.trendList);
        // Clicking the third trend thumbnail starts the viewer at pos 2, with ImageLists.images
        // holding the trend list.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pos", -1));
        assertEquals(home().loadUrls("trendTop50_1").get(2), ImageLists.images.get(2));
    }

    @Test
    public void categoriesOpenTheirScreenWithTitleAndCount() throws Exception {
        open();
        ((RecyclerView) activity.findViewById(R.id.categoryList)).getChildAt(1).performClick();
        // The second category, Sunrise, opens without an isFromMore extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Sunrise", intent.getStringExtra("title"));
        assertFalse(intent.hasExtra("isFromMore"));
        CategoryX category = Robolectric.buildActivity(CategoryX.class, intent).setup().get();
        // String.valueOf copes with a subtitle that is still null; the count of 8 arrives after
        // loading.
        Host.idleUntil(() -> "8 wallpapers".equals(String.valueOf(category.binding.toolbar.getSubtitle())));
        assertEquals("Sunrise", category.binding.toolbar.getTitle());

        RecyclerView more = activity.findViewById(R.id.moreCategoryList);
        // The second item of the more-categories list is Season.
        assertEquals("Season", ((TextView) more.getChildAt(1).findViewById(R.id.catName)).getText());
        more.getChildAt(1).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Season", intent.getStringExtra("title"));
        // Categories from the more list set isFromMore and fill ImageLists.previews, here with 8
        // URLs.
        assertTrue(intent.getBooleanExtra("isFromMore", false));
        assertEquals(8, ImageLists.previews.size());
    }

    @Test
    public void panelButtonsShowAndHideThePanelAndMoreAppsOpensTheStore() throws Exception {
        open();
        View panel = activity.findViewById(R.id.panel);
        // The menu button shows the panel and the close button sets it to GONE.
        activity.findViewById(R.id.menuButton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.closePanel).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // Confirming the more-apps dialog starts an ACTION_VIEW intent.
        activity.findViewById(R.id.moreAppsButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // with nothing to open the store page, a toast says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws when no activity matches an intent; the
        // screen handles that by showing the error toast.
        activity.findViewById(R.id.moreAppsButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }
}
