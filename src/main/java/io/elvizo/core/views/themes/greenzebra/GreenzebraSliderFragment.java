/*
 * Shows one post as a slider page: a background image from the thumbnail, a tinted overlay, the
 * title, the date, and a comment count on a coloured triangle. onCreateView inflates post_slider_5
 * and binds the fields through ButterKnife. onViewCreated fills and styles the fields from the
 * post and from the settings and colours in AppCache. applySlideOffset fades them as the slider
 * moves. Subclasses reuse the same bound fields and restyle them.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import io.elvizo.core.views.themes.generic.DetailFragment;

public class GreenzebraSliderFragment extends DetailFragment {
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.comments) TextView comments;

    @BindView(R.id.triangle) TriangleView triangleView;
    @BindView(R.id.filter) View filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.post_slider_5, container, false);
        ButterKnife.bind(this, rootView);
        clickable = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // With the gradient overlay disabled, the title sits on a padded solid colorset entry 0
        // background, and the transparent shadow colour draws no shadow. Otherwise the title has
        // no background and gets right padding of 10% of the screen width.
        if (AppCache.appInfo.settings.design5GradientDisable) {
            int padding = CommonUtils.dpToPx(getContext(), 5);
            title.setShadowLayer((float) padding, 0f, 0f, Color.TRANSPARENT);
            title.setPadding(padding, padding, padding, padding);
            Spannable text = new SpannableString(post.title);
            text.setSpan(
                    new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(text);
        } else {
            title.setText(post.title);
            title.setPadding(0, 0, (int) (App.DeviceInfo.screenWidth * 0.1), 0);
        }
        // The date follows the same rule as the title, but its text is only the formatted
        // timestamp, with no author.
        if (AppCache.appInfo.settings.design5GradientDisable) {
            int padding = CommonUtils.dpToPx(getContext(), 5);
            date.setShadowLayer((float) padding, 0f, 0f, Color.TRANSPARENT);
            date.setPadding(padding, padding, padding, padding);
            Spannable text = new SpannableString(CommonUtils.formatTimestamp(getContext(), post.time));
            text.setSpan(
                    new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            date.setText(text);
        } else {
            date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
        }
        comments.setText(post.commentCount);

        date.setTypeface(FontManager.nunitoLight);
        // The title starts in the regular weight, and the fullscreen case below switches it to
        // light, so this order matters.
        title.setTypeface(FontManager.nunitoRegular);
        comments.setTypeface(FontManager.nunitoRegular);

        title.setLineSpacing(0, 1.1f);

        // Fullscreen pages get a larger title at S19 and a smaller date at S12.
        if (isFullscreen()) {
            title.setTypeface(FontManager.nunitoLight);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S12));
        }
        // The count shows only when commentStatus is non-zero and the setting does not hide
        // counts. The triangle below uses the same test, so the two always appear together.
        comments.setVisibility((post.commentStatus != 0 && (!AppCache.appInfo.settings.postsCommentcountHide)) ? View.VISIBLE : View.GONE);
        // Keep the comment count readable on a white triangle
        if (AppCache.appInfo.design.colorset.colors.get(2).getColor() == Color.WHITE) {
            comments.setTextColor(Color.BLACK);
        }
        // Glide loads the thumbnail URL into the background image asynchronously.
        if (post.getThumbnail() != null) {
            Glide.with(getActivity())
                    .load(post.getThumbnail().url)
                    .into(background);
        }

        // The overlay runs from colorset entry 0 at the bottom right to entry 1 at the top left,
        // at 0.6 alpha. applySlideOffset scales from this resting value.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BR_TL, new int[]{AppCache.appInfo.design.colorset.colors.get(0).getColor(), AppCache.appInfo.design.colorset.colors.get(1).getColor()});
        gradientDrawable.setCornerRadius(0f);
        filter.setBackground(gradientDrawable);
        filter.setAlpha(0.6f);
        // With the gradient disabled, the overlay is removed from the layout because each text
        // line has its own background instead.
        filter.setVisibility(AppCache.appInfo.settings.design5GradientDisable ? View.GONE : View.VISIBLE);

        triangleView.setVisibility((post.commentStatus != 0 && (!AppCache.appInfo.settings.postsCommentcountHide)) ? View.VISIBLE : View.GONE);
        // The triangle uses colorset entry 2, the same colour checked for white above.
        triangleView.setColor(AppCache.appInfo.design.colorset.colors.get(2).getColor());
    }

    @Override
    public final void applySlideOffset(float offset) {
        // Does nothing while isAdded() returns false. Otherwise offset is used directly as alpha, so it
        // is expected in 0..1.
        if (!isAdded()) {
            return;
        }
        // For example, offset 0.5 gives the text and triangle alpha 0.5 and the filter alpha 0.3.
        // Offset 1 restores the filter's 0.6.
        title.setAlpha(offset);
        date.setAlpha(offset);
        comments.setAlpha(offset);
        triangleView.setAlpha(offset);

        // The filter never gets more opaque than its resting alpha
        filter.setAlpha(offset * 0.6f);
    }
}
