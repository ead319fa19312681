/*
 * Supplies the BlueLion theme's concrete views, fragments, fonts, layout and color map to the
 * shared BaseTheme. The constructor installs a fresh copy of BlueLionColors, and each create
 * method builds a new view on the stored context. All header factories return SliderHeaderView
 * instances whose detail fragment class comes from the three get...HeaderClass methods. A subclass
 * can therefore change header content by overriding those methods rather than the factories.
 * Methods left non-final, such as the header factories, createPostView, createToolbar and
 * getLayoutId, are the points a subclass can override.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.BaseTheme;
import io.elvizo.core.views.themes.BasicReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.CommentView;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostView;
import io.elvizo.core.views.themes.generic.TweetView;
import io.elvizo.core.views.themes.generic.post.AdjacentPostView;
import io.elvizo.core.views.themes.generic.post.BaseCommentView;
import io.elvizo.core.views.themes.generic.post.CommentsView;
import io.elvizo.core.views.themes.generic.post.RecommendationsView;
import io.elvizo.core.views.themes.generic.post.RecommendationsView.RecommendationsFragment;
import io.elvizo.core.views.themes.generic.post.SimplePostView;

import java.util.List;

/**
 * Factory for the theme's views.
 */
public class BlueLionTheme extends BaseTheme {
    public BlueLionTheme(Context context) {
        super(context);
        // Assigned only after super(context) returns. Each call to getThemeColors clones the base
        // map, so every theme instance gets its own map.
        colorMap = BlueLionColors.getThemeColors();
    }

    @Override
    public PostView createPostView() {
        return new BlueLionListPostView(context);
    }

    @Override
    public final PostView createFilterCategoryView() {
        return new BlueLionFilterListPostView(context);
    }

    @Override
    public HeaderView createPostsHeaderView() {
        // The posts, category, post and slider headers are all slider headers. They differ only in
        // the fragment class and the flag, which is true only for the slider header.
        return new HeaderView.SliderHeaderView(context, false, getSliderHeaderClass());
    }

    @Override
    public ReadLaterIndicator createReadLaterIndicator() {
        return new BasicReadLaterIndicator(context);
    }

    @Override
    public final HeaderView createCategoryHeaderView() {
        // The category header reuses the post header fragment class, so changing
        // getPostHeaderClass affects both.
        return new HeaderView.SliderHeaderView(context, false, getPostHeaderClass());
    }

    @Override
    public final HeaderView createTwitterHeader() {
        return new BlueLionTwitterHeader(context);
    }

    @Override
    public HeaderView createHeaderView() {
        // Fixed headers use the BlueLionSliderPostFragment class from getFixedHeaderClass.
        return new HeaderView.SliderHeaderView(context, false, getFixedHeaderClass());
    }

    @Override
    public final TweetView createTweetView() {
        return new BlueLionTweetView(context);
    }

    @Override
    public PostView createSliderHeader() {
        // Shares getSliderHeaderClass with createPostsHeaderView, so overriding that method
        // changes both headers.
        return new HeaderView.SliderHeaderView(context, true, getSliderHeaderClass());
    }

    @Override
    public final FooterView createFooterView(FooterView.FooterState state) {
        return new BlueLionPlaceholderView(context, state);
    }

    @Override
    public final ViewGroup loadLayout(String imageUrl) {
        // Wraps the given image address in a ThumbnailLayout built on this theme's context.
        return new ThumbnailLayout(context, imageUrl);
    }

    @Override
    public final CommentView createCommentView() {
        return new BlueLionCommentView(context);
    }

    @Override
    public final CommentView.CountView createCommentCountView() {
        return new BlueLionCommentView.BlueLionCommentHeaderView(context);
    }

    @Override
    public final RecommendationsFragment createRecommendationFragment() {
        return new BlueLionRecommendationPostFragment();
    }

    @Override
    public final CommentsView createCommentsView(Post post) {
        // The comments list and related-posts views use the generic classes unchanged; only the
        // form, share bar and previous/next module are theme-specific.
        return new CommentsView(context, post);
    }

    @Override
    public final BaseCommentView createCommentForm(Post post) {
        return new BlueLionCommentWriteModule(context, post);
    }

    @Override
    public final SimplePostView createShareBar(Post post) {
        return new BlueLionShareModule(context, post);
    }

    @Override
    public final RecommendationsView createRelatedPostsView(Post post) {
        return new RecommendationsView(context, post);
    }

    @Override
    public final AdjacentPostView createPrevNextView(Post post) {
        return new BlueLionPrevNextModule(context, post);
    }

    @Override
    public final Typeface getTitleFont() {
        // Title and date share the semibold Open Sans face, while body text uses bold Montserrat.
        return FontManager.openSansSemibold;
    }

    @Override
    public final Typeface getBodyFont() {
        return FontManager.montserratBold;
    }

    @Override
    public final Typeface getDateFont() {
        return FontManager.openSansSemibold;
    }

    /**
     * Returns the fragment placed in each slider page; it must be a DetailFragment subclass
     * because SliderHeaderView takes that type.
     */
    public Class<? extends DetailFragment> getSliderHeaderClass() {
        return BlueLionSliderInfoFragment.class;
    }

    public Class<? extends DetailFragment> getPostHeaderClass() {
        return BlueLionPostFragment.class;
    }

    public Class<? extends DetailFragment> getFixedHeaderClass() {
        return BlueLionSliderPostFragment.class;
    }

    @Override
    public PageMenuView createPageMenu(MainActivity mainActivity, List<AppInfo.Page> pages) {
        return new BlueLionMenuView(mainActivity, pages);
    }

    @Override
    public ActionBarView createToolbar(MainActivity mainActivity) {
        return new BlueLionToolbarView(mainActivity);
    }

    @Override
    public void attachPageMenu(MainActivity activity, PageMenuView menuView) {
        // Adds the menu directly to the activity's rootContainer, which must exist before this is
        // called.
        activity.rootContainer.addView(menuView);
    }

    @Override
    public int getLayoutId() {
        // Activity layout this theme inflates for the blog screen.
        return R.layout.activity_blog;
    }
}
