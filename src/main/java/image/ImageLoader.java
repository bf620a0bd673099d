package image;

/**
 * The parsers' image loader. The parsers keep it for cover images; no parse result the app reads holds one,
 * so it carries no members.
 */
public final class ImageLoader {
}
