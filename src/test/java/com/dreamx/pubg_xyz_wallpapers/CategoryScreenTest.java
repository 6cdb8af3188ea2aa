/*
 * Robolectric tests of the category screen, CategoryX, which reads its images from the static
 * ImageLists lists and its title and isFromMore flag from the intent. Each test resets the shared
 * host with Host.start, fills the lists, builds the activity and waits for the grid's adapter
 * before checking the toolbar, the grid's contents, the clicks and the log lines written under the
 * tag CategoryXTAG. Because ImageLists is static, every call to open replaces both lists for the
 * activity it builds.
 */
package com.dreamx.pubg_xyz_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapters.WallpaperAdapter;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.Host;
import utils.ImageLists;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {
    @Before
    public void start() throws Exception {
        Host.start();
    }

    /** Opens a category of count wallpapers, listed in reverse order. */
    static CategoryX open(boolean fromMore, int count) {
        // Starts from fresh lists, so a later open in the same test sees none of an earlier open's
        // entries.
        ImageLists.images = new ArrayList<>();
        // Counting down writes the names in descending order, w003 then w002 then w001, so any
        // sorting the screen does becomes visible; %03d pads each number to three digits.
        for (int i = count; i > 0; i--) {
            ImageLists.images.add(String.format("http://localhost:8089/w%03d.png", i));
        }
        // previews gets the same URLs in a separate list.
        ImageLists.previews = new ArrayList<>(ImageLists.images);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryX.class)
                .putExtra("title", "Night").putExtra("isFromMore", fromMore);
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(CategoryX.class, intent).setup().get();
    }

    static WallpaperAdapter grid(CategoryX category) throws InterruptedException {
        RecyclerView list = (RecyclerView) category.binding.recyclerView;
        // The adapter is set only once loading ends off the main thread, so the test waits for it.
        Host.idleUntil(() -> list.getAdapter() != null);
        return (WallpaperAdapter) list.getAdapter();
    }

    static boolean logged(String message) {
        // Matches the whole message exactly, not a prefix.
        return ShadowLog.getLogsForTag("CategoryXTAG").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void aCategoryShowsItsSortedGridAndOpensTheViewer() throws Exception {
        // Three images, supplied in descending order.
        CategoryX category = open(false, 3);
        WallpaperAdapter grid = grid(category);
        assertEquals("Night", category.binding.toolbar.getTitle());
        assertEquals("3 wallpapers", category.binding.toolbar.getSubtitle());
        assertEquals(View.INVISIBLE, category.binding.progressBar.getVisibility());
        assertEquals(2, ((StaggeredGridLayoutManager) ((RecyclerView) category.binding.recyclerView).getLayoutManager()).getSpanCount());
        // w001, supplied last, comes first: the grid is sorted ascending.
        assertEquals("http://localhost:8089/w001.png", grid.items.get(0).imageUrl);
        assertTrue(logged("Done"));

        ((RecyclerView) category.binding.recyclerView).getChildAt(1).performClick();
        // Clicking the second cell starts the viewer at pos 1 with listedOnDB set, because this
        // category was not opened from the more list.
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals(FinalImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertTrue(intent.getBooleanExtra("listedOnDB", false));
        // ImageLists.images now holds the sorted order, so index 1 is w002.
        assertEquals("http://localhost:8089/w002.png", ImageLists.images.get(1));
    }

    @Test
    public void furtherCategoriesOver250AreCutTo200() throws Exception {
        // Opened from the more list, 251 images exceed 250, so the grid keeps 200 and the adapter
        // is not marked as listed on the database.
        CategoryX limited = open(true, 251);
        assertEquals(200, grid(limited).getItemCount());
        assertFalse(grid(limited).listedOnDb);
        // Exactly 250 is kept whole, and a category not opened from the more list keeps all 251.
        assertEquals(250, grid(open(true, 250)).getItemCount());
        assertEquals(251, grid(open(false, 251)).getItemCount());
    }

    @Test
    public void anEmptyCategoryOrTheBackButtonClosesTheScreen() throws Exception {
        // Points the database at missing.json; with that setting and no images, the screen logs
        // Failed and finishes.
        System.setProperty("database.file", "missing.json");
        CategoryX empty = open(false, 0);
        // Finishing happens after loading fails, off the main thread, so the test waits for it.
        Host.idleUntil(empty::isFinishing);
        assertTrue(logged("Failed"));

        CategoryX category = open(true, 1);
        // Clicks every ImageButton in the toolbar, which is how the back button appears among its
        // children.
        for (int i = 0; i < category.binding.toolbar.getChildCount(); i++) {
            if (category.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                category.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(category.isFinishing());
    }
}
