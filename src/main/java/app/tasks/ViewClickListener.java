/*
 * A shared click listener for MainActivity's panel buttons and for CategoryX's back action. The
 * MainActivity constructor takes kind from the caller, so any value other than 0 or 1 makes clicks
 * do nothing, while the CategoryX constructor always uses 2.
 */
package app.tasks;

import android.view.View;

import app.utils.ViewUtils;

import com.dreamx.pubg_xyz_wallpapers.CategoryX;
import com.dreamx.pubg_xyz_wallpapers.MainActivity;

/**
 * Click listener that calls {@code showPanel(true)} (kind 0) or {@code showPanel(false)} (kind 1)
 * on MainActivity, or goes back in CategoryX (kind 2).
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public ViewClickListener(CategoryX categoryX) {
        this.kind = 2;
        this.target = categoryX;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // The clicked view goes through ViewUtils.onClicked before the panel changes.
                ViewUtils.onClicked(view);
                activity.showPanel(true);
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                ViewUtils.onClicked(view);
                activity.showPanel(false);
                break;
            }
            case 2: {
                CategoryX categoryX = (CategoryX) target;
                // This is the only branch that skips ViewUtils.onClicked.
                categoryX.onBackPressed();
                break;
            }
        }
    }
}
