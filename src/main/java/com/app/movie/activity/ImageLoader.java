/*
 * Applies a Glide cross-fade transition to a drawable request and returns the same builder. The
 * three named entry points and withFadeTransition all reach one result through crossFade, which
 * turns a duration in milliseconds and a flag into transition options.
 */
package com.app.movie.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * 图片加载: gives a Glide request the cross-fade the app uses for its images.
 */
public final class ImageLoader {

	public static RequestBuilder<Drawable> display(int duration, boolean crossFade, RequestBuilder<Drawable> builder) {
		// Same result as withFadeTransition; the three wrappers differ only in name.
		return withFadeTransition(duration, crossFade, builder);
	}

	public static RequestBuilder<Drawable> applyOptions(int duration, boolean crossFade, RequestBuilder<Drawable> builder) {
		return withFadeTransition(duration, crossFade, builder);
	}

	public static RequestBuilder<Drawable> applyTransition(int duration, boolean crossFade, RequestBuilder<Drawable> builder) {
		return withFadeTransition(duration, crossFade, builder);
	}

	public static RequestBuilder<Drawable> withFadeTransition(int duration, boolean crossFade, RequestBuilder<Drawable> builder) {
		// transition returns the builder, so a caller can keep chaining before loading into a
		// view.
		return builder.transition(crossFade(duration, crossFade));
	}

	/** The cross-fade of the given duration, as a request's transition. */
	public static DrawableTransitionOptions crossFade(int duration, boolean crossFade) {
		// With the flag true the previous image fades out while the new one fades in over duration
		// ms; with false the new image only fades in over the old one.
		return DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build());
	}
}
