/*
 * Bundles the inputs an image decoder is given: header parsers, two caches and a content resolver,
 * plus an image pool that is never passed in but always set to one shared default.
 */
package app.image;

import android.content.ContentResolver;

import cache.MemoryCache;

import com.bumptech.glide.load.ImageHeaderParser;

import pool.ImagePool;

import java.util.List;

public class ImageDecoderConfig {
    /**
     * One static pool created once, with argument 1, and shared by every config instance.
     */
    public static final ImagePool DEFAULT_POOL = new ImagePool(1);

    public final List<ImageHeaderParser> parsers;
    public final ImageCache cache;
    public final MemoryCache memoryCache;
    public final ContentResolver resolver;
    public final ImagePool pool;

    public ImageDecoderConfig(List<ImageHeaderParser> parsers, ImageCache cache, MemoryCache memoryCache,
                              ContentResolver resolver) {
        // The pool is not a constructor argument, so every instance points at the same
        // DEFAULT_POOL object.
        this.pool = ImageDecoderConfig.DEFAULT_POOL;
        this.cache = cache;
        this.memoryCache = memoryCache;
        this.resolver = resolver;
        this.parsers = parsers;
    }


}
