package listener;

/**
 * Row taps of WallFragment's wallpaper grid: the same empty tap as the other search lists
 * ({@link ItemClickListener}).
 */
public final class WallOneClickListener extends ItemClickListener {

    public WallOneClickListener(int kind) {
        super(kind);
    }
}
