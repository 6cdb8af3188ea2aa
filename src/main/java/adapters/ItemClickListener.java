/*
 * Handles taps on rows of five adapter types and opens the matching screen. Each constructor
 * records which adapter it got as kind 0 to 4, and onClick switches on that value to cast target
 * back and build the Intent. Image and preview lists travel through the static fields of
 * ImageLists rather than as extras; the extras carry only the position and flags. Every branch
 * increments ActivityLauncher.launchCount and then calls ActivityLauncher.launch with the
 * adapter's context cast to Activity.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dreamx.pubg_xyz_wallpapers.CategoryX;
import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import models.WallpaperItem;
import utils.ActivityLauncher;
import utils.ImageLists;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    // selects which adapter type target holds
    public final int kind;
    /**
     * Held as Object so one class serves all five adapters; kind decides the cast in onClick.
     */
    public final Object target;
    /**
     * The row position captured at bind time; it is not refreshed when the adapter's list changes
     * until the row is bound again.
     */
    public final int position;

    public ItemClickListener(WallpaperAdapter target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public ItemClickListener(CategoryAdapter target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public ItemClickListener(CategoryTypeAdapter target, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public ItemClickListener(DownloadAdapter target, int position) {
        this.kind = 3;
        this.target = target;
        this.position = position;
    }

    public ItemClickListener(PopularAdapter target, int position) {
        this.kind = 4;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind is final and only the constructors set it, to 0 through 4, so the default branch
        // always sees a PopularAdapter.
        switch (kind) {
            case 0:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.target;
                int position = this.position;
                Objects.requireNonNull(wallpaperAdapter);
                // The context must be an Activity because the launch call below casts it; any
                // other Context throws ClassCastException.
                Intent intent = new Intent(wallpaperAdapter.context, FinalImageActivity.class);
                ArrayList<String> urls = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // Builds parallel lists over the whole adapter, one imageUrl and one previewUrl
                // per item, so the same index in both refers to the tapped wallpaper. For example,
                // tapping row 2 of five items sends pos 2 with five entries in each list.
                for (WallpaperItem wallpaperItem : wallpaperAdapter.items) {
                    urls.add(wallpaperItem.imageUrl);
                    names.add(wallpaperItem.previewUrl);
                }
                ImageLists.images = urls;
                ImageLists.previews = names;
                intent.putExtra("pos", position);
                // Forwards the adapter's listedOnDb flag; no other branch sets this extra.
                intent.putExtra("listedOnDB", wallpaperAdapter.listedOnDb);
                ActivityLauncher.launchCount++;
                ActivityLauncher.launch((Activity) wallpaperAdapter.context, intent, 0);
                return;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.target;
                int inx = this.position;
                Objects.requireNonNull(categoryAdapter);
                Intent intent2 = new Intent(categoryAdapter.context, CategoryX.class);
                intent2.putExtra("title", categoryAdapter.categories.get(inx).name);
                // inx selects this category's own lists: images gets the nameLists entry and
                // previews gets the urlLists entry. Both lists need at least inx + 1 entries, or
                // get throws IndexOutOfBoundsException.
                ImageLists.images = categoryAdapter.nameLists.get(inx);
                ImageLists.previews = categoryAdapter.urlLists.get(inx);
                ActivityLauncher.launchCount++;
                ActivityLauncher.launch((Activity) categoryAdapter.context, intent2, 0);
                return;
            case 2:
                CategoryTypeAdapter categoryTypeAdapter = (CategoryTypeAdapter) this.target;
                int position3 = this.position;
                Objects.requireNonNull(categoryTypeAdapter);
                Intent intent3 = new Intent(categoryTypeAdapter.context, CategoryX.class);
                intent3.putExtra("title", categoryTypeAdapter.categories.get(position3).name);
                // Reads the same lists as case 1 at this position; the only difference from case 1
                // is the isFromMore extra.
                ImageLists.images = categoryTypeAdapter.nameLists.get(position3);
                ImageLists.previews = categoryTypeAdapter.urlLists.get(position3);
                intent3.putExtra("isFromMore", true);
                ActivityLauncher.launchCount++;
                ActivityLauncher.launch((Activity) categoryTypeAdapter.context, intent3, 0);
                return;
            case 3:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.target;
                int position4 = this.position;
                Objects.requireNonNull(downloadAdapter);
                Intent intent4 = new Intent(downloadAdapter.context, FinalImageActivity.class);
                // Only images is replaced here; previews keeps whatever an earlier click stored.
                ArrayList<String> filePaths = new ArrayList<>();
                for (File file : downloadAdapter.files) {
                    // Paths keep the order of files, so pos points at the tapped file's path.
                    filePaths.add(file.getAbsolutePath());
                }
                ImageLists.images = filePaths;
                intent4.putExtra("pos", position4);
                intent4.putExtra("fromDownloads", true);
                ActivityLauncher.launchCount++;
                ActivityLauncher.launch((Activity) downloadAdapter.context, intent4, 0);
                return;
            default:
                PopularAdapter popularAdapter = (PopularAdapter) this.target;
                int position2 = this.position;
                Objects.requireNonNull(popularAdapter);
                Intent intent5 = new Intent(popularAdapter.context, FinalImageActivity.class);
                // Builds the same parallel imageUrl and previewUrl lists as case 0, but without
                // the listedOnDB extra.
                ArrayList<String> popularUrls = new ArrayList<>();
                ArrayList<String> popularNames = new ArrayList<>();
                for (WallpaperItem wallpaperItem2 : popularAdapter.items) {
                    popularUrls.add(wallpaperItem2.imageUrl);
                    popularNames.add(wallpaperItem2.previewUrl);
                }
                ImageLists.images = popularUrls;
                ImageLists.previews = popularNames;
                intent5.putExtra("pos", position2);
                ActivityLauncher.launchCount++;
                ActivityLauncher.launch((Activity) popularAdapter.context, intent5, 0);
                return;
        }
    }
}
