/*
 * A clickable slider page of the curved theme. It shows a post's title, date in the first palette
 * colour, and thumbnail. onCreateView inflates and binds the views and onViewCreated fills them
 * from the post.
 */
package io.elvizo.core.views.themes.curved;

import android.os.Bundle;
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

public class CurvedSliderFragment extends DetailFragment {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.background)
    ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.post_slider_6, container, false);
        ButterKnife.bind(this, v);

        // Marks this page as clickable through the inherited flag.
        clickable = true;

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        date.setText(CommonUtils.formatTimestamp(getActivity(), post.time));
        title.setText(post.title);

        date.setTypeface(FontManager.nunitoBold);
        title.setTypeface(FontManager.nunitoLight);

        // The date takes the first palette colour.
        date.setTextColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());

        if (post.getThumbnail() != null) Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
    }

    @Override
    public final void applySlideOffset(float slideOffset) {

    }
}
