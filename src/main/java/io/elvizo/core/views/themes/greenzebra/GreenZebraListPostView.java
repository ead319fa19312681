/*
 * Fills a list row for one post in the Green Zebra theme: title, date, a comment or view count
 * with a triangle marker, and a background image under a translucent gradient mask. The
 * constructor inflates the row, binds its views and applies fonts and fixed padding. bindView
 * fills the row from post and is written so it can run again on the same view. When the gradient
 * setting is off, title and date get a solid colour behind each text line instead of the mask. The
 * design colour set must hold at least three colours, since indices 0 to 2 are read.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.PaddedLineBackgroundSpan;
import io.elvizo.core.views.themes.generic.PostView;

@SuppressWarnings("deprecation")
public class GreenZebraListPostView extends PostView {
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
    @BindView(R.id.triangle)
    TriangleView triangleView;
    @BindView(R.id.blend_view)
    ViewGroup blend;

    public GreenZebraListPostView(Context context) {
        super(context);

        inflate(getContext(), R.layout.post_list_item_5, this);
        ButterKnife.bind(this);

        // Only hides the date. bindView still sets its text but never makes it visible again.
        if (AppCache.appInfo.settings.postsListDateHide) {
            date.setVisibility(GONE);
        }

        title.setTypeface(FontManager.nunitoRegular);
        date.setTypeface(FontManager.nunitoLight);
        comments.setTypeface(FontManager.nunitoRegular);

        // Keeps the title clear of the right tenth of the screen, for example 108 px on a 1080
        // px-wide screen.
        title.setPadding(0, 0, (int) (App.DeviceInfo.screenWidth * 0.1), 0);

        // Sets the inherited container field to the blend view group.
        container = blend;
    }

    @Override
    public final boolean bindView() {
        // The shadow is set to a transparent colour, and padding plus a line-background span in
        // colour 0 give the title a solid band behind each line.
        if (AppCache.appInfo.settings.design5GradientDisable) {
            int padding = CommonUtils.dpToPx(getContext(), 5);
            title.setShadowLayer(padding, 0, 0, Color.TRANSPARENT);
            title.setPadding(padding, padding, padding, padding);

            SpannableString value = new SpannableString(post.title);
            value.setSpan(new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(value);
        } else {
            title.setText(post.title);
        }


        // Same treatment as the title, applied to the formatted date.
        if (AppCache.appInfo.settings.design5GradientDisable) {
            int padding = CommonUtils.dpToPx(getContext(), 5);
            date.setShadowLayer(padding, 0, 0, Color.TRANSPARENT);
            date.setPadding(padding, padding, padding, padding);

            SpannableString dateText = new SpannableString(CommonUtils.formatTimestamp(getContext(), post.time));
            dateText.setSpan(new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding), 0, dateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            date.setText(dateText);
        } else {
            date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
        }

        // A setting chooses whether the number shown is the view count or the comment count.
        comments.setText(String.valueOf(AppCache.appInfo.settings.postsListViewsShow ? post.viewCount : post.commentCount));

        title.setLineSpacing(0, 1);
        // Hidden when comments are turned off for the post (status 0) or the app hides comment
        // counts.
        comments.setVisibility(post.commentStatus == 0 || AppCache.appInfo.settings.postsCommentcountHide ? GONE : VISIBLE);

        // The gradient goes from colour 0 at bottom-right to colour 1 at top-left.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                new int[]{
                        AppCache.appInfo.design.colorset.colors.get(0).getColor(),
                        AppCache.appInfo.design.colorset.colors.get(1).getColor()
                });

        gradientDrawable.setCornerRadius(0f);
        backgroundMask.setBackground(gradientDrawable);
        backgroundMask.setAlpha(0.6f);
        // Visibility is set on every bind, so a row reused after the no-thumbnail branch shows the
        // mask again.
        backgroundMask.setVisibility(AppCache.appInfo.settings.design5GradientDisable ? GONE : VISIBLE);

        // The triangle follows the same rule as the comment count, so the two appear and disappear
        // together.
        triangleView.setVisibility(post.commentStatus == 0 || AppCache.appInfo.settings.postsCommentcountHide ? GONE : VISIBLE);
        triangleView.setColor(AppCache.appInfo.design.colorset.colors.get(2).getColor());

        //if post have thumbnail
        if (post.getThumbnail() != null) {
            Glide.with(getContext()).load(post.getThumbnail().url).into(background);
            // Posts found in the post cache are dimmed when the setting is on. Multiplying by
            // mid-grey roughly halves each colour channel.
            if (AppCache.appInfo.settings.postsDimRead && AppCache.postCache.containsKey(post.id)) {
                background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
            } else {
                // The filter is cleared so a reused row does not keep the dim from an earlier
                // post.
                background.clearColorFilter();
            }

            // Returns true when a thumbnail was loaded and false otherwise.
            return true;
        } else {
            // Without a thumbnail the mask becomes fully opaque and stands in for the image behind
            // the white title.
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
            backgroundMask.setAlpha(1f);

            if (AppCache.appInfo.settings.design5GradientDisable) {
                // With the gradient turned off, the mask is shown again but as solid colour 0.
                backgroundMask.setVisibility(VISIBLE);
                backgroundMask.setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
            }

            return false;
        }
    }
}
