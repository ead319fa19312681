/*
 * List row for a filter category post, showing the category title, a count line, and either a
 * thumbnail or a coloured circle. The constructor inflates and binds the row once. bindView then
 * reads the inherited post, which must be a Post.FilterCategoryPost or the cast fails. It resets
 * the title, the subtitle, the icon and the circle's visibility on every call, so a reused row
 * keeps none of those from its previous post.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.RoundedImageView;
import io.elvizo.core.views.themes.generic.PostView;

public class BlueLionFilterListPostView extends PostView {

    @BindView(R.id.categorieTitle)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subtitle;
    @BindView(R.id.typeIcon)
    RoundedImageView categoryIcon;
    @BindView(R.id.circle)
    View circleIndicator;

    public BlueLionFilterListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.categoriesitem, this);
        ButterKnife.bind(this);


        title.setTypeface(FontManager.openSansRegular);
        subtitle.setTypeface(FontManager.openSansSemibold);
        setLongClickable(false);
    }

    @Override
    public final boolean bindView() {

        Post.FilterCategoryPost filterPost = ((Post.FilterCategoryPost) post);

        title.setText(filterPost.content.title);

        // Any non-null children list decides the text, even an empty one: 0 children shows the
        // zero-subcategory plural rather than falling back to postCount.
        if (filterPost.content.children != null) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            subtitle.setText(getResources().getQuantityString(R.plurals.subcategories, filterPost.content.children.size(), filterPost.content.children.size()));
        } else {
            subtitle.setText(getResources().getQuantityString(R.plurals.subposts, filterPost.content.postCount, filterPost.content.postCount));
        }

        // categoryIcon stays visible in both branches. The coloured circle is shown only when
        // there is no thumbnail, and the icon then shows no picture, nor a recycled row's.
        if (filterPost.content.getThumbnail() != null) {
            categoryIcon.setVisibility(VISIBLE);
            circleIndicator.setVisibility(GONE);
            Glide.with(getContext())
                    .load(filterPost.content.getThumbnail().url)
                    .into(categoryIcon);
        } else {
            categoryIcon.setVisibility(VISIBLE);
            Glide.with(getContext()).clear(categoryIcon);
            circleIndicator.setVisibility(VISIBLE);
            // The cast needs the circle's background to be a GradientDrawable; it is filled with
            // the first colour of the cached colour set.
            GradientDrawable drawable = ((GradientDrawable) circleIndicator.getBackground());
            drawable.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
            circleIndicator.setBackground(drawable);
        }

        // Returns true on every call.
        return true;
    }

}
