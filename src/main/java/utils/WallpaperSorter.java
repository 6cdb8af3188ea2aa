package utils;

import java.util.ArrayList;
import java.util.Comparator;

import models.Wallpaper;

public final class WallpaperSorter {
    /**
     * Returns a new list ordered by image url, so a category shows the same order every time.
     */
    public static ArrayList<Wallpaper> sort(ArrayList<Wallpaper> wallpapers) {
        ArrayList<Wallpaper> sorted = new ArrayList<>(wallpapers);
        sorted.sort(Comparator.comparing(wallpaper -> wallpaper.imageUrl));
        return sorted;
    }
}
