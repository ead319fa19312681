/*
 * Theme variant that reuses GreenzebraTheme and only swaps the list rows: each createPostView call
 * returns a new ThunnydListPostView built with the inherited context.
 */
package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.content.Context;

import io.elvizo.core.views.themes.generic.PostView;
import io.elvizo.core.views.themes.greenzebra.GreenzebraTheme;

public final class ThunnydListPostViewFactory extends GreenzebraTheme {
	public ThunnydListPostViewFactory(Context context) {
		super(context);
	}

	@Override
	public final PostView createPostView() { return new ThunnydListPostView(context); }
}
