package imageloader;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Value for {@link DownsampleStrategy#OPTION}: keeps the wallpaper at its own size (no down-scaling),
 * as the rows ask for the original size.
 */
public class NoDownsampleStrategy extends DownsampleStrategy {

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return 1f;
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return SampleSizeRounding.QUALITY;
    }
}
