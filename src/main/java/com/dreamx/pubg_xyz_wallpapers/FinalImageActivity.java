package com.dreamx.pubg_xyz_wallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import adapters.FullSizeAdapter;
import app.tasks.ActionRunnable;
import app.tasks.ApplyDialogClickListener;
import app.tasks.BitmapLoadThread;
import app.tasks.DeferredRunnable;
import app.tasks.ErrorToastListener;
import app.tasks.FinalImageClickListener;
import app.tasks.GallerySaveThread;
import app.tasks.SaveImageListener;

import base.BaseActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import config.Constants;
import dialogs.LoadingDialog;
import utils.ActivityLauncher;
import utils.ImageLists;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The viewer: full-size pages of the list a click stored in ImageLists, opened at "pos", with
 * back, apply, download, share and save.
 */
public class FinalImageActivity extends BaseActivity {
    public Binding binding;
    public final ArrayList<String> urls = new ArrayList<>();
    /**
     * The names under which the database counts each page's popularity, by index.
     */
    public ArrayList<String> imageKeys;
    /**
     * Opened from the downloads: the urls are file paths.
     */
    public boolean isSaved;
    public boolean trackPopularity;
    public boolean isRated;
    public RequestQueue requestQueue;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public final ArrayList<String> savedImages = new ArrayList<>();
    public final ArrayList<String> pendingSaves = new ArrayList<>();

    public static class Binding {
        public View viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image);
        binding = new Binding();
        binding.viewPager = findViewById(R.id.viewPager);
        prefs = preferences = PreferenceManager.getDefaultSharedPreferences(this);
        isRated = prefs.getBoolean("isAlreadyRated", false);
        requestQueue = Volley.newRequestQueue(this);
        int pos = getIntent().getIntExtra("pos", 0);
        trackPopularity = getIntent().getBooleanExtra("listedOnDB", true);
        isSaved = getIntent().getBooleanExtra("fromDownloads", false);
        imageKeys = ImageLists.previews;
        // a copy: DeferredRunnable empties the list it is handed, and a recreated viewer reads
        // ImageLists again
        ArrayList<String> list = new ArrayList<>(ImageLists.images);
        if (pos >= list.size()) {
            // the lists went with an ended process: close, as CategoryX does
            finish();
            return;
        }
        urls.add(list.get(pos));
        FullSizeAdapter adapter = new FullSizeAdapter("FinalImageActivityTAG", urls, this);
        ((ViewPager2) binding.viewPager).setAdapter(adapter);
        binding.viewPager.post(new DeferredRunnable(this, pos, list, adapter, 0));
        findViewById(R.id.back).setOnClickListener(new FinalImageClickListener(this, 0));
        findViewById(R.id.apply).setOnClickListener(new FinalImageClickListener(this, 1));
        findViewById(R.id.download).setOnClickListener(new FinalImageClickListener(this, 2));
        findViewById(R.id.share).setOnClickListener(view -> save(0));
        findViewById(R.id.save).setOnClickListener(view -> save(1));
    }

    public String currentUrl() {
        return urls.get(((ViewPager2) binding.viewPager).getCurrentItem());
    }

    public LoadingDialog loading() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.message.setText("Loading...");
        return dialog;
    }

    /**
     * Fetches the image at url for the listener, behind the listener's loading dialog.
     */
    public void fetch(String url, Response.Listener<Bitmap> listener, LoadingDialog dialog) {
        requestQueue.add(new ImageRequest(url, listener, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                new ErrorToastListener(this, dialog, 0)));
        dialog.show();
    }

    /**
     * Fetches the current page's image (a file from the downloads is taken as it is) for
     * SaveImageListener: mode 0 shares it, 1 saves it.
     */
    public void save(int mode) {
        String url = currentUrl();
        LoadingDialog dialog = loading();
        SaveImageListener listener = new SaveImageListener(this, dialog, url, mode);
        if (isSaved) {
            // it is its own saved copy
            preferences.edit().putString(url, url).apply();
            listener.onResponse(null);
            return;
        }
        fetch(url, listener, dialog);
    }

    public boolean shouldShowAd() {
        return ActivityLauncher.launchCount % 3 == 0;
    }

    /**
     * Fetches the page's image (read from its file when opened from the downloads) and offers the
     * ways to apply it.
     */
    public void applyWallpaper(String url) {
        if (isSaved) {
            new BitmapLoadThread(this, url).start();
            return;
        }
        LoadingDialog dialog = loading();
        fetch(url, bitmap -> {
            dialog.cancel();
            showImage(bitmap);
        }, dialog);
    }

    public void showImage(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle("Set wallpaper")
                .setItems(new String[]{"Set as it is", "Crop and set"}, new ApplyDialogClickListener(this, bitmap, 0))
                .show();
    }

    public void onOptionSelected(int which, Bitmap bitmap) {
        new ApplyDialogClickListener(this, bitmap, 1).onClick(null, which);
    }

    public void setWallpaper(Bitmap bitmap) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.message.setText("Applying...");
        dialog.show();
        new ApplyTask(this, bitmap, dialog).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203 && resultCode == RESULT_OK) {
            setWallpaper(BitmapFactory.decodeFile(data.getData().getPath()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // each viewer starts its own queue: stop its threads with it
        requestQueue.stop();
    }

    public void onDownloaded(Bitmap bitmap) {
        new GallerySaveThread(this, bitmap, currentUrl()).start();
    }

    /**
     * Saves the bitmap as a JPEG in the downloads folder and returns its path, or null when it
     * could not be written.
     */
    public String saveBitmap(Bitmap bitmap) {
        File folder = new File(Constants.DOWNLOADS_PATH);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            Log.i("FinalImageActivityTAG", "saveBitmap: " + e);
            return null;
        }
    }

    /**
     * Sets the wallpaper off the main thread, then reports on it.
     */
    public static class ApplyTask extends Thread {
        public final FinalImageActivity activity;
        public final Bitmap bitmap;
        public final LoadingDialog dialog;

        public ApplyTask(FinalImageActivity activity, Bitmap bitmap, LoadingDialog dialog) {
            this.activity = activity;
            this.bitmap = bitmap;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            try {
                WallpaperManager.getInstance(activity).setBitmap(bitmap);
                activity.runOnUiThread(new ActionRunnable(this, dialog));
            } catch (IOException e) {
                Log.i("FinalImageActivityTAG", "applyWallpaper: " + e);
                activity.runOnUiThread(dialog::cancel);
            }
        }
    }
}
