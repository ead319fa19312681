/*
 * Binds the seven views of the image header layout to the fields of BlueLionFilterHeaderFragment,
 * and releases them. There is only the two-argument constructor; the source is the root view that
 * the fragment inflated. unbind sets every field to null and throws on a repeated call.
 */
package io.elvizo.core.views.themes.bluelion;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class BlueLionFilterHeaderFragment_ViewBinding implements Unbinder {
  private BlueLionFilterHeaderFragment target;

  public BlueLionFilterHeaderFragment_ViewBinding(BlueLionFilterHeaderFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // headerBackgroundImage fills headerBackground, the view that Glide loads the thumbnail into.
    target.headerBackground = Utils.findRequiredViewAsType(source, R.id.headerBackgroundImage, "field 'headerBackground'", ImageView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchText'", TextView.class);
    // The three plain View fields are looked up without a class argument.
    target.topSeparator = Utils.findRequiredView(source, R.id.topSeparator, "field 'topSeparator'");
    target.backgroundMask = Utils.findRequiredView(source, R.id.headerBackgroundMask, "field 'backgroundMask'");
    target.titleUnderline = Utils.findRequiredView(source, R.id.headerTextUnderline, "field 'titleUnderline'");
  }

  @Override
  public void unbind() {
    BlueLionFilterHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the null check above.
    this.target = null;

    target.title = null;
    target.headerBackground = null;
    target.searchBar = null;
    target.searchText = null;
    target.topSeparator = null;
    target.backgroundMask = null;
    target.titleUnderline = null;
  }
}
