/*
 * Connects TwitterFragment's postListView field to the required post_list view and clears it in
 * unbind; a second unbind call throws IllegalStateException.
 */
package io.elvizo.core.fragments;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import io.elvizo.a8230.R;
import io.elvizo.core.views.ElvizoRecyclerView;

public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  public TwitterFragment_ViewBinding(TwitterFragment target, View source) {
    this.target = target;

    // Throws if post_list is missing or is not an ElvizoRecyclerView.
    target.postListView = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postListView'", ElvizoRecyclerView.class);
  }

  @Override
  public void unbind() {
    TwitterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postListView = null;
  }
}
