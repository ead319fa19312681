/*
 * A list item for one post. The constructor inflates the layout, hides the date and time views
 * according to the settings, and sets the fonts. bindView then fills in the title, date, time and
 * count, colors the count badge with the first configured color, and loads the thumbnail into the
 * background with Glide. It returns whether the post had a thumbnail.
 */
package io.elvizo.core.views.themes.blogger;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.PostView;

public class BloggerListPostView extends PostView {
    @BindView(R.id.blend_view) ViewGroup blend;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.container_time_date) ViewGroup timeDateContainer;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date1) TextView dateTime;
    @BindView(R.id.date2) TextView dateDate;
    @BindView(R.id.comments) TextView comments;

    public BloggerListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.post_list_item_3, this);
        ButterKnife.bind(this);

        // Hiding the date removes both the day and the time views, but the container stays if the
        // count is still shown.
        if(AppCache.appInfo.settings.postsListDateHide){
            dateDate.setVisibility(GONE);
            dateTime.setVisibility(GONE);
        }

        // The container goes only when both the date and the count are hidden.
        if(AppCache.appInfo.settings.postsListDateHide &&
                AppCache.appInfo.settings.postsCommentcountHide)
            timeDateContainer.setVisibility(GONE);

        title.setTypeface(FontManager.openSansLight);
        dateDate.setTypeface(FontManager.openSansSemibold);
        dateTime.setTypeface(FontManager.openSansSemibold);
        comments.setTypeface(FontManager.openSansRegular);

        // Hands the blend view to the base class's container field.
        container = blend;
    }

    @Override
    public final boolean bindView() {
        title.setText(post.title);
        // "dd. MMM." gives text like "05. Mar.", and the time line is the 24-hour "HH:mm" followed
        // by a string resource.
        dateDate.setText(CommonUtils.formatDate(post.time, "dd. MMM."));
        dateTime.setText(CommonUtils.formatDate(post.time, "HH:mm") + " " + getResources().getString(R.string.time));
        // One badge shows either the view count or the comment count, depending on
        // postsListViewsShow.
        if(!AppCache.appInfo.settings.postsCommentcountHide)
            comments.setText(String.valueOf(AppCache.appInfo.settings.postsListViewsShow? post.viewCount : post.commentCount));
        else
            comments.setVisibility(GONE);

        // mutate() stops the color from spreading to other views that use this background. There
        // is no size check, so the color set must not be empty here.
        GradientDrawable drawable = (GradientDrawable) comments.getBackground().mutate();
        drawable.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        comments.setBackground(drawable);

        // Sets the title back to the normal line spacing: no extra space and a multiplier of 1.
        title.setLineSpacing(0, 1);

        // Postavi background
        if(post.getThumbnail() != null) {
            Glide.with(getContext())
                .load(post.getThumbnail().url)
                .into(background);

            // Posts whose id is in postCache are darkened with a multiply filter, but only when
            // dimming is on.
            if(AppCache.appInfo.settings.postsDimRead && AppCache.postCache.containsKey(post.id))
                background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);

            return true;
        }
        else {
            // With no thumbnail the image view is hidden and false is returned.
            background.setVisibility(GONE);
            return false;
        }
    }

}
