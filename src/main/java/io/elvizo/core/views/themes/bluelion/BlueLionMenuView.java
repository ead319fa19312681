/*
 * Builds the theme's side drawer menu, with app and branding icons and one tappable row per page,
 * and highlights the row of the activity's current page. initViews inflates and binds the layout,
 * adds the rows and calls updateSelection, which can be run again whenever the page changes.
 * applyTheme needs this view to already sit inside the activity's DrawerLayout, because it
 * registers the slide listener and sets the drawer layout params. refresh and clearItems then open
 * and close that drawer.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.resources.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

public class BlueLionMenuView extends PageMenuView implements DrawerLayout.DrawerListener {

    /**
     * These fields are filled by ButterKnife.bind in initViews and stay null until that runs.
     */
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.branding_icon)
    ImageView brandingIcon;
    @BindView(R.id.page_list)
    LinearLayout pageList;

    /**
     * Cast from the activity's root container when the field initializer runs, after the super
     * constructor; that container must be a DrawerLayout or this line throws ClassCastException.
     */
    public DrawerLayout drawerLayout = (DrawerLayout) activity.rootContainer;

    public BlueLionMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity, pages);
    }

    @Override
    public final void initViews() {
        inflate(getContext(), R.layout.menu_view_2, this);
        ButterKnife.bind(this);

        setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_BACKGROUND));
        // Fixes the header icon at 100 dp tall whatever image is loaded; the new height takes
        // effect at the next layout pass.
        appIcon.getLayoutParams().height = CommonUtils.dpToPx( getContext(), 100);
        // Logos load only for the main flavor and only when the app info has them; otherwise the
        // icon keeps what the layout gives it.
        if (CommonUtils.isMainFlavor() && AppCache.appInfo.logos != null) {
            Glide.with(getContext()).load(AppCache.appInfo.logos.getDefault()).into(appIcon);
        }

        if (!AppCache.appInfo.hasBranding) {
            brandingIcon.setVisibility(GONE);
        }else{
            brandingIcon.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.vendor.example"));
                getContext().startActivity(intent);
            });
        }

        pageList.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_BACKGROUND));

        // Each row is tagged with its Page, which updateSelection reads back to compare ids, and
        // every row shares this view's click listener.
        for (AppInfo.Page page : pages) {
            View view = getMenuItem();
            view.setTag(page);

            TextView pageTitle = view.findViewById(R.id.page_title);
            pageTitle.setText(page.title);
            pageTitle.setTypeface(FontManager.openSansRegular);

            view.setOnClickListener(BlueLionMenuView.this);
            pageList.addView(view);
        }

        // Runs after all rows exist so that the current page is highlighted on first show.
        updateSelection();
    }

    @Override
    public final void updateSelection() {
        // Repaints every row, not just the old and new selection, so one call after a page change
        // is enough. Each row must carry a Page tag with a non-null id, which holds for the rows
        // added in initViews.
        for (int i = 0; i < pageList.getChildCount(); i++) {
            final View pageView = pageList.getChildAt(i);
            TextView pageTitle = pageView.findViewById(R.id.page_title);

            AppInfo.Page page = (AppInfo.Page) pageView.getTag();
            if (page.id.equals(activity.currentPage.id)) {
                pageTitle.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_ITEM_SELECTED));
                pageTitle.setTextColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_ITEM_TEXT_SELECTED));
            } else {
                pageTitle.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_ITEM_UNSELECTED));
                pageTitle.setTextColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_ITEM_TEXT_UNSELECTED));
            }
        }
    }

    @Override
    public View getMenuItem() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the row root's layout_ attributes are dropped and
        // pageList.addView gives the row LinearLayout's default params.
        return inflater.inflate(R.layout.menu_item_2, null);
    }

    @Override
    public final void applyTheme() {
        drawerLayout.addDrawerListener(this);
        // A transparent scrim leaves the content undimmed while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

        // The cast holds only while this view is a direct child of a DrawerLayout. Gravity.START
        // is what makes DrawerLayout treat it as the start-edge drawer, 310 dp wide.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) getLayoutParams();
        params.gravity = (Gravity.START);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = CommonUtils.dpToPx(getContext(), 310);
        setLayoutParams(params);
    }

    // Opens the drawer at the start edge
    @Override
    public final void refresh() {
        drawerLayout.openDrawer(Gravity.START);
    }

    // Closes the drawer at the start edge
    @Override
    public final void clearItems() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    // Moves the content along with the sliding drawer
    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Content moves 70% of the drawer's visible width. With a 1000 px drawer at slideOffset
        // 0.5 it shifts 350 px; fully open it shifts 700 px, leaving 300 px of drawer over the
        // content.
        activity.contentHost.setTranslationX(slideOffset * 0.7f * drawerView.getWidth());
        // Keeps the drawer drawn above the translated content; requestLayout follows because the
        // child order changed.
        drawerLayout.bringChildToFront(drawerView);
        drawerLayout.requestLayout();
    }

    /**
     * Left empty: only sliding needs handling, but DrawerListener requires all four callbacks.
     */
    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
