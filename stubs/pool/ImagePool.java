package pool;

/** Stand-in for the image library's pool of reusable images, sized when made. */
public class ImagePool {
    public final int size;

    public ImagePool(int size) {
        this.size = size;
    }
}
