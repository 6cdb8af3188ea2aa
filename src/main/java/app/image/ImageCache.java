package app.image;

/**
 * The decoders' image cache; ImageDecoderConfig only holds it.
 */
public class ImageCache {
}
