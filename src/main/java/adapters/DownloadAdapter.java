/*
 * Shows each File in the given array as a rounded thumbnail in an item_catx row, loaded by Glide
 * from local storage with place_holder_img until it is decoded. A tap passes the position to
 * ItemClickListener. The listener builds a list of every file's absolute path and opens the full
 * image screen at that index with the fromDownloads extra.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dreamx.pubg_xyz_wallpapers.R;
import com.makeramen.roundedimageview.RoundedImageView;

import utils.ViewEffects;

import java.io.File;
import java.util.Objects;

public class DownloadAdapter extends RecyclerView.Adapter {
     public Context context;
    /**
     * The row count is the array length, so a null array throws in getItemCount and an empty array
     * gives an empty list.
     */
    public File[] files;

    public DownloadAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return this.files.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        RequestManager requestManager = Glide.with(this.context);
        File file = this.files[position];
        // Throws NullPointerException at once if Glide returned no manager, rather than later
        // inside the load chain.
        Objects.requireNonNull(requestManager);
        // drawable request for the local file
        requestManager.load(file)
                .placeholder(R.drawable.place_holder_img).into(viewHolder.image);
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        ViewEffects.apply(viewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_catx,viewGroup,false));
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;

        public DownloadViewHolder(View view) {
            super(view);
            this.image = (RoundedImageView) view.findViewById(R.id.cat_image);
        }
    }
}
