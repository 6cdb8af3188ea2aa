/*
 * Click handler for FinalImageActivity's buttons; the mode fixed at construction chooses the
 * action. Mode 0 goes back; mode 1 may show an ad and then applies the wallpaper at the view
 * pager's current item; any other mode shows an ad and saves the current image. An image that is
 * already saved is loaded by a BitmapLoadThread. A remote image is downloaded through a Volley
 * ImageRequest whose listeners close the loading dialog; when popularity tracking is on, a value
 * listener is first registered on the image's entry under the Urls database node.
 */
package app.tasks;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.ImageRequest;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import core.DataPath;
import core.Repository;
import core.Validation;
import core.ValueRegistration;
import database.Database;
import database.DatabaseReference;
import database.SingleValueListener;

import dialogs.LoadingDialog;

import utils.AdHelper;
import utils.TouchEffect;

import java.util.ArrayList;
import java.util.Objects;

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
                view.setOnTouchListener(new TouchEffect(view));
                if (activity.shouldShowAd()) {
                    // AdHelper.mode is static state shared by all callers, so it is set
                    // immediately before each show call.
                    AdHelper.mode = 7;
                    AdHelper.show((Activity) activity.context, null, 0);
                }
                // The pager's current item indexes activity.urls, so the pager and the list must
                // stay in the same order.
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
                // imageKeys is read at the url's index in urls, so the two lists must stay
                // parallel; saved images need no key.
                if (!activity.isSaved) {
                    int pos = activity.urls.indexOf(url);
                    urlName = activity.imageKeys.get(pos);
                }
                if (activity.isSaved) {
                    new BitmapLoadThread(activity, url).start();
                } else {
                    if (activity.trackPopularity) {
                        ArrayList<String> names = new ArrayList<>();
                        names.add(urlName);
                        ArrayList<String> encodedNames = new ArrayList<>();
                        for (String name : names) {
                            // Each '/' becomes ':slash:' and each '.' becomes ':dot:', so neither
                            // character reaches the path below; for example, "a/b.jpg" becomes
                            // "a:slash:b:dot:jpg".
                            while (name.contains("/"))
                                name = name.replace("/", ":slash:");
                            while (name.contains("."))
                                name = name.replace(".", ":dot:");
                            encodedNames.add(name);
                        }

                        String encodedName = encodedNames.get(0);

                        // Report popularity under the "Urls" node, keyed by the encoded name
                        DatabaseReference reference = Database.getInstance().getReference("Urls");
                        Objects.requireNonNull(encodedName, "Can't pass null for argument 'pathString' in child()");
                        // An empty reference path means the child sits at the root and is checked
                        // with the root rule; otherwise the general path rule applies.
                        if (reference.path.isEmpty()) {
                            Validation.validateRootPath(encodedName);
                        } else {
                            Validation.validatePath(encodedName);
                        }
                        DataPath path = reference.path.child(new DataPath(encodedName));
                        Repository repo = reference.repo;
                        DatabaseReference childReference = new DatabaseReference(repo, path);
                        Log.i("FinalImageActivityTAG", "increasePopularity: ");
                        // The PriorityListener is wrapped in a SingleValueListener and registered
                        // on the child reference together with that reference's query spec.
                        PriorityListener listener = new PriorityListener(activity, childReference);
                        childReference.addEventRegistration(new ValueRegistration(repo, new SingleValueListener(childReference, listener), childReference.getSpec()));
                    }

                    LoadingDialog dialog = new LoadingDialog(activity.context);
                    dialog.message.setText("Downloading...");
                    // Requests the image with no width limit, a height limit of 1500 and
                    // center-crop scaling; both the success and the error listener cancel this
                    // dialog.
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
                    // The dialog is shown after the request is queued, and a listener cancels it
                    // when the response or the error arrives.
                    dialog.show();
                }

        }
    }

    public FinalImageClickListener(FinalImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
