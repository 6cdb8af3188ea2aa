package adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;

import errors.LoadError;
import listeners.ImageLoadListener;
import targets.ImageTarget;

/**
 * Logs each load outcome by position under the tag "Glide". Returning false leaves the target to
 * the loader's default handling.
 */
public class CategoryLogListener implements ImageLoadListener<Drawable> {
    public final int position;

    /**
     * The adapter argument is not stored.
     */
    public CategoryLogListener(CategoryTypeAdapter categoryTypeAdapter, int position) {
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
