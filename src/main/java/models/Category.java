/*
 * An immutable pair of a category name and the image url shown for it.
 */
package models;

public class Category {
    public final String name;
    public final String imageUrl;

    public Category(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
