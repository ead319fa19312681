package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

/**
 * Only the two-argument constructor exists, since a fragment is not a view; the views are searched
 * under source.
 */
public class BlueLionFilterHeaderFragment_ViewBinding implements Unbinder {
  private BlueLionFilterHeaderFragment target;

  public BlueLionFilterHeaderFragment_ViewBinding(BlueLionFilterHeaderFragment target, View source) {
    this.target = target;

    target.title = butterknife.a.b_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.headerBackground = butterknife.a.b_2.b(source, R.id.headerBackgroundImage, "field 'headerBackground'", ImageView.class);
    target.searchBar = butterknife.a.b_2.b(source, R.id.searchBar, "field 'searchBar'", RelativeLayout.class);
    target.searchText = butterknife.a.b_2.b(source, R.id.searchTextView, "field 'searchText'", TextView.class);
    // The three plain View fields are looked up without a class argument. topSeperator is filled
    // from R.id.topSeparator, because the lookup goes by id.
    target.topSeperator = butterknife.a.b_2.a(source, R.id.topSeparator, "field 'topSeperator'");
    target.backgroundMask = butterknife.a.b_2.a(source, R.id.headerBackgroundMask, "field 'backgroundMask'");
    target.titleUnderline = butterknife.a.b_2.a(source, R.id.headerTextUnderline, "field 'titleUnderline'");
  }
}
