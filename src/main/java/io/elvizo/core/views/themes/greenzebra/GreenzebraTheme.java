/*
 * Supplies the Greenzebra theme's views by overriding factory methods of BlueLionTheme, and
 * inherits everything it does not override. The slider and posts headers page through
 * GreenzebraSliderStateFragment pages. The plain header and the fixed header class use the compact
 * GreenzebraDetailFragment.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostView;

import java.util.List;

public class GreenzebraTheme extends BlueLionTheme {
    public GreenzebraTheme(Context context) {
        super(context);
    }

    @Override
    public final PageMenuView createPageMenu(MainActivity delegate, List<AppInfo.Page> pages) {
        return new GreenZebraMenuView(delegate, pages);
    }

    @Override
    public final PostView createSliderHeader() {
        // Only this header passes true for isSingleItem. The posts header below passes false with
        // the same fragment class.
        return new GreenzebraSliderHeaderView(context, true, GreenzebraSliderStateFragment.class);
    }

    @Override
    public final HeaderView createPostsHeaderView() {
        return new GreenzebraSliderHeaderView(context, false, GreenzebraSliderStateFragment.class);
    }

    @Override
    public final Class<? extends DetailFragment> getSliderHeaderClass() {
        return GreenzebraSliderStateFragment.class;
    }

    /**
     * Unlike the other overrides here, this method is not final, so a subclass may supply a
     * different post view.
     */
    @Override
    public PostView createPostView() {
        return new GreenZebraListPostView(context);
    }

    @Override
    public final HeaderView createHeaderView() {
        return new GreenzebraSliderHeaderView(context, false, GreenzebraDetailFragment.class);
    }

    @Override
    public final Class<? extends DetailFragment> getFixedHeaderClass() {
        return GreenzebraDetailFragment.class;
    }

}
