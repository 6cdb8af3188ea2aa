package config;

import android.os.Environment;

public final class Constants {
    /**
     * The home lists come from the database on the first open and on every open whose count is a
     * multiple of this; other opens read the urls saved in preferences.
     */
    public static final int REFRESH_INTERVAL = 5;
    public static final String DOWNLOADS_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wallpapers/";
}
