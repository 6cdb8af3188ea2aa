package utils;

import java.util.ArrayList;

/**
 * The lists a click hands to the next screen: full-size image urls and their previews, by index.
 */
public final class ImageLists {
    public static ArrayList<String> images = new ArrayList<>();
    public static ArrayList<String> previews = new ArrayList<>();
}
