/*
 * Shows each Category as an item_cat row with its name and an image loaded by Glide from its
 * imageUrl, with place_holder_img shown while the image loads. A tap passes the row position to
 * ItemClickListener. That listener reads the entry at the same index in nameLists and urlLists and
 * opens the category screen. Both lists start empty here, so they must be filled before any row is
 * tapped.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dreamx.pubg_xyz_wallpapers.R;

import models.Category;
import utils.ViewEffects;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder read this list directly, so the adapter must be notified
     * after changes before they appear.
     */
    public ArrayList<Category> categories;
    public Context context;
    public ArrayList<ArrayList<String>> urlLists = new ArrayList<>();
    public ArrayList<ArrayList<String>> nameLists = new ArrayList<>();

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds CategoryViewHolder, so there is a
        // single view type.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.titleView.setText(this.categories.get(position).name);
        RequestBuilder<Drawable> imageLoader = Glide.with(this.context).load(this.categories.get(position).imageUrl).placeholder(R.drawable.place_holder_img);
        imageLoader.into(viewHolder.imageView);
        // A fresh listener is attached on every bind, so a recycled row reports the position it
        // now shows, not the one it had before.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        ViewEffects.apply(viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_cat,viewGroup,false));
    }


    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        public CategoryViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.catImage);
            this.titleView = (TextView) view.findViewById(R.id.catName);
        }
    }
}
