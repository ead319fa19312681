/*
 * Connects FacebookListPostView's public view fields to the views with matching ids inside a
 * source view, and releases them later. Construction looks up every field at once, and the
 * one-argument constructor uses the post view itself as the source. Each lookup throws if its id
 * is absent or the view has another type, so a layout missing any of these ids cannot be bound.
 * unbind nulls the fields so the views are no longer held.
 */
package io.elvizo.core.views.themes.generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class FacebookListPostView_ViewBinding implements Unbinder {
  private FacebookListPostView target;

  /**
   * Used when the view is its own root, so the lookups search its own children.
   */
  public FacebookListPostView_ViewBinding(FacebookListPostView target) {
    this(target, target);
  }

  public FacebookListPostView_ViewBinding(FacebookListPostView target, View source) {
    this.target = target;

    target.interactionCount = Utils.findRequiredViewAsType(source, R.id.interactionCount, "field 'interactionCount'", TextView.class);
    target.interactionCountNoThumb = Utils.findRequiredViewAsType(source, R.id.interactionCountNoThumb, "field 'interactionCountNoThumb'", TextView.class);
    target.story = Utils.findRequiredViewAsType(source, R.id.story, "field 'story'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The link field is bound to the hostname id, not to an id named link.
    target.link = Utils.findRequiredViewAsType(source, R.id.hostname, "field 'link'", TextView.class);
    target.linkTitle = Utils.findRequiredViewAsType(source, R.id.linkTitle, "field 'linkTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.interactions = Utils.findRequiredViewAsType(source, R.id.interactions, "field 'interactions'", RelativeLayout.class);
    target.interactionsNoThumb = Utils.findRequiredViewAsType(source, R.id.interactionsNoThumb, "field 'interactionsNoThumb'", RelativeLayout.class);
    target.linkBox = Utils.findRequiredViewAsType(source, R.id.linkBox, "field 'linkBox'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
    target.linkBoxIcon = Utils.findRequiredViewAsType(source, R.id.linkBoxIcon, "field 'linkBoxIcon'", ImageView.class);
    // This is the only field kept as a plain View, so no type check applies to it.
    target.noThumbSeperator = Utils.findRequiredView(source, R.id.noThumbSeperator, "field 'noThumbSeperator'");
  }

  @Override
  public void unbind() {
    FacebookListPostView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the view
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionCount = null;
    target.interactionCountNoThumb = null;
    target.story = null;
    target.title = null;
    target.link = null;
    target.linkTitle = null;
    target.date = null;
    target.interactions = null;
    target.interactionsNoThumb = null;
    target.linkBox = null;
    target.background = null;
    target.typeIcon = null;
    target.linkBoxIcon = null;
    target.noThumbSeperator = null;
  }
}
