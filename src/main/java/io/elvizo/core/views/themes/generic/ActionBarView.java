/*
 * Abstract base for a theme's action bar: subclasses draw the bar and its search, while this class
 * holds the owning MainActivity, the display mode and a search callback. Setting the mode pushes
 * the current page's upper-cased title and cached post count into setTitle, then calls refresh. A
 * click on the bar goes back, or, with nowhere to go back to, reloads the page list and closes the
 * keyboard.
 */
package io.elvizo.core.views.themes.generic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;

public abstract class ActionBarView extends RelativeLayout implements View.OnClickListener {

    public MainActivity activity;

    protected SearchListener searchListener;

    public Mode mode = Mode.STANDARD;

    public ActionBarView(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public abstract void attachList(RecyclerView list, int dx, int dy);
    public abstract void refresh();
    public abstract void setTitle(String title, int postCount);
    public abstract void setButtonColor(int color);
    public abstract boolean isSearchActive();
    public abstract boolean isMenuOpen();
    public abstract void showSearch();

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // FIXED becomes FIXED_POSTCOUNT only for a topic page whose cached post count is non-zero.
        // For example, FIXED on a topic page with 12 cached posts leaves mode as FIXED_POSTCOUNT,
        // while any other mode passes through unchanged.
        if (mode == Mode.FIXED && activity.currentPage.getPageType() == AppInfo.Page.PageType.TOPIC_PAGE
                && AppCache.getPagePostCache(activity.currentPage.id).totalItems != 0)
            this.mode = Mode.FIXED_POSTCOUNT;
        setTitle(activity.currentPage.title.toUpperCase(), AppCache.getPagePostCache(activity.currentPage.id).totalItems);
        refresh();
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        void search(String text);
    }

    public enum Mode {
        STANDARD, FIXED, FIXED_POSTCOUNT, SEARCH, TRANSPARENT, POST
    }

    @Override
    public void onClick(View v) {
        if (activity.canGoBack()) activity.goBack();
        else {
            activity.pageList.refresh();
            CommonUtils.hideKeyboard(activity.toolbarContainer);
            CommonUtils.hideKeyboard(activity.contentHost);
        }
    }

}
