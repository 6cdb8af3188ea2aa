package adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;

import errors.LoadError;
import listeners.ImageLoadListener;
import targets.ImageTarget;

/**
 * Logs each load outcome by list position under the tag "Glide". Both callbacks return false, so
 * the loader still does its own handling of the target.
 */
public class WallpaperLogListener implements ImageLoadListener<Drawable> {
    public final int position;

    /**
     * Only the position is kept.
     */
    public WallpaperLogListener(WallpaperAdapter wallpaperAdapter, int position) {
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(LoadError error, Object obj, ImageTarget<Drawable> target, boolean isFirstResource) {
        Log.i("Glide", "onLoadFailed: " + this.position);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, ImageTarget<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Log.i("Glide", "onResourceReady: " + this.position);
        return false;
    }
}
