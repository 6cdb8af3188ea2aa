package adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Drives the holder's progress bar. It is hidden once the image is ready or has failed. Both
 * callbacks return false, so the loader still updates the target.
 */
public class FullSizeImageListener implements RequestListener<Drawable> {
    public final FullSizeAdapter adapter;
    public final FullSizeAdapter.FullSizeViewHolder holder;
    public final int position;

    public FullSizeImageListener(FullSizeAdapter fullSizeAdapter, FullSizeAdapter.FullSizeViewHolder viewHolder, int position) {
        this.adapter = fullSizeAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object obj, Target<Drawable> target, boolean isFirstResource) {
        // On failure the spinner is hidden too, leaving the error fallback in view.
        this.holder.progress.setVisibility(View.INVISIBLE);
        // Uses the adapter's tag, which is empty unless the constructor was given one.
        Log.i(this.adapter.tag, "onLoadFailed: " + this.position);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progress.setVisibility(View.INVISIBLE);
        Log.i(this.adapter.tag, "onResourceReady: " + this.position);
        return false;
    }
}
