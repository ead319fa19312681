/*
 * One slide that shows a post's title, a date pill, the thumbnail and a white bottom triangle.
 * onCreateView inflates and binds the layout and marks the slide as clickable. onViewCreated then
 * fills the views from the inherited post field. Slide offsets have no effect on this view.
 */
package io.elvizo.core.views.themes.redeagle;

import android.graphics.Color;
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

import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.a8230.R;

public class RedEagleSliderFragment extends DetailFragment {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.date)
  TextView date;
  @BindView(R.id.background)
  ImageView background;
  @BindView(R.id.triangleBottom)
  TriangleView triangleViewBottom;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.post_slider_4, container, false);
    ButterKnife.bind(this, view);
    // Sets the inherited clickable flag before the view is handed to the framework.
    clickable = true;
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    triangleViewBottom.setColor(Color.WHITE);
    // The triangle is 3% of the screen height, the same as in the list rows.
    triangleViewBottom.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 3.0f);

    date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
    title.setText(post.title);

    date.setTypeface(FontManager.ralewaySemiBold);
    title.setTypeface(FontManager.ralewayLight);

    GradientDrawable shape = new GradientDrawable();
    // Unlike the list row's pill, this pill takes colour index 0. A 1000 px radius rounds both
    // ends fully.
    shape.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
    shape.setCornerRadius(1000f);
    date.setBackground(shape);

    // With no thumbnail, background is left as the layout defines it.
    if (post.getThumbnail() != null) {
      Glide.with(getContext())
          .load(post.getThumbnail().url)
          .into(background);
    }
  }

  /**
   * Does nothing, so the slide stays unchanged while the detail view moves.
   */
  @Override
  public final void applySlideOffset(float slideOffset) {
  }
}
