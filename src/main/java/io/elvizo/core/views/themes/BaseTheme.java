package io.elvizo.core.views.themes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.CommentView;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostView;
import io.elvizo.core.views.themes.generic.TweetView;
import io.elvizo.core.views.themes.generic.post.AdjacentPostView;
import io.elvizo.core.views.themes.generic.post.BaseCommentView;
import io.elvizo.core.views.themes.generic.post.CommentsView;
import io.elvizo.core.views.themes.generic.post.RecommendationsView;
import io.elvizo.core.views.themes.generic.post.SimplePostView;

import java.util.HashMap;
import java.util.List;

/**
 * Factory for a theme's views, fonts and layout metrics; subclasses choose the look, the base
 * class holds the context.
 */
public abstract class BaseTheme {

    /**
     * Null after clearContext until setContext is called again.
     */
    protected Context context;
    /**
     * Never assigned here; getColorMap returns null unless a subclass fills it.
     */
    protected HashMap<ThemeColors.ThemeColorKey, Integer> colorMap;

    public BaseTheme(Context context) {
        this.context = context;
    }

    /**
     * Rebinds the theme to a new activity, so views created afterwards use that activity.
     */
    public final void setContext(MainActivity activity){
        context = activity;
    }

    /**
     * Drops the reference to the context this theme was created with.
     */
    public final void clearContext(){
        context = null;
    }

    public final Context getContext(){
        return context;
    }

    /**
     * Returns the map itself, not a copy; changes through it affect the theme.
     */
    public final HashMap<ThemeColors.ThemeColorKey, Integer> getColorMap(){
        return colorMap;
    }

    /**
     * Does nothing by default; themes may override it.
     *
     * @param level Action bar level
     */
    public void setListener(ActionBarView.Mode level){
    }

    public abstract void attachMenu(MainActivity activity, PageMenuView listener);

    /**
     * Creates the menu view from a list of pages.
     *
     * @param pages List of pages to show in the menu
     */
    public abstract PageMenuView createPageMenu(MainActivity activity, List<AppInfo.Page> pages);

    public abstract FooterView createPageView(int index);

    public abstract ActionBarView createPostDetail(MainActivity activity);

    public abstract BaseCommentView createDetailView(Post page);

    public abstract CommentsView createCommentsView(Post post);

    public abstract HeaderView createHeader();

    public abstract HeaderView createFooter();

    public abstract PostView createListView();

    public abstract HeaderView createToolbar();

    public abstract HeaderView createTitleBar();

    public abstract SimplePostView createFooterView(Post parent);

    public abstract PostView createBanner();

    public abstract RecommendationsView createPostSlider(Post page);

    public abstract AdjacentPostView createPostPreview(Post page);

    /**
     * Each theme supplies its own read-later overlay variant.
     */
    public abstract ReadLaterIndicator createReadLaterIndicator();

    public abstract CommentView.StyleKey getStyleKey();

    public abstract RecommendationsView.RecommendationsFragment getSliderType();

    public abstract CommentView createStyle();

    public abstract TweetView createNavigation();

    public abstract PostView createLoadingView();

    public abstract Typeface getTitleFont();

    public abstract Typeface getBodyFont();

    public abstract Typeface getDateFont();

    public abstract int getColumnCount();

    /**
     * Default row height is half the screen, e.g. 960 for a 1920 pixel screen; integer division
     * drops any remainder.
     */
    public int getPostHeight() {
        return App.DeviceInfo.screenHeight/2;
    }

    public abstract ViewGroup createContainer(String name);

}
