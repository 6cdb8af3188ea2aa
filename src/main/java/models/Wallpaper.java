package models;

/**
 * The name WallpaperLoaderThread builds wallpapers under; the adapters read them as WallpaperItem.
 */
public class Wallpaper extends WallpaperItem {
    public Wallpaper(String imageUrl, String previewUrl) {
        super(imageUrl, previewUrl);
    }
}
