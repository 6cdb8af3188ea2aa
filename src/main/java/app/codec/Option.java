package app.codec;

import java.security.MessageDigest;

/**
 * A named option with its default value and the updater that feeds it to a cache key digest.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;
    public final CacheKeyUpdater<T> updater;
    /**
     * The key's bytes, encoded on first use by Options.updateDiskCacheKey.
     */
    public byte[] keyBytes;

    public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
