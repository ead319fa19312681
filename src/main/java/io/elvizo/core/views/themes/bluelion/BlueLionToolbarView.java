/*
 * Theme toolbar whose look is driven by the inherited mode field. The constructor inflates and
 * binds the layout, installs an enlarged white drawer arrow as the menu icon and adds a header
 * image view placed by app settings. It also wires the keyboard search action to searchListener.
 * refresh() resets button state and then shows the title, search field, header image or share
 * button for the current mode. attachList adjusts alpha, offset and tint from the scroll amount
 * dy. showSearch animates the drawer arrow, and setTitle updates the title and, in post-count
 * mode, the detail line.
 */
package io.elvizo.core.views.themes.bluelion;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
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
import io.elvizo.core.api.App.DeviceInfo;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import io.elvizo.core.views.themes.generic.ActionBarView;

public class BlueLionToolbarView extends ActionBarView {
    @BindView(R.id.menu_button)
    protected ImageView menuButton;
    @BindView(R.id.right_button)
    protected ImageView rightButton;
    @BindView(R.id.toolbar_root)
    protected RelativeLayout rootContainer;
    @BindView(R.id.search_text)
    protected EditText searchText;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.detail)
    protected TextView detail;
    @BindView(R.id.title_container)
    protected LinearLayout titleContainer;
    @BindView(R.id.search_container)
    protected RelativeLayout searchContainer;
    protected ImageView headerImage;
    protected DrawerArrowDrawable drawerArrow;

    public BlueLionToolbarView(MainActivity mainActivity) {
        super(mainActivity);
        inflate(getContext(), R.layout.view_toolbar_2, this);
        ButterKnife.bind(this);
        drawerArrow = new DrawerArrowDrawable(mainActivity);
        // 0xFFFFFFFF is opaque white in ARGB.
        drawerArrow.setColor(0xFFFFFFFF);
        // Scale the drawer arrow up by 30%
        drawerArrow.setBarLength(drawerArrow.getBarLength() * 1.3f);
        drawerArrow.setBarThickness(drawerArrow.getPaint().getStrokeWidth() * 1.3f);
        drawerArrow.setGapSize(drawerArrow.getGapSize() * 1.3f);
        drawerArrow.setArrowHeadLength(drawerArrow.getArrowHeadLength() * 1.3f);
        // Clicks go to this view's inherited onClick handling.
        menuButton.setOnClickListener(this);
        menuButton.setImageDrawable(drawerArrow);
        headerImage = new ImageView(getContext());
        addView(headerImage);
        // addView gave headerImage default params generated by this view, and the cast only
        // succeeds when those are RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        // Right alignment also sets FIT_END so the image hugs the right edge; otherwise it is
        // centered with the default scale type.
        if (AppCache.appInfo.settings.postsHeaderAlignRight) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            headerImage.setScaleType(ImageView.ScaleType.FIT_END);
        } else
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Aligned to both top and bottom, the image spans the toolbar height minus the 10dp top
        // and bottom margins; the 20dp right margin keeps it off the edge.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.rightMargin = CommonUtils.dpToPx(getContext(), 20);
        layoutParams.topMargin = layoutParams.bottomMargin = CommonUtils.dpToPx(getContext(), 10);
        headerImage.setLayoutParams(layoutParams);
        title.setTypeface(FontManager.montserratBold);
        detail.setTypeface(FontManager.montserratRegular);
        // Only the search action is consumed, returning true. Any other action returns false so
        // the default editor handling still runs. The keyboard is hidden even when no
        // searchListener is set.
        searchText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(BlueLionToolbarView.this);
                if (searchListener != null)
                    searchListener.search(searchText.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    public void attachList(RecyclerView recyclerView, int dx, int dy) {
        // In STANDARD mode, negative dy fades the buttons in place and positive dy slides them up
        // by dy pixels at full alpha; zero resets both.
        if (mode == Mode.STANDARD) {
            if (dy < 0) {
                menuButton.setTranslationY(0);
                rightButton.setTranslationY(0);
                // Fade reaches zero at one eighth of the screen height. For example, with a height
                // of 1600 the divisor is 200, so dy = -100 gives alpha 1 - 0.5 = 0.5 and dy = -300
                // gives 0.
                menuButton.setAlpha(1 - Math.min(1, Math.abs(dy) / (DeviceInfo.screenHeight / 8 * 1f)));
                rightButton.setAlpha(1 - Math.min(1, Math.abs(dy) / (DeviceInfo.screenHeight / 8 * 1f)));
            } else if (dy > 0) {
                menuButton.setAlpha(1f);
                rightButton.setAlpha(1f);
                menuButton.setTranslationY(-dy);
                rightButton.setTranslationY(-dy);
            } else {
                menuButton.setAlpha(1f);
                rightButton.setAlpha(1f);
                menuButton.setTranslationY(0);
                rightButton.setTranslationY(0);
            }
        } else if (mode == Mode.POST && dy >= 0) {
            Drawable overlay = getResources().getDrawable(R.drawable.header_overlay).mutate();
            // Progress is clamped to 1 for alpha and tint. For example, dy = 250 gives 0.5, so
            // overlay alpha is (int)(0.5 * 205) = 102 and the buttons are tinted halfway from
            // white to black; dy of 500 or more gives alpha 205 and full black.
            float progress = dy / 500f;
            overlay.setAlpha((int) (Math.min(1, progress) * 205f));
            setBackground(overlay);
            setButtonColor(CommonUtils.blendColors(0xFFFFFFFF, 0xFF000000, Math.min(1f, progress)));
            rightButton.setColorFilter(CommonUtils.blendColors(0xFFFFFFFF, 0xFF000000, Math.min(1f, progress)));
        }
    }

    @Override
    public final boolean isSearchActive() {
        // True only for STANDARD, TRANSPARENT and POST; SEARCH, FIXED and FIXED_POSTCOUNT give
        // false.
        return mode == Mode.STANDARD || mode == Mode.TRANSPARENT || mode == Mode.POST;
    }

    @Override
    public final boolean isMenuOpen() {
        // Adds one condition to isSearchActive: the current page must not be an HTML page.
        return isSearchActive() && activity.currentPage.getPageType() != AppInfo.Page.PageType.HTML;
    }

    @Override
    public final void refresh() {
        // Animates the visibility and background changes made below; the transition API is only
        // called on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(this);
        }
        CommonUtils.hideKeyboard(this);
        // Undoes any fade or offset left by attachList and hides the share button and header
        // image, so each mode below shows only what it needs.
        menuButton.setAlpha(1f);
        menuButton.setTranslationY(0);
        rightButton.setAlpha(1f);
        rightButton.setTranslationY(0);
        rightButton.setVisibility(INVISIBLE);
        headerImage.setVisibility(INVISIBLE);
        switch (mode) {
            case STANDARD:
            case TRANSPARENT:
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                break;
            case SEARCH:
                // Each refresh into SEARCH starts with an empty query.
                searchText.setText("");
                setBackgroundColor(getResources().getColor(R.color.black_overlay));
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(VISIBLE);
                break;
            case FIXED_POSTCOUNT:
            case FIXED: {
                // The first color set entry colors the fixed toolbar.
                setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
                searchContainer.setVisibility(INVISIBLE);
                titleContainer.setVisibility(VISIBLE);
                if (mode == Mode.FIXED_POSTCOUNT) {
                    // setTextSize(float) takes scaled pixels.
                    title.setTextSize(18);
                    detail.setVisibility(VISIBLE);
                } else if (mode == Mode.FIXED) {
                    title.setTextSize(20);
                    detail.setVisibility(GONE);
                    requestLayout();
                }
                // When the page has a header image address, the image replaces the title
                // container.
                if (activity.currentPage.headerUrl != null) {
                    titleContainer.setVisibility(INVISIBLE);
                    headerImage.setVisibility(VISIBLE);
                    Glide.with(getContext())
                            .load(activity.currentPage.headerUrl)
                            .into(headerImage);
                }
                break;
            }
            case POST: {
                titleContainer.setVisibility(INVISIBLE);
                // The share button's visibility follows the app setting, and its click shares the
                // activity's currently opened post.
                rightButton.setVisibility(AppCache.appInfo.settings.postsSharebuttonHide ? INVISIBLE : VISIBLE);
                rightButton.setImageResource(R.drawable.ic_share_24dp);
                rightButton.setOnClickListener(this::onRightButtonClick);
                searchContainer.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                break;
            }
        }
    }

    private void onRightButtonClick(View v) {
        CommonUtils.sharePost(getContext(), activity.openedPost);
    }

    @Override
    public final void showSearch() {
        // On DrawerArrowDrawable, progress 1 draws the back arrow and 0 the hamburger; the choice
        // follows whether the activity can go back.
        if (activity.canGoBack()) {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 1).start();
        } else
            ObjectAnimator.ofFloat(drawerArrow, "progress", 0).start();

    }

    /**
     * Tints the menu button with the given color through a color filter; POST-mode scrolling
     * passes the blended white-to-black value.
     */
    @Override
    public void setButtonColor(int color) {
        if (color == 0xFFFFFFFF) {
            menuButton.setColorFilter(0xFFFFFFFF);
        }
        menuButton.setColorFilter(color);
    }

    @Override
    public final void setTitle(String title, int postCount) {
        this.title.setText(title);
        // Outside FIXED_POSTCOUNT only the title changes and the detail text keeps its earlier
        // value; the count fills the postcount string resource.
        if (mode == Mode.FIXED_POSTCOUNT)
            detail.setText(activity.getString(R.string.postcount, postCount));
    }
}
