/*
 * Holds option values that act as a cache key: lookups fall back to each option's default, and
 * hashing feeds each entry's key bytes and value through that option's own updater.
 */
package app.codec;

import java.security.MessageDigest;

import collection.ArrayMap;
import util.HashArrayMap;

public final class Options implements Key{

    public final ArrayMap<Option<?>, Object> values = new HashArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks entries by index in the map's stored order, so the digest follows that order.
        for (int i = 0; i < values.mSize; i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);

            Option.CacheKeyUpdater updater = option.updater;

            byte[] keyBytes = option.keyBytes;
            // Encodes the option's key once and stores the bytes on the option, so later digests
            // reuse them.
            if (keyBytes == null) {
                keyBytes = option.key.getBytes(CHARSET);
                option.keyBytes = keyBytes;
            }
            updater.update(keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // A present key returns its stored value even when it is null; only an absent key yields
        // the default.
        @SuppressWarnings("unchecked")
        T result = values.indexOfKey(option) >= 0
                ? (T) values.getOrDefault(option, null) : option.defaultValue;
        return result;
    }

    public void putAll(Options other) {
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
