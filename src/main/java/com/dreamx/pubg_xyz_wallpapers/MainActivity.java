/*
 * Hosts one fragment at a time in R.id.container, either home or downloads, beside a side panel
 * wired to ViewClickListener with modes 0 and 1. Each switch goes through show, which hides the
 * panel first and then replaces the fragment. The more-apps button asks for confirmation, and Open
 * hands off to ActionDialogListener.
 */
package com.dreamx.pubg_xyz_wallpapers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tasks.NoOpDialogListener;
import app.tasks.ViewClickListener;
import app.ui.ActionDialogListener;
import app.ui.DownloadsFragment;
import app.ui.HomeFragment;

import base.BaseActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The launcher screen: the home lists or the downloads, and a panel to switch between them.
 */
public class MainActivity extends BaseActivity {
    public View panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panel = findViewById(R.id.panel);
        findViewById(R.id.menuButton).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.closePanel).setOnClickListener(new ViewClickListener(this, 1));
        findViewById(R.id.homeButton).setOnClickListener(view -> show(new HomeFragment()));
        findViewById(R.id.downloadsButton).setOnClickListener(view -> show(new DownloadsFragment()));
        findViewById(R.id.moreAppsButton).setOnClickListener(view -> new MaterialAlertDialogBuilder(this)
                .setTitle("More apps")
                .setMessage("Open the store page with more apps?")
                .setPositiveButton("Open", new ActionDialogListener(this))
                .setNegativeButton("Cancel", NoOpDialogListener.INSTANCE)
                .show());
        // Only on first creation: after recreation the fragment manager restores the shown
        // fragment, and replacing it here would reset the screen to home.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    public void show(Fragment fragment) {
        showPanel(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void showPanel(boolean show) {
        // GONE, so a closed panel takes no layout space.
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
