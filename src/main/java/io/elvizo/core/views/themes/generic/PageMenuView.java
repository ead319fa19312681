/*
 * Abstract base for a menu of app pages that holds the page list and the activity; a click on any
 * item opens the AppInfo.Page stored in that view's tag.
 */
package io.elvizo.core.views.themes.generic;

import android.view.View;
import android.widget.RelativeLayout;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;

import java.util.List;

public abstract class PageMenuView extends RelativeLayout implements View.OnClickListener {

    public List<AppInfo.Page> pages;
    public MainActivity activity;

    public PageMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity);
        this.pages = pages;
        this.activity = activity;
        // initViews runs from this constructor, before any subclass field initializers, so it can
        // rely only on pages and activity.
        initViews();
    }

    public abstract void initViews();
    public abstract void updateSelection();
    public abstract void applyTheme();
    public abstract void refresh();
    public abstract void clearItems();
    public abstract View getMenuItem();

    @Override
    public void onClick(View v) {
        activity.openPage((AppInfo.Page)v.getTag());
    }

}
