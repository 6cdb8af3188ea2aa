/*
 * Encodes resources to files and picks an encode strategy from options.
 */
package app.codec;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends FileEncoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
