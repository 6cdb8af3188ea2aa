package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;
import com.dreamx.pubg_xyz_wallpapers.R;

import listeners.ImageLoadListener;
import models.WallpaperItem;
import utils.ViewEffects;

import java.util.ArrayList;

/**
 * Popular wallpapers list. A click opens the full list at the clicked index, without the
 * "listedOnDB" extra.
 */
public class PopularAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<WallpaperItem> items;

    public PopularAdapter(Context context, ArrayList<WallpaperItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopularViewHolder viewHolder = (PopularViewHolder) holder;
        // Loads previewUrl for the thumbnail. The same placeholder drawable goes to both calls,
        // for loading and for errors.
        h_2 requestBuilder = (h_2) com.bumptech.glide.b_2.d(this.context).j(this.items.get(position).previewUrl).i(R.drawable.place_holder_img);
        ImageLoadListener<Drawable> listener = new PopularLogListener(this, position);
        ((h_2) ((h_2) requestBuilder.e(R.drawable.place_holder_img)).y(listener)).x(viewHolder.image);
        // A recycled holder gets a new listener bound to its current position.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        ViewEffects.apply(viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses its own layout and view id, unlike the shared item_catx used by the wallpaper and
        // download grids.
        return new PopularViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_popular_recycler, viewGroup, false));
    }

    public static class PopularViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PopularViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.item_image_popular);
        }
    }
}
