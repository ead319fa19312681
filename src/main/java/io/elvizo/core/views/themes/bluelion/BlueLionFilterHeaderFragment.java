/*
 * Header fragment for a filter screen in the blue lion theme. It shows a title over a background
 * image, optionally a search bar, and fades parts of itself as the page slides. onCreateView
 * inflates the layout and binds the fields to it. onViewCreated then styles the fields and fills
 * them from the inherited content and the fragment arguments, so the fields can be used only after
 * onCreateView has run.
 */
package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.DetailFragment;

public class BlueLionFilterHeaderFragment extends DetailFragment {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.headerBackgroundImage)
    public ImageView headerBackground;
    @BindView(R.id.searchBar)
    protected RelativeLayout searchBar;
    @BindView(R.id.searchTextView)
    protected TextView searchText;
    @BindView(R.id.topSeparator)
    protected View topSeparator;
    @BindView(R.id.headerBackgroundMask)
    protected View backgroundMask;
    @BindView(R.id.headerTextUnderline)
    protected View titleUnderline;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_header, container, false);
        // A fragment is not a view, so the fields are bound against the inflated root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        title.setTypeface(FontManager.montserratBold);
        searchText.setTypeface(FontManager.montserratBold);
        topSeparator.setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        // The search bar depends only on the "search" key being present in the arguments, not on its
        // value.
        if (getArguments() != null && getArguments().containsKey("search")) {
            searchBar.setVisibility(View.VISIBLE);
        } else {
            searchBar.setVisibility(View.GONE);
        }

        // With no content, the title and background keep their layout defaults; with content but
        // no thumbnail, no image is requested.
        if (content != null) {
            title.setText(content.title);

            if (content.getThumbnail() != null) {
                Glide.with(this)
                        .load(content.getThumbnail().url)
                        .into(headerBackground);
            }
        }
    }

    @Override
    public final void applySlideOffset(float alpha) {
        backgroundMask.setAlpha(alpha);
        titleUnderline.setAlpha(alpha);
        title.setAlpha(alpha);
    }
}
