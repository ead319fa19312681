/*
 * Implements the curved theme's toolbar. It inflates its own layout and binds child views. It also
 * reaches into the activity for the circles and the menu button it controls. The inherited mode
 * drives its look: refresh sets up the title, search field, header image and share button for the
 * current mode. attachList reacts to list scrolling by fading or shifting the menu button, or in
 * post mode by darkening the background. Clicks on the circle or the menu button either go back or
 * show or clear the page list, depending on the state passed to setMenuOpen.
 */
package io.elvizo.core.views.themes.curved;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.Circle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import io.elvizo.core.views.themes.generic.ActionBarView;

public class CurvedToolbarView extends ActionBarView {
    @BindView(R.id.right_button)
    protected ImageView rightButton;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.detail)
    protected TextView detail;
    @BindView(R.id.title_container)
    protected LinearLayout titleContainer;
    @BindView(R.id.search_container)
    protected RelativeLayout searchContainer;
    @BindView(R.id.toolbar_root)
    protected RelativeLayout rootContainer;
    @BindView(R.id.search_text)
    protected EditText searchText;

    /**
     * These two circles and the menu button come from the activity's layout, not from this view,
     * so the activity must already contain them when the toolbar is built.
     */
    protected Circle mainCircle;
    protected Circle overlayCircle;
    protected ImageView menuButton;
    protected DrawerArrowDrawable drawerArrow;
    protected ImageView headerImage;

    /**
     * Set only through setMenuOpen; onClick reads it to choose between refreshing and clearing the
     * page list.
     */
    private boolean menuOpen = false;

    public CurvedToolbarView(MainActivity activity) {
        super(activity);

        inflate(getContext(), R.layout.view_toolbar_6, this);

        // Binding must follow inflate so the annotated ids exist in this view's hierarchy.
        ButterKnife.bind(this);

        mainCircle = this.activity.findViewById(R.id.circle_main);
        // Uses the first entry of the configured color set; an empty set makes get(0) throw here.
        mainCircle.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        mainCircle.setOnClickListener(this);

        overlayCircle = this.activity.findViewById(R.id.circle_overlay);
        overlayCircle.setColor(Color.WHITE);

        menuButton = this.activity.findViewById(R.id.menu_button);
        drawerArrow = new DrawerArrowDrawable(activity);
        drawerArrow.setColor(Color.WHITE);

        // Every arrow dimension grows by the same factor of 1.3, so the icon keeps its
        // proportions; the thickness starts from the paint's current stroke width.
        drawerArrow.setBarLength(drawerArrow.getBarLength() * 1.3f);
        drawerArrow.setBarThickness(drawerArrow.getPaint().getStrokeWidth() * 1.3f);
        drawerArrow.setArrowHeadLength(drawerArrow.getArrowHeadLength() * 1.3f);
        drawerArrow.setArrowShaftLength(drawerArrow.getArrowShaftLength() * 1.3f);

        menuButton.setOnClickListener(this);
        menuButton.setImageDrawable(drawerArrow);

        // The header image is created in code and added before its params are read, because
        // addView is what gives it this layout's LayoutParams for the cast below.
        headerImage = new ImageView(getContext());
        addView(headerImage);

        LayoutParams layoutParams = (LayoutParams) headerImage.getLayoutParams();
        // Right alignment pins the image to the right edge and scales it toward its end; otherwise
        // it is centered.
        if (AppCache.appInfo.settings.postsHeaderAlignRight) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            headerImage.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            layoutParams.addRule(CENTER_IN_PARENT);
        }

        // Aligning to both top and bottom stretches the image to the toolbar height, minus the 10
        // dp margins.
        layoutParams.addRule(ALIGN_PARENT_TOP);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);

        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.rightMargin = CommonUtils.dpToPx(getContext(), 20);
        layoutParams.bottomMargin = layoutParams.topMargin = CommonUtils.dpToPx(getContext(), 10);

        headerImage.setLayoutParams(layoutParams);

        title.setTypeface(FontManager.openSansBold);
        detail.setTypeface(FontManager.nunitoLight);

        // mutate gives the title its own copy of the background, so recoloring it leaves other
        // users of the same drawable unchanged.
        GradientDrawable drawable = (GradientDrawable) title.getBackground().mutate();
        drawable.setColor(getResources().getColor(R.color.curved_title));

        title.setBackground(drawable);

        // Only the search action is consumed; returning false for other actions leaves them to the
        // default editor handling.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(CurvedToolbarView.this);

                if (searchListener != null) {
                    searchListener.search(searchText.getText().toString());
                }

                return true;
            }

            return false;
        });
    }

    @Override
    public final void attachList(RecyclerView list, int dx, int scrollDistance) {
        // In STANDARD mode, scrolling up fades the menu button. It is fully transparent after an
        // eighth of the screen height. For example, with a height of 1600 and a scroll of -100,
        // alpha is 1 - 100/200 = 0.5. Scrolling down moves the button up by the same distance
        // instead.
        if (mode == Mode.STANDARD) {
            // UP

            if (scrollDistance < 0) {
                menuButton.setTranslationY(0);
                // screenHeight / 8 is integer division before the float multiply, so a height of
                // 1605 still gives a threshold of 200.
                menuButton.setAlpha(1 - Math.min(1, Math.abs(scrollDistance) / (App.DeviceInfo.screenHeight / 8 * 1f)));
            } else if (scrollDistance > 0) {
                menuButton.setAlpha(1f);
                menuButton.setTranslationY(-scrollDistance);
            } else {
                menuButton.setAlpha(1f);
                menuButton.setTranslationY(0);
            }

        } else if (mode == Mode.POST) {
            // The overlay reaches alpha 205 at 500 pixels of scroll and stays there. At 250 pixels
            // the ratio is 0.5, so the alpha is 102 and the share icon tint is blended at the same
            // 0.5.
            if (scrollDistance >= 0) {
                // A fresh mutated copy is fetched on every scroll event so the alpha change does
                // not affect the shared resource drawable.
                Drawable overlayDrawable = getResources().getDrawable(R.drawable.header_overlay).mutate();
                overlayDrawable.setAlpha((int)(205 * Math.min(1, scrollDistance / 500f)));
                setBackground(overlayDrawable);

                rightButton.setColorFilter(CommonUtils.blendColors(Color.WHITE, Color.BLACK, Math.min(1, scrollDistance / 500f)));

            }
        }
    }

    @Override
    public final boolean isSearchActive() {
        // True only in the standard, transparent and post modes; search and both fixed modes
        // return false.
        return mode == Mode.STANDARD || mode == Mode.TRANSPARENT || mode == Mode.POST;
    }


    @Override
    public final void refresh() {
        // On API 19 and above, the visibility and background changes below animate; older devices
        // switch instantly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(this);
        }

        CommonUtils.hideKeyboard(this);

        // Undoes any fade or shift left by attachList and hides the share button and header image,
        // so each mode below shows only what it needs.
        menuButton.setAlpha(1f);
        menuButton.setTranslationY(0);

        rightButton.setVisibility(INVISIBLE);
        headerImage.setVisibility(INVISIBLE);

        switch (mode) {
            case SEARCH:
                // Each entry into search mode starts with an empty query.
                searchText.setText("");
                setBackgroundColor(getResources().getColor(R.color.black_overlay));
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(VISIBLE);
                break;
            case FIXED:
            case FIXED_POSTCOUNT:
                setBackgroundColor(getResources().getColor(R.color.curved_header));
                searchContainer.setVisibility(INVISIBLE);
                titleContainer.setVisibility(VISIBLE);
                detail.setVisibility(GONE);

                // When the page has a header image URL, the image replaces the title container and
                // Glide loads it.
                if (activity.currentPage.headerUrl != null) {
                    titleContainer.setVisibility(INVISIBLE);
                    headerImage.setVisibility(VISIBLE);
                    Glide.with(getContext())
                            .load(activity.currentPage.headerUrl)
                            .into(headerImage);
                }
                break;
            case POST:
                rightButton.setVisibility(AppCache.appInfo.settings.postsSharebuttonHide ? INVISIBLE : VISIBLE);
                rightButton.setImageResource(R.drawable.ic_share_24dp);
                rightButton.setOnClickListener(this::onShareClick);
            // POST has no break, so after setting up the share button it falls through to the
            // transparent setup it shares with STANDARD and TRANSPARENT.
            case STANDARD:
            case TRANSPARENT:
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void onShareClick(View v) {
        CommonUtils.sharePost(getContext(), activity.openedPost);
    }

    @Override
    public final void showSearch() {
        // Progress 1 turns the drawer icon into the back arrow when the activity can go back, and
        // progress 0 turns it into the bars otherwise.
        if (activity.canGoBack()) {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 1).start();
        } else {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 0).start();
        }
    }

    /**
     * Both the main circle and the menu button route here. Going back takes priority. Otherwise
     * keyboards are hidden, and the page list is refreshed when the menu is closed or cleared when
     * it is open. menuOpen itself is not changed here.
     */
    @Override
    public void onClick(View v) {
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

    public final void setMenuOpen(boolean isMenuOpen) {
        menuOpen = isMenuOpen;
        // When open, the close icon is shown at 1.3 scale; when closed, the drawer arrow returns
        // at normal scale.
        if (menuOpen) {
            menuButton.setImageDrawable(getResources().getDrawable(R.drawable.close_icon));
            menuButton.setScaleX(1.3f);
            menuButton.setScaleY(1.3f);
        } else {
            menuButton.setImageDrawable(drawerArrow);
            menuButton.setScaleX(1f);
            menuButton.setScaleY(1f);
        }
    }

    @Override
    public final void setTitle(String pageTitle, int count) {
        title.setText(pageTitle);

        // The count is used only in FIXED_POSTCOUNT mode; in every other mode only the title text
        // changes.
        if (mode == Mode.FIXED_POSTCOUNT) {
            detail.setText(activity.getString(R.string.postcount, count));
        }
    }

    @Override
    public final boolean isMenuOpen() {
        return false;
    }

    @Override
    public void setButtonColor(int color) {

    }
}
