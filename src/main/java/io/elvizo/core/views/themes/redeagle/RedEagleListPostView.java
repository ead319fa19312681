/*
 * Shows one post as a list row, either as a picture row or as a coloured block with a large date.
 * The constructor inflates the layout, binds the views, hides the date if settings ask for it, and
 * sets fonts and triangle sizes. bindView fills the row from the inherited post and position
 * fields and returns true only when the post has a thumbnail. For a thumbnail, Glide loads the
 * image into background. After the image is ready and laid out, a scroll listener rebuilds the
 * image matrix on each scroll, using computeAbsoluteTop to shift the picture as the row moves down
 * the screen.
 */
package io.elvizo.core.views.themes.redeagle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.generic.PostView;
import io.elvizo.a8230.R;

public class RedEagleListPostView extends PostView {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.date)
  TextView date;
  @BindView(R.id.background_alternative)
  TextView bgText;
  @BindView(R.id.background)
  ImageView background;
  @BindView(R.id.blend_view)
  ViewGroup blend;
  @BindView(R.id.triangleBottom)
  TriangleView triangleViewBottom;
  @BindView(R.id.triangleTop)
  TriangleView triangleViewTop;

  /** The row's one parallax listener; each image load replaces the last. */
  private ViewTreeObserver.OnScrollChangedListener parallaxListener;

  public RedEagleListPostView(Context context) {
    super(context);

    // Inflation must come before ButterKnife.bind, because bind looks the views up by id inside
    // this view's children.
    View.inflate(getContext(), R.layout.post_list_item_4, this);
    ButterKnife.bind(this);

    // Only the initial state is set here; bindView sets the date visibility again on every bind,
    // because recycled rows may have hidden it.
    if (AppCache.appInfo.settings.postsListDateHide) {
      date.setVisibility(View.GONE);
    }

    triangleViewBottom.setColor(Color.WHITE);
    triangleViewTop.setColor(Color.WHITE);

    // Both triangles are 3% of the screen height, so a 2000 px screen gives 60 px.
    triangleViewTop.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 3.0f);
    triangleViewBottom.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 3.0f);

    title.setTypeface(FontManager.ralewayLight);
    date.setTypeface(FontManager.ralewaySemiBold);
    bgText.setTypeface(FontManager.ralewayLight);

    // The inherited container field points at the blend group rather than at the whole row.
    container = blend;
  }

  @Override
  public final boolean bindView() {
    // Reads the inherited post and position fields, so both must be set before each call.
    title.setText(post.title);

    date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
    // The large date uses the pattern "dd. MMM", so the 5th of March shows as the day, a dot and
    // the short month name.
    bgText.setText(CommonUtils.formatDate(post.time, "dd. MMM"));

    GradientDrawable shape = new GradientDrawable();
    // The date pill takes colour index 1 of the colour set. A 1000 px corner radius rounds both
    // ends fully for any normal text height.
    shape.setColor(AppCache.appInfo.design.colorset.colors.get(1).getColor());
    shape.setCornerRadius(1000f);
    date.setBackground(shape);

    // Casts the context to MainActivity, which throws ClassCastException for any other host. Only
    // the first row of a topic page hides the top triangle; every other row shows it again.
    if (position == 0 && ((MainActivity) getContext()).currentPage.getPageType() == AppInfo.Page.PageType.TOPIC_PAGE) {
      triangleViewTop.setVisibility(INVISIBLE);
    } else {
      triangleViewTop.setVisibility(VISIBLE);
    }

    if (post.getThumbnail() != null) {
      RequestBuilder<Drawable> request = Glide.with(getContext()).load(post.getThumbnail().url);
      request.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              // Returning false lets Glide handle the failure on the target as usual.
              return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              // The matrix needs both the drawable and the laid-out size of background, so the
              // setup waits for the next global layout pass.
              background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                  // The listener removes itself so it runs once per load. The previous scroll
                  // listener is dropped first, so repeated binds of a recycled row do not stack
                  // listeners.
                  background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  background.getViewTreeObserver().removeOnScrollChangedListener(parallaxListener);
                  parallaxListener = () -> updateImageMatrix();
                  background.getViewTreeObserver().addOnScrollChangedListener(parallaxListener);
                }

                // Shifts the scaled image with the view's position on screen for a parallax effect
                private void updateImageMatrix() {
                  try {
                    // Fraction of the screen above the view: a top of 500 px on a 2000 px screen
                    // gives 0.25.
                    float parallaxFraction = ((float) computeAbsoluteTop(background) / (float) App.DeviceInfo.screenHeight);

                    Matrix matrix = new Matrix();

                    // Fits the image to the view width, then enlarges it by 10%: a 1000 px view
                    // and an 800 px image give 1.25 × 1.1 = 1.375.
                    float initialScale = 1.1f * (1f * background.getWidth() / background.getDrawable().getIntrinsicWidth());
                    float overflowInitial;

                    // The vertical slack is the smaller of 50dp and the scaled image height minus
                    // the view height. Example: 600 px × 1.375 = 825 px against a 660 px view
                    // leaves 165 px; at density 2, 50dp is 100 px, so the slack is 100.
                    if (CommonUtils.dpToPx(getContext(), 50) < background.getDrawable().getIntrinsicHeight() * initialScale - background.getHeight()) {
                      overflowInitial = CommonUtils.dpToPx(getContext(), 50);
                    } else {
                      overflowInitial = background.getDrawable().getIntrinsicHeight() * initialScale - background.getHeight();
                    }

                    // With slack 100 and fraction 0.25, the offset is 25, so the image is
                    // translated by −75. As the row moves down the screen, the image moves down
                    // with it.
                    float addOffset = parallaxFraction * overflowInitial;

                    matrix.postScale(initialScale, initialScale);
                    matrix.postTranslate(0, -overflowInitial + addOffset);

                    background.setImageMatrix(matrix);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              });

              // Returning false lets Glide still set the drawable on background.
              return false;
            }
          });
      // Starts the load; the listener above runs when it finishes or fails.
      request.into(background);

      // A recycled row that had no picture shows the date again, and not the large one.
      bgText.setVisibility(View.GONE);
      // A recycled row that was bound without a picture had its date hidden, so visibility follows
      // the setting again here.
      date.setVisibility(AppCache.appInfo.settings.postsListDateHide ? View.GONE : View.VISIBLE);
      // Picture rows are 33% of the screen height, so a 2000 px screen gives 660 px.
      background.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 33.0f);
      return true;
    } else {
      // With no thumbnail, a 55dp square filled with colour index 0 is centre-cropped to fill a
      // row 18% of the screen high. The large date is shown instead of the pill, and false tells
      // the caller that no picture was set.
      Bitmap bitmap = Bitmap.createBitmap(CommonUtils.dpToPx(getContext(), 55), CommonUtils.dpToPx(getContext(), 55), Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
      background.setImageBitmap(bitmap);
      background.setScaleType(ImageView.ScaleType.CENTER_CROP);
      background.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 18.0f);
      bgText.setVisibility(View.VISIBLE);
      date.setVisibility(View.GONE);
      return false;
    }
  }

  // Sums the top offsets of the view and its parents up to the root view
  final int computeAbsoluteTop(View element) {
    if (element.getParent() == element.getRootView()) {
      return element.getTop();
    }

    return element.getTop() + computeAbsoluteTop((View) element.getParent());
  }
}
