package media;

/** A sampled picture format: its width and height in pixels, -1 where unknown. */
public class Sampled {
    public int width = -1;
    public int height = -1;
}
