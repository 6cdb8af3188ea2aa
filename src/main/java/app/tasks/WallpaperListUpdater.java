/*
 * Runs on the UI thread with the list built by WallpaperLoaderThread and shows it on that loader's
 * CategoryX activity. It sets the toolbar subtitle to the item count and builds a WallpaperAdapter
 * with the load-more flag. It lays the items out in a two-column vertical staggered grid and hides
 * the progress bar.
 */
package app.tasks;

import android.view.View;

import adapters.WallpaperAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public final class WallpaperListUpdater implements Runnable {
    public final WallpaperLoaderThread category;

    public final ArrayList wallpapers;

    public final boolean showLoadMore;

    @Override
    public final void run() {
        WallpaperLoaderThread category = this.category;
        ArrayList wallpapers = this.wallpapers;
        boolean showLoadMore = this.showLoadMore;
        Objects.requireNonNull(category);
        // The subtitle counts the list as passed in, so a list cut to 200 items reads "200
        // wallpapers" rather than the full total.
        String noOfWallpapers = wallpapers.size() + " wallpapers";
        category.activity.binding.toolbar.setSubtitle(noOfWallpapers);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(category.activity, wallpapers, showLoadMore);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ((RecyclerView) category.activity.binding.recyclerView).setLayoutManager(layoutManager);
        category.activity.binding.progressBar.setVisibility(View.INVISIBLE);
        ((RecyclerView) category.activity.binding.recyclerView).setAdapter(wallpaperAdapter);
    }

    public WallpaperListUpdater(WallpaperLoaderThread category, ArrayList wallpapers, boolean showLoadMore) {
        this.category = category;
        this.wallpapers = wallpapers;
        this.showLoadMore = showLoadMore;
    }
}
