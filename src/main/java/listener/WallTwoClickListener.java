package listener;

/**
 * Row taps of WallFragment's wallpaper grid: the same empty tap as the other search lists
 * ({@link ItemClickListener}).
 */
public final class WallTwoClickListener extends ItemClickListener {

    public WallTwoClickListener(int kind) {
        super(kind);
    }
}
