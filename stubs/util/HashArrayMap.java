package util;

import collection.ArrayMap;

/** Stand-in for the image library's ArrayMap with a cached hash; here an ArrayMap. */
public final class HashArrayMap<K, V> extends ArrayMap<K, V> {
}
