/*
 * Toolbar for the RedEagle theme that rearranges its children whenever the activity's mode or page
 * changes. The constructor inflates its own layout, binds fields with ButterKnife, and takes the
 * triangle overlay and menu button from the activity. It also builds an enlarged drawer-arrow
 * icon, adds a header image view, and wires the keyboard search action. refresh resets the views
 * and then shows what the current mode and page type need. attachList reacts to scroll deltas, and
 * onClick either goes back or drives the page list. The menuOpen flag, set by setMenuOpen, is read
 * by onClick.
 */
package io.elvizo.core.views.themes.redeagle;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.generic.ActionBarView;

public class RedEagleToolbarView extends ActionBarView {

    @BindView(R.id.right_button)
    protected ImageView rightButton;

    @BindView(R.id.toolbar_root)
    protected RelativeLayout rootContainer;
    @BindView(R.id.search_container)
    protected RelativeLayout searchContainer;
    @BindView(R.id.title_container)
    protected LinearLayout titleContainer;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.detail)
    protected TextView detail;
    @BindView(R.id.search_text)
    protected EditText searchText;
    /**
     * This view is looked up on the activity in the constructor rather than bound, so it can sit
     * outside this toolbar's layout.
     */
    protected TriangleView triangleOverlay;

    protected ImageView menuButton;
    protected DrawerArrowDrawable drawerArrow;
    /**
     * Written only by setMenuOpen; onClick reads it to choose between refreshing and clearing the
     * page list.
     */
    private boolean menuOpen = false;
  protected ImageView headerImage;

    public RedEagleToolbarView(MainActivity activity) {
        super(activity);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // searches this hierarchy and throws for missing required views.
        inflate(getContext(), R.layout.view_toolbar_4, this);
        ButterKnife.bind(this);

        triangleOverlay = activity.findViewById(R.id.triangleOverlay);
        // The menu button lives in the activity's hierarchy, but its clicks are handled by this
        // view's onClick.
        menuButton = this.activity.findViewById(R.id.menu_button);
        drawerArrow = new DrawerArrowDrawable(activity);
        drawerArrow.setColor(Color.BLACK);
        // enlarge the drawer arrow by 30%
        drawerArrow.setArrowShaftLength(drawerArrow.getArrowShaftLength() * 1.3f);
        drawerArrow.setBarThickness(drawerArrow.getPaint().getStrokeWidth() * 1.3f);
        drawerArrow.setArrowHeadLength(drawerArrow.getArrowHeadLength() * 1.3f);
        drawerArrow.setBarLength(drawerArrow.getBarLength() * 1.3f);
        menuButton.setOnClickListener(this);
        menuButton.setImageDrawable(drawerArrow);

      // Layout params are read only after addView, because the image gets them when it is added;
      // the cast requires this toolbar to hand out RelativeLayout params.
      headerImage = new ImageView(getContext());
      addView(headerImage);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
      // Both branches make the image full width and full height with 10dp top and bottom margins
      // and a 20dp right margin; right alignment uses FIT_END so the picture sits at the right
      // edge of that box.
      if(AppCache.appInfo.settings.postsHeaderAlignRight){
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerImage.setScaleType(ImageView.ScaleType.FIT_END);
      }
      else layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.rightMargin = CommonUtils.dpToPx(getContext(), 20);
      layoutParams.topMargin =layoutParams.bottomMargin= CommonUtils.dpToPx(getContext(), 10);
      headerImage.setLayoutParams(layoutParams);

        title.setTypeface(FontManager.openSansBold);
        detail.setTypeface(FontManager.nunitoLight);
        // mutate keeps the colour change from affecting other views that share this background
        // drawable; the cast requires the title background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) title.getBackground().mutate();
        drawable.setColor(getResources().getColor(R.color.curved_title));
        title.setBackground(drawable);

        // The keyboard is hidden even without a listener; returning false for other actions leaves
        // them to default handling.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(RedEagleToolbarView.this);

                if (searchListener != null) {
                    searchListener.search(searchText.getText().toString());
                }

                return true;
            } else return false;
        });
    }

    @Override
    public final void refresh() {
        // TransitionManager needs API 19, so on older devices the changes below apply without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(this);
        }

        // Every mode starts from the same reset state, so the switch only has to show what that
        // mode needs.
        CommonUtils.hideKeyboard(this);
        menuButton.setAlpha(1f);
        menuButton.setTranslationY(0f);
        rightButton.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.INVISIBLE);

        switch (mode) {
          // POST has no break and falls into STANDARD/TRANSPARENT, which hides the title, search
          // and triangle overlay again; the share button stays visible.
          case POST: {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(R.drawable.ic_share_24dp);
                rightButton.setOnClickListener(RedEagleToolbarView.this::onShareClick);
            triangleOverlay.setVisibility(View.VISIBLE);
          }
            case STANDARD:
            case TRANSPARENT:
              titleContainer.setVisibility(View.INVISIBLE);
              searchContainer.setVisibility(View.INVISIBLE);
                setBackgroundColor(0x00000000);
                triangleOverlay.setVisibility(View.INVISIBLE);
                break;
            case FIXED:
            case FIXED_POSTCOUNT:

              // The title is shown with its detail line gone, also in FIXED_POSTCOUNT; a non-null
              // headerUrl swaps the title for the header image loaded by Glide.
              setBackgroundColor(getResources().getColor(R.color.redeagle_header));
              searchContainer.setVisibility(View.INVISIBLE);
              titleContainer.setVisibility(View.VISIBLE);
              detail.setVisibility(View.GONE);
              triangleOverlay.setVisibility(View.VISIBLE);
              if(activity.currentPage.headerUrl!=null) {
                titleContainer.setVisibility(View.INVISIBLE);
                headerImage.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(activity.currentPage.headerUrl).into(headerImage);
              }
              break;
            case SEARCH: {

                // The previous query is cleared each time search mode is entered.
                searchText.setText("");
                setBackgroundColor(getResources().getColor(R.color.black_overlay));
                titleContainer.setVisibility(View.INVISIBLE);
                searchContainer.setVisibility(View.VISIBLE);
                triangleOverlay.setVisibility(View.INVISIBLE);
            }
            break;
        }

        // filter and settings pages get extra space below the toolbar
        if (activity.currentPage.getPageType() == AppInfo.Page.PageType.FILTER || activity.currentPage.getPageType() == AppInfo.Page.PageType.SETTINGS) {
            // The parent must be a FrameLayout whose params are RelativeLayout params; the 25dp
            // bottom margin is matched by a -25dp top margin that pulls the triangle up by the
            // same amount.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((FrameLayout) this.getParent()).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(getContext(), 25));

            layoutParams = (RelativeLayout.LayoutParams) triangleOverlay.getLayoutParams();
            layoutParams.setMargins(0, CommonUtils.dpToPx(getContext(), -25), 0, 0);
        } else {
            // Resetting both margins to zero undoes the filter/settings spacing when another page
            // type is shown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((FrameLayout) this.getParent()).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);

            layoutParams = (RelativeLayout.LayoutParams) triangleOverlay.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Colour requests are ignored in this theme.
     */
    @Override
    public void setButtonColor(int color) {

    }

    @Override
    public void onClick(View v) {
        // Back navigation takes priority; the page list is only refreshed or cleared when there is
        // nothing to go back to.
        if (activity.canGoBack()) {
            activity.goBack();
        } else {
            CommonUtils.hideKeyboard(activity.toolbarContainer);
            CommonUtils.hideKeyboard(activity.contentHost);

            if (!menuOpen) {
                activity.pageList.refresh();
            } else {
                activity.pageList.clearItems();
            }
        }
    }

    @Override
    public final void showSearch() {
        // Animates the drawer arrow from its current progress to 1, the arrow shape, when going
        // back is possible, or to 0, the three-bar shape, otherwise.
        if (activity.canGoBack()) {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 1f).start();
        } else {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 0.0f).start();
        }
    }

  public final void setMenuOpen(boolean open) {
    menuOpen = open;

    // The close icon is scaled to 1.3, and the drawer arrow returns at scale 1.
    if (menuOpen) {
      menuButton.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_black));
      menuButton.setScaleX(1.3f);
      menuButton.setScaleY(1.3f);
    } else {
      menuButton.setImageDrawable(drawerArrow);
      menuButton.setScaleX(1f);
      menuButton.setScaleY(1f);
    }
  }

  @Override
  public final boolean isMenuOpen() {
    return false;
  }

  @Override
    public final boolean isSearchActive() {
        // False in the FIXED, FIXED_POSTCOUNT and SEARCH modes.
        return mode == Mode.STANDARD || mode == Mode.TRANSPARENT || mode == Mode.POST;
    }

    /**
     * In STANDARD mode, scrolling up fades the menu button. It is fully transparent once |dy|
     * reaches screenHeight / 8, so with a height of 1600 and dy = -100 the alpha is 0.5. Scrolling
     * down moves it up by dy pixels.
     */
    @Override
    public final void attachList(RecyclerView list, int dx, int dy) {
        if (this.mode == Mode.STANDARD) {

            if ((dy < 0)) { //scrolling up
                menuButton.setTranslationY(0f);

                // screenHeight / 8 is integer division before the float conversion, so a height of
                // 1605 gives 200.
                menuButton.setAlpha(1f - Math.min(1f, Math.abs(dy) / (App.DeviceInfo.screenHeight / 8 * 1f)));

            } else if ((dy > 0)) { //scrolling down
                menuButton.setAlpha(1f);

                // Each call sets the offset from that call's dy rather than adding to it, and the
                // offset is not clamped: dy = 40 moves the button 40px up.
                menuButton.setTranslationY(-dy);

            } else {
                menuButton.setAlpha(1f);
                menuButton.setTranslationY(0f);

            }
        } else if (this.mode == Mode.POST) {
            // Negative dy leaves the last background. With dy = 250 the fraction is 0.5 and the
            // overlay alpha is (int) 102.5 = 102; from dy = 500 on it stays at 205. The same
            // capped fraction is passed to blendColors with white and black.
            if (dy >= 0) {
                // A fresh mutated copy is made on each call, so the shared resource drawable is
                // never changed.
                Drawable overlay = getResources().getDrawable(R.drawable.header_overlay).mutate();
                float alpha = dy / 500f;
                overlay.setAlpha((int) (205f * Math.min(1f, alpha)));
                this.setBackground(overlay);
                rightButton.setColorFilter(CommonUtils.blendColors(Color.WHITE, Color.BLACK, Math.min(1f, alpha)));
            }
        }
    }


    private void onShareClick(View View) {
        // Shares whatever post the activity currently has open.
        CommonUtils.sharePost(getContext(), activity.openedPost);
    }

    @Override
    public final void setTitle(String newTitle, int count) {
        title.setText(newTitle);
        // The count is used only in FIXED_POSTCOUNT; in other modes only the title changes.
        if (mode == Mode.FIXED_POSTCOUNT) {
            detail.setText(activity.getString(R.string.postcount, count));
        }
    }
}
