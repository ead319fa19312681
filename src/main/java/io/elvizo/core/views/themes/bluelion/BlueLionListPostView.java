/*
 * Post list row with a full-width image, in the blue lion theme. The constructor inflates and
 * binds once, hides the date or the whole date/count strip according to app settings, sets theme
 * fonts, and assigns the blend group to the inherited container field. bindView fills the title,
 * the date line and the counter from the inherited post, then takes one of two layouts. With a
 * thumbnail it loads the image and returns true. Without one it restyles the title as black text
 * on white, removes the image views, places the date strip under the title, and returns false.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.PostView;

public class BlueLionListPostView extends PostView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.background_mask)
    ImageView backgroundMask;
    @BindView(R.id.container_time_date)
    View timeDateContainer;
    @BindView(R.id.blend_view)
    ViewGroup blend;

    public BlueLionListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.post_list_item_2, this);
        ButterKnife.bind(this);

        // The whole strip goes only when both the date and the comment count are hidden; the next
        // check hides the date alone.
        if (AppCache.appInfo.settings.postsListDateHide && AppCache.appInfo.settings.postsCommentcountHide) {
            timeDateContainer.setVisibility(GONE);
        }
        if (AppCache.appInfo.settings.postsListDateHide) {
            date.setVisibility(GONE);
        }

        title.setTypeface(App.theme.getTitleFont());
        date.setTypeface(App.theme.getDateFont());
        comments.setTypeface(App.theme.getBodyFont());

        // container is inherited from PostView and is pointed here at the blend_view group.
        container = blend;
    }

    @Override
    public final boolean bindView() {
        title.setText(post.title);
        // With design2PostListAuthor on and an author present, the author's name follows the
        // formatted time after a " - " separator; otherwise the line holds only the time.
        date.setText(CommonUtils.formatTimestamp(getContext(), post.time) + (AppCache.appInfo.settings.design2PostListAuthor && post.author != null ? " - " + post.author.name : ""));
        // When postsListViewsShow is on, the counter shows the view count instead of the comment
        // count.
        comments.setText(String.valueOf((AppCache.appInfo.settings.postsListViewsShow ? post.viewCount : post.commentCount)));

        title.setLineSpacing(0, 1.1f);

        // The counter is hidden only when view counts are off and comment counts are hidden.
        comments.setVisibility(AppCache.appInfo.settings.postsListViewsShow || !AppCache.appInfo.settings.postsCommentcountHide ? VISIBLE : GONE);
        // mutate() keeps this recolouring from affecting other views that share the drawable; the
        // background must be a GradientDrawable.
        GradientDrawable drawable = ((GradientDrawable) comments.getBackground().mutate());
        drawable.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        comments.setBackground(drawable);

        if (post.getThumbnail() != null) {
            Glide.with(getContext())
                    .load(post.getThumbnail().url)
                    .into(background);

            // Dim the image of posts that were already read
            if (AppCache.appInfo.settings.postsDimRead && AppCache.postCache.containsKey(post.id)) {
                // MULTIPLY with this grey scales each colour channel by 127/255; for example, a
                // channel of 200 becomes about 100.
                background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
            }
            return true;
        } else {
            // On this path the title becomes plain black text on white, in the regular font at the
            // S19 size.
            title.setTextColor(Color.BLACK);
            title.setBackgroundColor(Color.WHITE);
            title.setTypeface(FontManager.openSansRegular);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));

            background.setVisibility(View.GONE);
            backgroundMask.setVisibility(View.GONE);

            // New LayoutParams replace the ones from the layout, so the title's layout rules are
            // dropped; it now spans the full width and wraps its text.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            title.setLayoutParams(params);

            // Padding of 13, 10, 35 and 10 dp for left, top, right and bottom, converted to
            // pixels.
            title.setPadding(
                    CommonUtils.dpToPx(getContext(), 13),
                    CommonUtils.dpToPx(getContext(), 10),
                    CommonUtils.dpToPx(getContext(), 35),
                    CommonUtils.dpToPx(getContext(), 10));

            RelativeLayout.LayoutParams dateTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The strip sits below the title and is pinned to the bottom of the parent.
            dateTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            dateTitleParams.addRule(RelativeLayout.BELOW, R.id.title);
            timeDateContainer.setLayoutParams(dateTitleParams);
            // Returns false on this path, where the row has no image.
            return false;
        }


    }
}
