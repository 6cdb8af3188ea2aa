package com.dreamx.pubg_xyz_wallpapers;

import android.os.Bundle;
import android.view.View;

import app.tasks.TaskCompleteLogger;
import app.tasks.ViewClickListener;
import app.tasks.WallpaperLoaderThread;

import base.BaseActivity;

import com.google.android.material.appbar.MaterialToolbar;

import database.Database;

import utils.ImageLists;

import java.util.HashMap;

/**
 * One category's wallpapers in a grid, from the lists the category click stored in ImageLists.
 */
public class CategoryX extends BaseActivity {
    public Binding binding;
    /**
     * Set for the further categories: their grids are cut to 200 and they are not listed on the
     * database.
     */
    public boolean limitWallpapers;

    public static class Binding {
        public MaterialToolbar toolbar;
        public View recyclerView;
        public View progressBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_x);
        binding = new Binding();
        binding.toolbar = findViewById(R.id.toolbar);
        binding.recyclerView = findViewById(R.id.recyclerView);
        binding.progressBar = findViewById(R.id.progressBar);
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(new ViewClickListener(this));
        limitWallpapers = getIntent().getBooleanExtra("isFromMore", false);
        if (!limitWallpapers) {
            listOnDatabase();
        }
        new WallpaperLoaderThread(this).start();
    }

    /**
     * Lists this category's previews under "Urls", keyed as the viewer keys them, so the viewer
     * can count their popularity.
     */
    public void listOnDatabase() {
        HashMap<String, Object> children = new HashMap<>();
        for (String name : ImageLists.previews) {
            children.put(name.replace("/", ":slash:").replace(".", ":dot:"), true);
        }
        Database.getInstance().getReference("Urls").updateChildren(children).addOnCompleteListener(new TaskCompleteLogger(this));
    }
}
