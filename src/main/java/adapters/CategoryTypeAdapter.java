/*
 * Binds categories into item_cat_type_2 rows, showing the Category name and loading its imageUrl
 * through Glide. place_holder_img appears while the image loads and again if the load fails.
 * CategoryLogListener logs each outcome by position. A tap goes to ItemClickListener, which opens
 * the category screen with the isFromMore extra set.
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

import com.bumptech.glide.request.RequestListener;
import models.Category;
import utils.ViewEffects;

import java.util.ArrayList;

public class CategoryTypeAdapter extends RecyclerView.Adapter {
    public ArrayList<Category> categories;
    public Context context;
    /**
     * Indexed by row position at click time: ItemClickListener passes nameLists.get(position) as
     * the image list and urlLists.get(position) as the preview list. Both lists must hold an entry
     * for every row that can be tapped, or the click throws IndexOutOfBoundsException.
     */
    public ArrayList<ArrayList<String>> urlLists = new ArrayList<>();
    public ArrayList<ArrayList<String>> nameLists = new ArrayList<>();

     public CategoryTypeAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder builds only CategoryTypeViewHolder.
        CategoryTypeViewHolder viewHolder = (CategoryTypeViewHolder) holder;
        viewHolder.titleView.setText(this.categories.get(position).name);
        RequestBuilder<Drawable> imageLoader = Glide.with(this.context).load(this.categories.get(position).imageUrl).placeholder(R.drawable.place_holder_img);
        RequestListener<Drawable> listener = new CategoryLogListener(this,position);
        // Using the placeholder as the error drawable too means a failed row keeps showing the
        // placeholder rather than an empty view.
        imageLoader.error(R.drawable.place_holder_img).listener(listener).into(viewHolder.imageView);
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        ViewEffects.apply(viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryTypeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_cat_type_2,viewGroup,false));
    }

    public static class CategoryTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        public CategoryTypeViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.catImage);
            this.titleView = (TextView) view.findViewById(R.id.catName);
        }
    }
}
