/*
 * Green Zebra page menu: a panel that drops down from the top instead of opening as a side drawer.
 * initViews builds a close item followed by one item per cached page. Each title background is
 * blended between the first two theme colours in steps down the list. applyTheme locks the drawer
 * and parks the panel one screen height above its place. refresh slides the panel down, and
 * clearItems, also run by the close item, slides it back up.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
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
import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

public class GreenZebraMenuView extends PageMenuView {
    @BindView(R.id.page_list)
    LinearLayout pageList;
    /**
     * Set after the superclass constructor returns, from the inherited activity. The root
     * container must be a DrawerLayout or the cast throws.
     */
    public DrawerLayout drawerLayout = (DrawerLayout) activity.rootContainer;

    public GreenZebraMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity, pages);
    }

    @Override
    public final void initViews() {
        inflate(getContext(), R.layout.menu_view_5, this);
        ButterKnife.bind(this);

        setBackgroundColor(Color.TRANSPARENT);
        pageList.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.MENU_LIST_BACKGROUND));

        // The first item is a close button. A null tag marks it as not tied to a page, and its
        // click runs onMenuClick rather than the shared handler.
        View menuItem = getMenuItem();
        menuItem.setTag(null);

        ImageView image = menuItem.findViewById(R.id.image);
        image.setImageResource(R.drawable.delete);
       image.setVisibility(View.VISIBLE);

        menuItem.setOnClickListener(this::onMenuClick);

        pageList.addView(menuItem);
        // Blend ratio 0 puts the close item at the start of the gradient.
        menuItem.findViewById(R.id.page_title).setBackgroundColor(
                CommonUtils.blendColors(
                        AppCache.appInfo.design.colorset.colors.get(0).getColor(),
                        AppCache.appInfo.design.colorset.colors.get(1).getColor(),
                        0f));


        // Starts at 1 because the close item takes step 0.
        int i = 1;
        // Items come from the cached app info pages, not from the pages list given to the
        // constructor.
        for (AppInfo.Page page : AppCache.appInfo.pages) {
            View item = getMenuItem();
            item.setTag(page);

            TextView title = item.findViewById(R.id.page_title);
            // The main page shows its header image in place of text, but only if it has a
            // non-empty header URL and the menu-header setting is on.
            if (page.getPageType() == AppInfo.Page.PageType.MAIN_PAGE && page.headerUrl != null && !page.headerUrl.isEmpty() && AppCache.appInfo.settings.design5MenuHeader) {
                ImageView pageImage = item.findViewById(R.id.image);
                pageImage.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(page.headerUrl).into(pageImage);
                title.setText("");
            } else {
                title.setText(page.title);
                title.setTypeface(FontManager.openSansRegular);
            }
            // Step i of n + 1 for n pages; with 3 pages the ratios are 0.25, 0.5 and 0.75.
            title.setBackgroundColor(
                    CommonUtils.blendColors(
                            AppCache.appInfo.design.colorset.colors.get(0).getColor(),
                            AppCache.appInfo.design.colorset.colors.get(1).getColor(),
                            i * 1f / (AppCache.appInfo.pages.size() + 1)));

            // Page clicks go to the inherited click handler, which reads the page from the tag.
            item.setOnClickListener(this);
            pageList.addView(item);

            i++;
        }

        updateSelection();
    }

    private void onMenuClick(View view) {
        clearItems();
    }

    @Override
    public final void updateSelection() {
        //update select menu button
        for (int j = 0; j < pageList.getChildCount(); j++) {
            ((TextView) pageList.getChildAt(j).findViewById(R.id.page_title)).setTextColor(Color.WHITE);
        }
    }

    @Override
    public View getMenuItem() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root layout params of the item layout are not
        // applied.
        return inflater.inflate(R.layout.menu_item_5, null);
    }

    @Override
    public final void applyTheme() {
        // The drawer is locked closed with a transparent scrim, since the panel moves itself by
        // translation.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

        // Starts one screen height above its place, fully off screen, until refresh animates it to
        // 0.
        setTranslationY(-App.DeviceInfo.screenHeight);
    }

    @Override
    public final void refresh() {
        animate().translationY(0).start();
    }

    @Override
    public final void clearItems() {
        animate().translationY(-App.DeviceInfo.screenHeight).start();
    }
}
