package cache;

/** Stand-in for the image library's memory cache; ImageDecoderConfig only holds it. */
public class MemoryCache {
}
