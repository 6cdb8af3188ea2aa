package encoding;

/** Stand-in for the encoders library's field tag: a field number. */
public final class Tag {
    public final int tag;

    public Tag(int tag) {
        this.tag = tag;
    }
}
