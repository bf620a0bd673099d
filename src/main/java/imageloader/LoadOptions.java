package imageloader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The Glide option the wallpaper rows set beside override(SIZE_ORIGINAL): how the decoder
 * scales the picture down (value: {@link LoadListener}).
 */
public final class LoadOptions {

    public static final Option<DownsampleStrategy> KEY = DownsampleStrategy.OPTION;
}
