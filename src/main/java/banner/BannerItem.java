package banner;

/**
 * 轮播图: one banner of the home page, read from the config's banner list.
 */
public class BannerItem {

	public String image;

	public String title;

	public String url;

	public String type;
}
