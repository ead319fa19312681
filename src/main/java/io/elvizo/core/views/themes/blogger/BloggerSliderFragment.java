/*
 * A header fragment that shows one post over its thumbnail. onCreateView inflates and binds the
 * layout, applies the date and count settings and the fonts, and marks the fragment as clickable.
 * onViewCreated fills in the post, so post must be set by then. applySlideOffset fades the
 * overlay, the title and the date block as the slide offset changes.
 */
package io.elvizo.core.views.themes.blogger;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.DetailFragment;

public class BloggerSliderFragment extends DetailFragment {

    @BindView(R.id.background) ImageView background;
    @BindView(R.id.container_time_date) ViewGroup timeDateContainer;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date1) TextView dateTime;
    @BindView(R.id.date2) TextView dateDate;
    @BindView(R.id.comments) TextView comments;
    @BindView(R.id.overlay) View overlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_slider_3, container, false);
        ButterKnife.bind(this, view);

        // Sets the clickable flag inherited from DetailFragment.
        clickable = true;

        if(AppCache.appInfo.settings.postsListDateHide){
            dateDate.setVisibility(View.GONE);
            dateTime.setVisibility(View.GONE);
        }

        // The date container goes only when both the date and the count are hidden.
        if(AppCache.appInfo.settings.postsListDateHide &&
                AppCache.appInfo.settings.postsCommentcountHide)
            timeDateContainer.setVisibility(View.GONE);

        title.setTypeface(FontManager.openSansLight);
        dateDate.setTypeface(FontManager.openSansSemibold);
        dateTime.setTypeface(FontManager.openSansSemibold);
        comments.setTypeface(FontManager.openSansRegular);

        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        if(isFullscreen())
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S22));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // post must be non-null here.
        title.setText(post.title);
        dateDate.setText(CommonUtils.formatDate(post.time, "dd. MMM."));
        dateTime.setText(CommonUtils.formatDate(post.time, "HH:mm") + " " + getResources().getString(R.string.time));
        // One badge shows either the view count or the comment count, depending on
        // postsListViewsShow.
        if(!AppCache.appInfo.settings.postsCommentcountHide)
            comments.setText(String.valueOf(AppCache.appInfo.settings.postsListViewsShow? post.viewCount : post.commentCount));
        else
            comments.setVisibility(View.GONE);

        // mutate() keeps the color on this badge only. The color set must not be empty.
        GradientDrawable drawable = (GradientDrawable)comments.getBackground().mutate();
        drawable.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        comments.setBackground(drawable);

        // Without a thumbnail the background keeps whatever the layout gives it.
        if(post.getThumbnail() != null) {
            Glide.with(getActivity())
                    .load(post.getThumbnail().url)
                    .into(background);
        }
    }

    @Override
    public final void applySlideOffset(float offset){
        overlay.setAlpha(offset*0.9f);
        title.setAlpha(offset);
        timeDateContainer.setAlpha(offset);
    }

}
