/*
 * Supplies the RedEagle pieces of the Curved theme: the activity layout, the list post view, the
 * two detail header fragment classes, the page menu, the toolbar and the read-later indicator.
 * Each create method builds a new object on every call, using either the inherited context or the
 * given activity. attachPageMenu places a created menu into the activity's menu container.
 */
package io.elvizo.core.views.themes.redeagle;

import android.content.Context;
import android.widget.FrameLayout;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.views.themes.BasicReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.curved.CurvedTheme;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostView;

import java.util.List;

public final class RedEagleThemeFactory extends CurvedTheme {

    public RedEagleThemeFactory(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_blog_4;
    }

    /**
     * Uses the context field inherited from CurvedTheme, set through the constructor.
     */
    @Override
    public final PostView createPostView() {
        return new RedEagleListPostView(context);
    }

    /**
     * A class rather than an instance is returned, so the caller creates the fragment;
     * RedEagleSliderPostFragment restores post and content itself on recreation.
     */
    @Override
    public final Class<? extends DetailFragment> getSliderHeaderClass() {
        return RedEagleSliderPostFragment.class;
    }

    @Override
    public final Class<? extends DetailFragment> getFixedHeaderClass() {
        return RedEaglePostHeaderFragment.class;
    }

    @Override
    public final PageMenuView createPageMenu(MainActivity activity, List<AppInfo.Page> pages) {
        return new RedEagleMenuView(activity, pages);
    }

    /**
     * The activity's layout must hold a view with id menu_container that is a FrameLayout; a
     * different type fails the cast with ClassCastException, and a missing view fails with
     * NullPointerException.
     */
    @Override
    public final void attachPageMenu(MainActivity activity, PageMenuView view) {
        ((FrameLayout) activity.findViewById(R.id.menu_container)).addView(view);
    }

    @Override
    public final ActionBarView createToolbar(MainActivity activity) {
        return new RedEagleToolbarView(activity);
    }

    /**
     * Uses the generic BasicReadLaterIndicator rather than a theme-specific one.
     */
    @Override
    public final ReadLaterIndicator createReadLaterIndicator() {
        return new BasicReadLaterIndicator(context);
    }
}
