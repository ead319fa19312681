/*
 * Slider page that shows one post as a background thumbnail with its title and formatted date laid
 * over it. onCreateView inflates the layout and binds the views. onViewCreated fills them from the
 * inherited post field, and applySlideOffset fades the overlay parts as the slider moves.
 */
package io.elvizo.core.views.themes.bluelion;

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
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.DetailFragment;

public class BlueLionSliderFragment extends DetailFragment {
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.filter)
    ImageView filter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.divider)
    View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id bound above, because ButterKnife's required lookups
        // fail on a missing one.
        View view = inflater.inflate(R.layout.post_slider_2, container, false);
        ButterKnife.bind(this, view);
        clickable = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The post must already be set when the view is created; its time goes through
        // CommonUtils.formatTimestamp before display.
        date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
        title.setText(post.title);
        date.setTypeface(FontManager.montserratBold);
        title.setTypeface(FontManager.openSansSemibold);
        title.setLineSpacing(0, 1.1f);
        // getDimension returns pixels, which is why COMPLEX_UNIT_PX is passed. Fullscreen and
        // embedded modes read different dimension resources for title and date.
        if (isFullscreen()) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S15));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S17));
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S145));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S135));
        }
        // With no thumbnail, nothing is loaded and the background keeps whatever the layout gives
        // it.
        if (post.getThumbnail() != null) {
            Glide.with(getContext())
                    .load(post.getThumbnail().url)
                    .into(background);
        }
    }

    @Override
    public final void applySlideOffset(float slideOffset) {
        // Called by slider code that may run before the bound views exist, so it returns early
        // until the view is ready.
        if (!isViewReady())
            return;

        // The offset is used directly as alpha, so it is expected in 0 to 1. For example, 0.5
        // draws title, date, divider and filter half transparent, while the background image is
        // never faded.
        title.setAlpha(slideOffset);
        date.setAlpha(slideOffset);
        divider.setAlpha(slideOffset);
        filter.setAlpha(slideOffset);
    }
}
