/*
 * Post detail header that shows the title, a date pill and the thumbnail. onCreateView inflates
 * and binds the layout. onViewCreated fills it from the inherited post field. applySlideOffset
 * fades the text and the overlay as the inherited slide offset changes, and does nothing before
 * the views are ready.
 */
package io.elvizo.core.views.themes.redeagle;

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

import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.a8230.R;

public class RedEaglePostHeader extends DetailFragment {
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
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    View view = inflater.inflate(R.layout.post_header_4, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
    title.setText(post.title);

    date.setTypeface(FontManager.nunitoLight);
    title.setTypeface(FontManager.nunitoLight);

    // Tints the pill from the layout with colour index 0. mutate() keeps the change local, and the
    // cast requires a GradientDrawable background.
    GradientDrawable shape = (GradientDrawable) date.getBackground().mutate();
    shape.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
    date.setBackground(shape);

    // With no thumbnail, background keeps whatever the layout gives it.
    if (post.getThumbnail() != null) {
      Glide.with(getContext())
          .load(post.getThumbnail().url)
          .into(background);
    }
  }

  @Override
  public final void applySlideOffset(float slideOffset) {
    // Slide offsets can arrive before the views are bound; those calls are skipped.
    if (!isViewReady()) {
      return;
    }

    title.setAlpha(slideOffset);
    date.setAlpha(slideOffset);
    // The overlay trails the text by 0.1: offset 0.5 gives 0.4, and offset 0.05 gives −0.05.
    overlay.setAlpha(slideOffset - 0.1f);
  }
}
