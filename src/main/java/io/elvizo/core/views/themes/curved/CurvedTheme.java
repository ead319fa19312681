/*
 * Gives the app the curved look by extending the blue lion theme and replacing its factories. The
 * menu, toolbar, list post view and read-later indicator are the curved or flat versions. The
 * header views are greenzebra slider headers hosting curved fragments. The constructor swaps in
 * the curved color map after the parent is set up. The three header factories differ only in the
 * boolean flag and in which fragment class they host: the slider class or the fixed class.
 */
package io.elvizo.core.views.themes.curved;

import android.content.Context;
import android.widget.FrameLayout;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.views.themes.FlatReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostView;
import io.elvizo.core.views.themes.greenzebra.GreenzebraSliderHeaderView;

import java.util.List;

public class CurvedTheme extends BlueLionTheme {
    public CurvedTheme(Context ctx) {
        super(ctx);

        // Assigned after super(ctx), so it replaces any map the parent constructor left in
        // colorMap.
        colorMap = CurvedColorScheme.getColors();
    }

    @Override
    public PageMenuView createPageMenu(MainActivity activity, List<AppInfo.Page> pages) {
        return new CurvedMenuView(activity, pages);
    }

    @Override
    public final PostView createSliderHeader() {
        // Both slider-class header factories go through getSliderHeaderClass, so a subclass
        // overriding it changes the slider header and the posts header together.
        return new GreenzebraSliderHeaderView(context, true, getSliderHeaderClass());
    }

    @Override
    public final HeaderView createPostsHeaderView() {
        return new GreenzebraSliderHeaderView(context, false, getSliderHeaderClass());
    }

    @Override
    public Class<? extends DetailFragment> getSliderHeaderClass() {
        return CurvedSliderPostFragment.class;
    }

    @Override
    public PostView createPostView() {
        return new CurvedListPostView(context);
    }

    @Override
    public final HeaderView createHeaderView() {
        // The fixed header uses the same view type as the slider headers but hosts the fixed post
        // fragment chosen by getFixedHeaderClass.
        return new GreenzebraSliderHeaderView(context, false, getFixedHeaderClass());
    }

    @Override
    public Class<? extends DetailFragment> getFixedHeaderClass() {
        return CurvedPostFragment.class;
    }

    @Override
    public ActionBarView createToolbar(MainActivity activity) {
        return new CurvedToolbarView(activity);
    }

    @Override
    public void attachPageMenu(MainActivity activity, PageMenuView menu) {
        // The menu becomes a child of the activity's menu container, so the menu view must not
        // already have a parent when this is called.
        FrameLayout container = activity.findViewById(R.id.menu_container);
        container.addView(menu);
    }

    @Override
    public ReadLaterIndicator createReadLaterIndicator() {
        return new FlatReadLaterIndicator(getContext());
    }

    @Override
    public int getLayoutId() {
        // The toolbar looks up circle_main, circle_overlay and menu_button in the activity, so
        // this layout is expected to provide those ids.
        return R.layout.activity_blog_6;
    }
}
