/*
 * An immutable image url and preview url; the home lists pass the same url for both.
 */
package models;

public class WallpaperItem {
    public final String imageUrl;
    public final String previewUrl;

    public WallpaperItem(String imageUrl, String previewUrl) {
        this.imageUrl = imageUrl;
        this.previewUrl = previewUrl;
    }
}
