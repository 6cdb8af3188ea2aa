/*
 * Shows each WallpaperItem's previewUrl as an image in an item_popular_recycler row, with
 * place_holder_img while loading and after a failed load. PopularLogListener logs each outcome by
 * position. A tap opens the full image screen through ItemClickListener. It sends the imageUrl and
 * previewUrl lists of every item, not just the tapped one, along with the row position.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dreamx.pubg_xyz_wallpapers.R;

import com.bumptech.glide.request.RequestListener;
import models.WallpaperItem;
import utils.ViewEffects;

import java.util.ArrayList;

public class PopularAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The click handler walks this whole list on each tap, so edits here change what the next tap
     * sends.
     */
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
        // Rows load previewUrl; imageUrl is only read when a row is tapped.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.items.get(position).previewUrl).placeholder(R.drawable.place_holder_img);
        RequestListener<Drawable> listener = new PopularLogListener(this, position);
        requestBuilder.error(R.drawable.place_holder_img).listener(listener).into(viewHolder.image);
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        ViewEffects.apply(viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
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
