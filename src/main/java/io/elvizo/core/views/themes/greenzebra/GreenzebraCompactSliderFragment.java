/*
 * Restyles the theme's slider page into a compact variant: it reuses the views bound by
 * GreenzebraSliderFragment, and in onViewCreated it rewrites their text, padding, fonts and sizes
 * from the app-wide settings and colours in AppCache. Two settings steer it. postsSingleDateHide
 * hides the title view and shows the post title in the date view instead. design5GradientDisable
 * puts a padded solid background behind each line of text. When the post has a thumbnail, the
 * image is loaded into the background view and the overlay becomes a flat colour.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.PaddedLineBackgroundSpan;

public class GreenzebraCompactSliderFragment extends GreenzebraSliderFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The overlay starts as a gradient from colorset entry 0 at the bottom right to entry 1 at
        // the top left. The thumbnail block at the end replaces it with a flat colour.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BR_TL, new int[]{AppCache.appInfo.design.colorset.colors.get(0).getColor(), AppCache.appInfo.design.colorset.colors.get(1).getColor()});
        gradientDrawable.setCornerRadius(0f);
        filter.setBackground(gradientDrawable);
        filter.setAlpha(0.6f);
        // The overlay is hidden only when the gradient is disabled and a thumbnail also exists.
        // Without a thumbnail it stays visible, even with the gradient disabled.
        filter.setVisibility(AppCache.appInfo.settings.design5GradientDisable && (post.getThumbnail() != null) ? View.GONE : View.VISIBLE);

        // Right padding is 10% of the screen width, for example 108 px on a 1080 px wide screen.
        // The setPadding calls in the branches below replace these values.
        title.setPadding(0, 0, (int) (App.DeviceInfo.screenWidth * 0.1), 0);
        date.setPadding(0, 0, (int) (App.DeviceInfo.screenWidth * 0.1), 0);
        // INVISIBLE, unlike GONE, hides these views but keeps the space they take in the layout.
        triangleView.setVisibility(View.INVISIBLE);
        comments.setVisibility(View.INVISIBLE);

        if (AppCache.appInfo.settings.postsSingleDateHide) {
            // With the date hidden, the post title is shown in the date view
            title.setVisibility(View.GONE);

            // Adds 10 dp of bottom padding. When the gradient is disabled, the next block
            // overwrites it with 5 dp on every side.
            date.setPadding(0, 0, (int) (App.DeviceInfo.screenWidth * 0.1), CommonUtils.dpToPx(getActivity(), 10));
            if (AppCache.appInfo.settings.design5GradientDisable) {
                int padding = CommonUtils.dpToPx(getContext(), 5);
                // A transparent shadow colour draws nothing, so this replaces any earlier shadow
                // behind the solid span background.
                date.setShadowLayer((float) padding, 0f, 0f, Color.TRANSPARENT);
                date.setPadding(padding, padding, padding, padding);
                Spannable text = new SpannableString(post.title);
                // The span runs from 0 to the text length, so every line gets the colorset entry 0
                // background, padded like the view.
                text.setSpan(
                        new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                date.setText(text);
            } else {
                date.setText(post.title);
            }
            date.setTypeface(FontManager.nunitoLight);
            title.setTypeface(FontManager.nunitoLight);

            // The hidden title view still gets a size. The visible date view carries the title at
            // the larger S19 size.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S14));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
        } else {
            // Adds 5 dp above and below plus the 10% right padding. When the gradient is disabled,
            // uniform 5 dp padding replaces this just below.
            title.setPadding(0, CommonUtils.dpToPx(getActivity(), 5), (int) (App.DeviceInfo.screenWidth * 0.1), CommonUtils.dpToPx(getActivity(), 5));
            title.setVisibility(View.VISIBLE);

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
            }

            if (AppCache.appInfo.settings.design5GradientDisable) {
                int padding = CommonUtils.dpToPx(getContext(), 5);
                date.setShadowLayer((float) padding, 0f, 0f, Color.TRANSPARENT);
                date.setPadding(padding, padding, padding, padding);
                // The date text is the formatted timestamp, followed by " | " and the author name
                // only when an author is set, for example "<time> | Name". A null author gives
                // just the timestamp.
                Spannable text = new SpannableString(
                        CommonUtils.formatTimestamp(getActivity(), post.time) + ((post.author != null) ? " | " + post.author.name : ""));
                text.setSpan(
                        new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                date.setText(text);
            } else {
                date.setText(
                        CommonUtils.formatTimestamp(getActivity(), post.time) + ((post.author != null) ? " | " + post.author.name : ""));
            }
            date.setTypeface(FontManager.nunitoLight);
            title.setTypeface(FontManager.nunitoLight);

            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S13));
        }

        // With a thumbnail, the overlay's gradient is swapped for a solid colorset entry 0 fill
        // that keeps the 0.6 alpha. Glide then loads the image URL into the background view
        // asynchronously.
        if (post.getThumbnail() != null) {
            ColorDrawable filterDrawable = new ColorDrawable(AppCache.appInfo.design.colorset.colors.get(0).getColor());
            filter.setBackground(filterDrawable);
            Glide.with(getActivity())
                    .load(post.getThumbnail().url)
                    .into(background);
        }
    }
}
