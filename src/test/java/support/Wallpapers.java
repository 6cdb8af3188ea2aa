package support;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's wallpaper service (Robolectric's own shadow can't load on SDK 35): keeps the last bitmap set. */
@Implements(WallpaperManager.class)
public class Wallpapers {
    public static Bitmap bitmap;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        Wallpapers.bitmap = bitmap;
    }
}
