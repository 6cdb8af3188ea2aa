/*
 * Shows image URLs at full size, one per item_recycler_fullsize item. Each bind makes the holder's
 * progress bar visible, starts a Glide load of the URL and attaches a FullSizeImageListener, which
 * hides the bar when the load ends, whether it succeeds or fails. No placeholder is set, so the
 * bar is the only sign of loading. A failed load shows the main_app_bg color.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dreamx.pubg_xyz_wallpapers.R;

import java.util.ArrayList;

public class FullSizeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Log tag that FullSizeImageListener uses for both load outcomes.
     */
    public String tag = "";
    public ArrayList<String> urls;

     public FullSizeAdapter(String tag, ArrayList<String> urls, Context context) {
        this.tag = tag;
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FullSizeViewHolder viewHolder = (FullSizeViewHolder) holder;
        // Reset on every bind because a recycled holder may come from a page that had already
        // hidden it. The listener hides it once the load ends.
        viewHolder.progress.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> imageLoader = Glide.with(this.context).load(this.urls.get(position)).error(R.color.main_app_bg);
        // The listener keeps this holder and position, so it hides the bar of the holder it was
        // bound with.
        FullSizeImageListener listener = new FullSizeImageListener(this,viewHolder,position);
        imageLoader.listener(listener).into(viewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FullSizeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_recycler_fullsize, viewGroup, false));
    }

     /**
      * Declared as an inner class rather than a static one, so each holder keeps a reference to
      * its adapter.
      */
     public class FullSizeViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progress;

         public FullSizeViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.fullIamageView);
            this.progress = (ProgressBar) view.findViewById(R.id.progressFullSize);
        }
    }
}
