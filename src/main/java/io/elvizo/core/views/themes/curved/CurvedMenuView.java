/*
 * The curved theme's page menu, which opens as a growing circle drawn from the overlay circle view
 * instead of as a sliding drawer. initViews builds one row per page and tags each with its Page;
 * updateSelection highlights the row for the activity's current page. refresh opens and clearItems
 * closes, each animating overlayCircle's size and scale over 500 ms while dispatchDraw clips the
 * menu to that circle, and both pass the new state to CurvedToolbarView. menuOpened guards both,
 * so repeated calls do nothing.
 */
package io.elvizo.core.views.themes.curved;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.elvizo.core.views.Circle;
import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

public class CurvedMenuView extends PageMenuView {
    @BindView(R.id.page_list)
    LinearLayout pageList;

    /**
     * True from the moment opening starts until clearItems starts closing.
     */
    private boolean menuOpened = false;
    /**
     * Reused on every draw instead of allocating a new matrix each frame.
     */
    private Matrix scaleMatrix = new Matrix();

    protected Circle mainCircle;
    protected Circle overlayCircle;
    public DrawerLayout drawerLayout;

    public CurvedMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity, pages);

        // Both circles must exist in the activity's layout, and rootContainer must be a
        // DrawerLayout, or the cast fails.
        mainCircle = this.activity.findViewById(R.id.circle_main);
        overlayCircle = this.activity.findViewById(R.id.circle_overlay);
        drawerLayout = (DrawerLayout) this.activity.rootContainer;
    }

    @Override
    public final void initViews() {
        View.inflate(getContext(), R.layout.menu_view_6, this);
        ButterKnife.bind(this);

        setBackgroundColor(Color.TRANSPARENT);
        pageList.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_BACKGROUND));
        getMenuItem().setTag(null);

        for (AppInfo.Page page : AppCache.appInfo.pages) {

            View menuItem = getMenuItem();
            menuItem.setTag(page);

            TextView label = menuItem.findViewById(R.id.page_title);

            // A main page with a header image shows that image in the row's icon and leaves the
            // label empty. The icon view is optional in the row layout, hence the null check.
            if (page.getPageType() == AppInfo.Page.PageType.MAIN_PAGE
                    && !(page.headerUrl == null || page.headerUrl.isEmpty())) {

                ImageView icon = menuItem.findViewById(R.id.app_icon);
                if (icon != null) {
                    icon.setVisibility(VISIBLE);
                    Glide.with(getContext()).load(page.headerUrl).into(icon);
                }

                label.setText("");

            } else {
                label.setText(page.title);
                label.setTypeface(FontManager.openSansRegular);
            }

            // Clicks go to this view, and each row's tag holds its Page.
            menuItem.setOnClickListener(this);
            pageList.addView(menuItem);
        }

        updateSelection();
    }

    @Override
    public final void updateSelection() {
        for (int i = 0; i < pageList.getChildCount(); i++) {
            View item = pageList.getChildAt(i);
            TextView title = item.findViewById(R.id.page_title);

            // Every row's tag must be a Page with a non-null id. The selected row gets white text
            // on the first palette colour and the others get black on white. mutate gives each row
            // its own drawable, so recolouring one does not recolour rows that share the
            // background resource.
            if (((AppInfo.Page) item.getTag()).id.equals(activity.currentPage.id)) {
                title.setTextColor(Color.WHITE);
                GradientDrawable bgShape = (GradientDrawable) title.getBackground().mutate();
                bgShape.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
                title.setBackground(bgShape);
            } else {
                title.setTextColor(Color.BLACK);
                GradientDrawable bgShape = (GradientDrawable) title.getBackground().mutate();
                bgShape.setColor(Color.WHITE);
                title.setBackground(bgShape);
            }
        }
    }

    @Override
    public View getMenuItem() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.menu_item_6, null);
    }

    @Override
    public final void applyTheme() {
        // The drawer is locked closed with a transparent scrim because this view's own animation
        // shows the menu. The view starts hidden until refresh.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        setVisibility(GONE);
    }

    // Clips the menu to the scaled overlay circle so it appears to grow out of it
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path clip = overlayCircle.getPath();
        scaleMatrix.reset();
        // The clip is half the circle's current scale, applied around (pivot, pivot). For example,
        // a circle scaled by 4 yields a clip path scaled by 2.
        scaleMatrix.setScale(overlayCircle.getScaleX() / 2, overlayCircle.getScaleY() / 2,
                overlayCircle.getPivot(),
                overlayCircle.getPivot());
        clip.transform(scaleMatrix);
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
    }

    @Override
    public final void refresh() {
        // When already open, it returns early so no second opening animation starts.
        if (menuOpened) return;

        menuOpened = true;

        setVisibility(VISIBLE);

        // The view is made visible first, then an accelerating animation runs from 0 to the screen
        // height in pixels over 500 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, App.DeviceInfo.screenHeight);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(this::onOpenAnimationUpdate);
        animator.start();

        ((CurvedToolbarView) activity.toolbar).setMenuOpen(menuOpened);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void onOpenAnimationUpdate(ValueAnimator animation) {
        // Width and height both follow the animated value, so the circle grows as a square box.
        overlayCircle.getLayoutParams().height = (int) animation.getAnimatedValue();
        overlayCircle.getLayoutParams().width = (int) animation.getAnimatedValue();

        // The factor is 4 × value / screenHeight and is applied only when it exceeds 1, that is,
        // past a quarter of the screen height. With screenHeight 2000 and value 1000 the factor is
        // 2. At value 400 it is 0.8, and the scale keeps its last setting.
        if ((4F / App.DeviceInfo.screenHeight) * ((int) animation.getAnimatedValue()) > 1) {
            overlayCircle.setScaleX((4F / App.DeviceInfo.screenHeight) * ((int) animation.getAnimatedValue()));
            overlayCircle.setScaleY((4F / App.DeviceInfo.screenHeight) * ((int) animation.getAnimatedValue()));
        }

        // Both the circle and this view are laid out again, so each frame shows the new size and
        // clip.
        overlayCircle.requestLayout();
        requestLayout();
    }

    @Override
    public final void clearItems() {
        // When already closed, it returns early so no closing animation runs.
        if (!menuOpened) return;

        menuOpened = false;

        // Runs the reverse animation from screen height to 0. The view stays visible until the end
        // so the shrinking can be seen.
        ValueAnimator animator = ValueAnimator.ofInt(App.DeviceInfo.screenHeight, 0);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(this::onCloseAnimationUpdate);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only once the shrink completes.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        ((CurvedToolbarView) activity.toolbar).setMenuOpen(menuOpened);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void onCloseAnimationUpdate(ValueAnimator animation) {
        // Same sizing as opening, but the value falls. Once it drops below a quarter of the screen
        // height, the factor stays at or under 1 and the scale is left at its last value above 1.
        overlayCircle.getLayoutParams().height = (int) animation.getAnimatedValue();
        overlayCircle.getLayoutParams().width = (int) animation.getAnimatedValue();

        if ((4F / App.DeviceInfo.screenHeight) * ((int) animation.getAnimatedValue()) > 1) {
            overlayCircle.setScaleX((4F / App.DeviceInfo.screenHeight) * ((int) animation.getAnimatedValue()));
            overlayCircle.setScaleY((4F / App.DeviceInfo.screenHeight) * ((int) animation.getAnimatedValue()));
        }

        overlayCircle.requestLayout();
        requestLayout();
    }
}
