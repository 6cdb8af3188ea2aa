/*
 * Starts the launcher activity under Robolectric with the sample database and the image host,
 * waits until every list has items and every shown image has left the placeholder, then prints the
 * visible text as an indented tree and saves a PNG of the screen. Host.start runs first so that
 * the database property and the image host are ready before the activity reads them. loaded and
 * print both walk the view tree recursively from the decor view.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dreamx.pubg_xyz_wallpapers.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the launcher activity with the stand-ins, printed and saved as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.start();
        // The launcher activity is found through the package manager, limited to the app's own
        // package, so the test needs no activity class name.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is attached and laid out before it is polled.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Data and pictures arrive through work posted to the main looper, so the looper has to be
        // idled until the tree is loaded.
        Host.idleUntil(() -> loaded(root));
        print(root, "");
        // Bitmap.createBitmap throws if either size is zero, so the root must already be laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Every list has items and every image on screen has its picture, not the placeholder. */
    static boolean loaded(View view) {
        // Drawables loaded from one resource share a ConstantState, so comparing by identity finds
        // an ImageView that still shows the placeholder.
        Drawable.ConstantState placeholder = view.getResources().getDrawable(R.drawable.place_holder_img, null).getConstantState();
        // Lists are checked whether or not they are shown, so a hidden empty list still keeps the
        // wait going.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
        }
        // Images that are not shown are skipped, so a GONE image cannot block the wait.
        if (view instanceof ImageView && view.isShown()) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable == null || drawable.getConstantState() == placeholder) {
                return false;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!loaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    static void print(View view, String indent) {
        // A hidden view prints nothing, and neither does anything beneath it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            // A list prints its id's entry name and item count, for example "list: 12 items",
            // without its rows; the adapter is non-null because loaded has already checked every
            // list.
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((RecyclerView) view).getAdapter().getItemCount() + " items");
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds one space of indent.
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
