package app.tasks;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import b8.o0_2;

import com.android.volley.toolbox.ImageRequest;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import dialogs.LoadingDialog;

import utils.AdHelper;
import utils.TouchEffect;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Mode 0 goes back, mode 1 applies the current page's wallpaper, and other modes download it,
 * reporting popularity when tracking is on.
 */
public final class FinalImageClickListener implements View.OnClickListener {
    public final int mode;

    public final FinalImageActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FinalImageActivity activity = this.activity;
                activity.onBackPressed();
                return;
            case 1:
                activity = this.activity;
                Objects.requireNonNull(activity);
                // The touch effect is installed on click, so it only affects later touches.
                view.setOnTouchListener(new TouchEffect(view));
                if (activity.shouldShowAd()) {
                    AdHelper.mode = 7;
                    AdHelper.show((Activity) activity.context, null, 0);
                }
                // The pager's current item indexes urls, so pages and urls must stay in the same
                // order.
                activity.applyWallpaper(activity.urls.get(((ViewPager2) activity.binding.viewPager).getCurrentItem()));
                return;
            default:
                activity = this.activity;
                Objects.requireNonNull(activity);
                view.setOnTouchListener(new TouchEffect(view));
                AdHelper.mode = 7;
                AdHelper.show((Activity) activity.context, null, 0);
                String url = activity.urls.get(((ViewPager2) activity.binding.viewPager).getCurrentItem());
                String urlName = "";
                if (!activity.isSaved) {
                    // indexOf returns the first match, so duplicate urls share the first key. A
                    // url missing from the list gives -1, and the get throws.
                    int pos = activity.urls.indexOf(url);
                    urlName = activity.imageKeys.get(pos);
                }
                if (activity.isSaved) {
                    new BitmapLoadThread(activity, url).start();
                } else {
                    if (activity.trackPopularity) {
                        ArrayList<String> chaWala = new ArrayList<>();
                        chaWala.add(urlName);
                        ArrayList<String> hehe = new ArrayList<>();
                        for (String lol : chaWala) {
                            // Makes the name fit as one path segment. For example, "a/b.jpg"
                            // becomes "a:slash:b:dot:jpg".
                            while (lol.contains("/"))
                                lol = lol.replace("/", ":slash:");
                            while (lol.contains("."))
                                lol = lol.replace(".", ":dot:");
                            hehe.add(lol);
                        }

                        String haha = hehe.get(0);

                        // Report popularity under the "Urls" node, keyed by the encoded name
                        w7.k_2 reference = w7.g_2.a().b("Urls");
                        Objects.requireNonNull(haha, "Can't pass null for argument 'pathString' in child()");
                        if (reference.b.isEmpty()) {
                            e8.l_2.b(haha);
                        } else {
                            e8.l_2.a(haha);
                        }
                        b8.i_2 path = reference.b.f(new b8.i_2(haha));
                        b8.l_2 repo = reference.a;
                        w7.e_2 task = new w7.e_2(repo, path);
                        Log.i("FinalImageActivityTAG", "increasePopularity: ");
                        PriorityListener listener = new PriorityListener(activity, task);
                        task.a(new o0_2(repo, new w7.i_2(task, listener), task.b()));
                    }

                    LoadingDialog dialog = new LoadingDialog(activity.context);
                    dialog.message.setText("Downloading...");
                    // A successful download goes to DownloadListener and a failure to
                    // ErrorToastListener. Both cancel the dialog.
                    ImageRequest request = new ImageRequest(
                            url,
                            new DownloadListener(activity, dialog, 1),
                            0,
                            1500,
                            ImageView.ScaleType.CENTER_CROP,
                            null,
                            new ErrorToastListener(activity, dialog, 1)
                    );
                    activity.requestQueue.add(request);
                    // The dialog is shown after the request is queued and stays until one of the
                    // listeners cancels it.
                    dialog.show();
                }

        }
    }

    public FinalImageClickListener(FinalImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
