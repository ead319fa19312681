package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import io.elvizo.a8230.R;

/**
 * Fills the toolbar fields from view_toolbar_2. headerImage and drawerArrow are not bound here;
 * the view's constructor builds them.
 */
public class BlueLionToolbarView_ViewBinding implements Unbinder {
    private BlueLionToolbarView target;

    public BlueLionToolbarView_ViewBinding(BlueLionToolbarView target) {
        // The view itself is the root the ids are looked up in.
        this(target, target);
    }

    public BlueLionToolbarView_ViewBinding(BlueLionToolbarView target, View source) {
        this.target = target;

        target.menuButton = b_2.b(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
        target.rightButton = b_2.b(source, R.id.right_button, "field 'rightButton'", ImageView.class);
        target.title = b_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.detail = b_2.b(source, R.id.detail, "field 'detail'", TextView.class);
        target.titleContainer = b_2.b(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.searchContainer = b_2.b(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
        // rootContainer comes from id toolbar_root, whose name differs from the field.
        target.rootContainer = b_2.b(source, R.id.toolbar_root, "field 'rootContainer'", RelativeLayout.class);
        target.searchText = b_2.b(source, R.id.search_text, "field 'searchText'", EditText.class);
    }
}
