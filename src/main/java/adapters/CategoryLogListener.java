/*
 * Glide request listener that only logs, under the tag "Glide", whether the image for a given row
 * position loaded or failed. Both callbacks return false, so Glide still puts the resource or the
 * error drawable into the target.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CategoryLogListener implements RequestListener<Drawable> {
    public final int position;

    /**
     * The adapter argument is not kept; only the position is stored.
     */
    public CategoryLogListener(CategoryTypeAdapter categoryTypeAdapter, int position) {
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object obj, Target<Drawable> target, boolean isFirstResource) {
        Log.i("Glide", "onLoadFailed: " + this.position);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.i("Glide", "onResourceReady: " + this.position);
        return false;
    }
}
