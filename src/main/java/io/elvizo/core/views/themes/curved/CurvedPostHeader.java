/*
 * The curved theme's post header. It inflates its layout, binds title, date, background and
 * overlay, and fills them from the post. It then fades the text and overlay by the slide offset
 * handed to applySlideOffset.
 */
package io.elvizo.core.views.themes.curved;

import android.graphics.drawable.GradientDrawable;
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

public class CurvedPostHeader extends DetailFragment {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.overlay)
    View overlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.post_header_6, container, false);
        // The fields are bound here, so they are non-null from onViewCreated until unbinding.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // post must already be set when the view is created.
        date.setText(CommonUtils.formatTimestamp(getActivity(), post.time));
        title.setText(post.title);

        date.setTypeface(FontManager.nunitoLight);
        title.setTypeface(FontManager.nunitoLight);

        // The date's background must be a GradientDrawable in the layout. mutate keeps the palette
        // colour from spreading to other views that share that drawable.
        GradientDrawable bgShape = (GradientDrawable) (date.getBackground()).mutate();
        bgShape.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        date.setBackground(bgShape);

        if (post.getThumbnail() != null) Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
    }

    @Override
    public final void applySlideOffset(float slideOffset) {
        // Does nothing unless isAdded() holds, so the bound views are touched only then.
        if (!isAdded()) return;

        // slideOffset is used directly as alpha, so 0 hides, 1 shows fully and 0.5 is half
        // transparent. The background image is not faded.
        title.setAlpha(slideOffset);
        date.setAlpha(slideOffset);
        overlay.setAlpha(slideOffset);
    }
}
