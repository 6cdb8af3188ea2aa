/*
 * Hands its result to the UI thread in one of two ways: a BackPressRunnable that leaves the screen
 * when a source list is empty, or a WallpaperListUpdater carrying the sorted list. When CategoryX
 * has limitWallpapers set, a list of more than 250 is cut to its first 200 and load-more is
 * hidden; otherwise the whole list is shown with load-more enabled.
 */
package app.tasks;

import com.dreamx.pubg_xyz_wallpapers.CategoryX;

import java.util.ArrayList;

import models.Wallpaper;
import utils.ImageLists;
import utils.WallpaperSorter;

/**
 * Background thread that pairs ImageLists.images with previews by index, sorts the pairs, and
 * posts the list to the UI thread.
 */
public class WallpaperLoaderThread extends Thread {
    public final CategoryX activity;

    public WallpaperLoaderThread(CategoryX activity) {
        this.activity = activity;
    }

    public void run() {
        ArrayList<String> netUrls = ImageLists.images;
        ArrayList<String> urls = ImageLists.previews;
        ArrayList<Wallpaper> result = new ArrayList<>();
        // If either list is empty, the thread leaves the screen on the UI thread instead of
        // building an empty grid.
        if(netUrls.size() < 1 ||  urls.size() < 1) {
            activity.runOnUiThread(new BackPressRunnable(this, 0));
            return;
        }
        else {
            for (int i = 0; i < netUrls.size(); i++) {
                if (urls.size() < 1) {
                    activity.runOnUiThread(new BackPressRunnable(this, 1));
                    return;
                }

                String netUrl = netUrls.get(i);
                // previews is read at the same index as images, so it must hold at least as many
                // entries as images.
                String url = urls.get(i);
                result.add(new Wallpaper(netUrl, url));
            }
        }

        ArrayList tempUrls = WallpaperSorter.sort(result);
        ArrayList<Wallpaper> selectedUrls = new ArrayList<>();
        boolean showLoadMore;
        if(activity.limitWallpapers){
            showLoadMore = false;
            // The cut happens only above 250: a sorted list of 300 keeps its first 200, while a
            // list of 240 is kept whole, so a limited screen shows at most 250 items.
            if(tempUrls.size() > 250) {
                for(int i = 0 ; i < 200 ; i++) {
                    selectedUrls.add((Wallpaper) tempUrls.get(i));
                }
            }
            else
                selectedUrls = tempUrls;
        }
        else {
            showLoadMore = true;
            selectedUrls = tempUrls;
        }
        activity.runOnUiThread(new WallpaperListUpdater(this, selectedUrls, showLoadMore));
    }
}
