/*
 * Shows each WallpaperItem's previewUrl as a rounded thumbnail in an item_catx row, the same
 * layout DownloadAdapter uses. place_holder_img appears while loading and after a failure, and
 * WallpaperLogListener logs each result by position. A tap goes to ItemClickListener, which sends
 * every item's imageUrl and previewUrl, plus the listedOnDb flag, to the full image screen.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dreamx.pubg_xyz_wallpapers.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.request.RequestListener;
import models.WallpaperItem;
import utils.ViewEffects;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The true initializer never survives, since the only constructor always overwrites it with
     * its argument.
     */
    public boolean listedOnDb = true;
    public ArrayList<WallpaperItem> items;

    public WallpaperAdapter(Context context, ArrayList<WallpaperItem> items, boolean listedOnDb) {
        this.context = context;
        this.listedOnDb = listedOnDb;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RoundedViewHolder.
        RoundedViewHolder viewHolder = (RoundedViewHolder) holder;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(items.get(position).previewUrl).placeholder(R.drawable.place_holder_img);
        RequestListener<Drawable> listener = new WallpaperLogListener(this, position);
        requestBuilder.error(R.drawable.place_holder_img).listener(listener).into(viewHolder.image);
        // The listener holds this adapter, so a tap reads items and listedOnDb as they are when
        // tapped, while the position stays the one fixed at bind time.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        ViewEffects.apply(viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RoundedViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_catx, viewGroup, false));
    }

    public static class RoundedViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;

        public RoundedViewHolder(View view) {
            super(view);
            this.image = (RoundedImageView) view.findViewById(R.id.cat_image);
        }
    }
}
