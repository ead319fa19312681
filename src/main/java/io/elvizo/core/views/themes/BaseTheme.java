/*
 * An abstract factory that each visual theme extends. A subclass builds every themed view the
 * screens ask for, such as the toolbar, page menu, headers, post views, comment views and the
 * read-later indicator, and it also supplies the fonts, the layout id and the header height. The
 * theme holds one Context and uses it to create views. The constructor or setContext sets it, and
 * clearContext or destroy set it to null. Until setContext runs again, getContext returns null.
 */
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

public abstract class BaseTheme {

    /**
     * The Context used to inflate views. It is replaced by setContext and set to null by
     * clearContext and destroy, and subclasses read it directly, as BloggerTheme does when it
     * creates its list view.
     */
    protected Context context;
    /**
     * Never assigned here; getColors returns null unless a subclass fills it.
     */
    protected HashMap<ThemeColors.ThemeColorKey, Integer> colorMap;

    public BaseTheme(Context context) {
        this.context = context;
    }

    /**
     * This is final and takes a MainActivity, so once it has been called the stored context is
     * always that activity, whatever the constructor received.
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

    /**
     * Called when the main screen goes away; drops its context like clearContext.
     */
    public void destroy(){
        context = null;
    }

    /**
     * Returns null after clearContext or destroy until setContext runs again.
     */
    public final Context getContext(){
        return context;
    }

    /**
     * Returns the field itself, not a copy, so a caller that changes the map changes the theme's
     * colors.
     */
    public final HashMap<ThemeColors.ThemeColorKey, Integer> getColors(){
        return colorMap;
    }

    /**
     * Does nothing by default; themes may override it.
     *
     * @param mode Action bar mode
     */
    public void setMode(ActionBarView.Mode mode){
    }

    /**
     * Attaches a menu built by createPageMenu to the given activity. Each theme decides where it
     * goes.
     */
    public abstract void attachPageMenu(MainActivity activity, PageMenuView pageMenu);

    /**
     * Creates the menu view from a list of pages.
     *
     * @param pages List of pages to show in the menu
     */
    public abstract PageMenuView createPageMenu(MainActivity activity, List<AppInfo.Page> pages);

    public abstract FooterView createFooterView(FooterView.FooterState state);

    public abstract ActionBarView createToolbar(MainActivity activity);

    public abstract BaseCommentView createCommentForm(Post post);

    public abstract CommentsView createCommentsView(Post post);

    public abstract HeaderView createPostsHeaderView();

    public abstract HeaderView createCategoryHeaderView();

    public abstract PostView createPostView();

    public abstract HeaderView createTwitterHeader();

    public abstract HeaderView createHeaderView();

    public abstract SimplePostView createShareBar(Post post);

    public abstract PostView createFilterCategoryView();

    public abstract RecommendationsView createRelatedPostsView(Post post);

    public abstract AdjacentPostView createPrevNextView(Post post);

    public abstract ReadLaterIndicator createReadLaterIndicator();

    public abstract CommentView.CountView createCommentCountView();

    public abstract RecommendationsView.RecommendationsFragment createRecommendationFragment();

    public abstract CommentView createCommentView();

    public abstract TweetView createTweetView();

    public abstract PostView createSliderHeader();

    public abstract Typeface getTitleFont();

    public abstract Typeface getBodyFont();

    public abstract Typeface getDateFont();

    /**
     * The layout resource that loadLayout and the screens build on. Each theme supplies its own.
     */
    public abstract int getLayoutId();

    /**
     * By default the header takes half the screen height, using integer division. For example,
     * 1920 gives 960 and 1921 also gives 960. BloggerTheme overrides this with a shorter header.
     */
    public int getHeaderHeight() {
        return App.DeviceInfo.screenHeight/2;
    }

    /**
     * Builds the theme's root layout. The image URL is passed so that a theme can show that image
     * in it.
     */
    public abstract ViewGroup loadLayout(String imageUrl);

}
