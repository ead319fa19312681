/*
 * Page menu that swings in and out instead of sliding as a drawer. The constructor takes the dim
 * and background overlays from the activity and treats its root container as a DrawerLayout.
 * initViews builds one tagged item per page, with the list rotated 90° out of sight. applyTheme
 * locks the drawer closed and hides the menu. refresh opens the menu and clearItems closes it;
 * both run a 500 ms animator over −4…100 that turns the list and the background overlay together.
 * The expanded flag makes each call a no-op when the menu is already in that state, and is passed
 * to the toolbar.
 */
package io.elvizo.core.views.themes.redeagle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.a8230.R;

import java.util.List;

public class RedEagleMenuView extends PageMenuView {
  protected FrameLayout dimOverlay;
  protected RedEagleMenuBackground backgroundOverlay;
  @BindView(R.id.page_list)
  LinearLayout pageList;
  @BindView(R.id.rootView)
  RelativeLayout rootView;
  public DrawerLayout drawerLayout;
  /**
   * Set to true by refresh and to false by clearItems. The animation callbacks read it to decide
   * whether to keep going or hide the menu.
   */
  private boolean expanded = false;

  private Matrix matrix = new Matrix();

  public RedEagleMenuView(MainActivity activity, List<AppInfo.Page> pages) {
    super(activity, pages);

    dimOverlay = activity.findViewById(R.id.dimOverlay);
    backgroundOverlay = activity.findViewById(R.id.backgroundOverlay);
    // The cast throws if the activity's root container is not a DrawerLayout.
    drawerLayout = (DrawerLayout) this.activity.rootContainer;
  }

  @Override
  public final void initViews() {
    View.inflate(getContext(), R.layout.menu_view_4, this);
    ButterKnife.bind(this);

    // The pivot is at the horizontal centre, 600 px above the top, so a 90° rotation swings the
    // list out of view; opening brings it back to 0°.
    rootView.setPivotX(App.DeviceInfo.screenWidth * 0.5f);
    rootView.setPivotY(-600);
    rootView.setRotation(90);

    setBackgroundColor(Color.TRANSPARENT);
    pageList.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_BACKGROUND));

    View menuItem = getMenuItem();
    menuItem.setTag(null);

    // Items come from AppCache.appInfo.pages. Each item is tagged with its page so that
    // updateSelection and the inherited click handling can find it.
    for (AppInfo.Page page : AppCache.appInfo.pages) {
      menuItem = getMenuItem();
      menuItem.setTag(page);

      TextView textView = menuItem.findViewById(R.id.page_title);

      // A main page with a non-empty header URL shows its image instead of a title; its text is
      // set to empty.
      if (page.getPageType() == AppInfo.Page.PageType.MAIN_PAGE && page.headerUrl != null && !page.headerUrl.isEmpty()) {
        ImageView icon = menuItem.findViewById(R.id.app_icon);
        icon.setVisibility(VISIBLE);
        Glide.with(getContext())
            .load(page.headerUrl)
            .into(icon);
        textView.setText("");
      } else {
        textView.setText(page.title);
        textView.setTypeface(FontManager.openSansRegular);
      }

      menuItem.setOnClickListener(this);
      pageList.addView(menuItem);
    }

    updateSelection();
  }

  @Override
  public final void updateSelection() {
    for (int i = 0; i < pageList.getChildCount(); i++) {
      View child = pageList.getChildAt(i);
      TextView textView = child.findViewById(R.id.page_title);
      // Every child is expected to carry a page tag; a null tag or page id throws here.
      AppInfo.Page page = (AppInfo.Page) child.getTag();
      if (page.id.equals(activity.currentPage.id)) {
        textView.setTextColor(Color.WHITE);

        // mutate() gives this item its own drawable state, so the tint does not spread to other
        // views sharing the resource. The cast requires the layout background to be a
        // GradientDrawable.
        GradientDrawable shape = (GradientDrawable) textView.getBackground().mutate();
        shape.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        textView.setBackground(shape);
      } else {
        textView.setTextColor(Color.BLACK);
        GradientDrawable shape = (GradientDrawable) textView.getBackground().mutate();
        shape.setColor(Color.WHITE);
        textView.setBackground(shape);
      }
    }
  }

  @Override
  public View getMenuItem() {
    // A null root means no parent layout params apply at inflation; pageList.addView supplies its
    // defaults.
    return ((LayoutInflater) getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_item_6, null);
  }

  @Override
  public final void applyTheme() {
    // The drawer is locked closed with a transparent scrim, so the menu only appears through
    // refresh's own animation.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

    // Stays gone until refresh makes it visible.
    setVisibility(GONE);
  }

  @Override
  public final void refresh() {
    // A second open while expanded is ignored, so no second animator starts.
    if (expanded) return;
    expanded = true;

    dimOverlay.animate().alpha(1f).setDuration(400).start();

    setVisibility(VISIBLE);

    // At value v, the list rotation is 90 − 0.9v: −4 gives 93.6° and 100 gives 0°. The background
    // receives v / 100, from −0.04 to 1.
    ValueAnimator animator = ValueAnimator.ofFloat(-4, 100);
    animator.setDuration(500);
    animator.setInterpolator(new AccelerateInterpolator());
    animator.addUpdateListener(this::onOpenAnimationUpdate);
    animator.start();

    ((RedEagleToolbarView) activity.toolbar).setMenuOpen(expanded);
  }

  private void onOpenAnimationUpdate(ValueAnimator valueAnimator) {
    float value = (float) valueAnimator.getAnimatedValue();

    // The background and the list are driven from the same value, so they stay in step on every
    // frame.
    backgroundOverlay.setRotationProgress(value / 100.0f);
    backgroundOverlay.requestLayout();

    rootView.setRotation(90.0f - (value / 100.0f) * 90.0f);
    rootView.requestLayout();
  }

  @Override
  public final void clearItems() {
    // A close while already closed is ignored.
    if (!expanded) return;
    expanded = false;

    dimOverlay.animate().alpha(0f).setDuration(400).start();

    // The reverse run, from 100 to −4, brings the list back from 0° to 93.6°.
    ValueAnimator animator = ValueAnimator.ofFloat(100, -4);
    animator.setDuration(500);
    animator.setInterpolator(new AccelerateInterpolator());
    animator.addUpdateListener(this::onCloseAnimationUpdate);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // A menu opened again meanwhile stays.
        if (!expanded) RedEagleMenuView.this.setVisibility(GONE);
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });
    animator.start();

    ((RedEagleToolbarView) activity.toolbar).setMenuOpen(expanded);
  }

  private void onCloseAnimationUpdate(ValueAnimator valueAnimator) {
    // Opened again meanwhile: the opening animation takes over.
    if (expanded) {
      valueAnimator.cancel();
      return;
    }
    // Uses the same mapping as opening, so closing retraces the opening path frame by frame.
    float value = (float) valueAnimator.getAnimatedValue();
    backgroundOverlay.setRotationProgress(value / 100.0f);
    backgroundOverlay.requestLayout();

    rootView.setRotation(90.0f - (value / 100.0f) * 90.0f);
    rootView.requestLayout();
  }
}
