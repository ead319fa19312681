/*
 * Connects SettingsFragment to its inflated layout. It looks up each annotated view by id and
 * assigns it into the fragment's fields. It also routes clicks on the taxonomy row and the Disqus
 * button to openTaxonomies and disqusAction. unbind reverses this by clearing the fields and
 * detaching those two click listeners.
 */
package io.elvizo.core.fragments;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

/**
 * Other listeners, such as the logout rows and the switches, are attached in the fragment's
 * onCreateView and not here.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    /**
     * These two views are kept so that unbind can remove the click listeners set on them.
     */
    private View taxonomyView;
    private View disqusView;

    /**
     * The required lookups throw if an id is missing from the layout or has the wrong view type.
     * The quoted description names the field in that error.
     */
    public SettingsFragment_ViewBinding(SettingsFragment target, View root) {
        this.target = target;

        target.onlyImportant = Utils.findRequiredViewAsType(root, R.id.only_important, "field 'onlyImportant'", Switch.class);
        target.articleOnly = Utils.findRequiredViewAsType(root, R.id.article_only, "field 'articleOnly'", CheckBox.class);
        target.videoOnly = Utils.findRequiredViewAsType(root, R.id.video_only, "field 'videoOnly'", CheckBox.class);
        target.username = Utils.findRequiredViewAsType(root, R.id.username, "field 'username'", EditText.class);
        target.email = Utils.findRequiredViewAsType(root, R.id.email, "field 'email'", EditText.class);
        target.importantContainer = Utils.findRequiredViewAsType(root, R.id.importantContainer, "field 'importantContainer'", RelativeLayout.class);
        target.commentContainer = Utils.findRequiredViewAsType(root, R.id.commentContainer, "field 'commentContainer'", RelativeLayout.class);
        target.socialContainer = Utils.findRequiredViewAsType(root, R.id.socialContainer, "field 'socialContainer'", LinearLayout.class);
        target.topicsContainer = Utils.findRequiredViewAsType(root, R.id.topicsContainer, "field 'topicsContainer'", RelativeLayout.class);
        target.emailWarning = Utils.findRequiredViewAsType(root, R.id.email_warning, "field 'emailWarning'", TextView.class);

        // This view serves both as a field and as a click target, so it is found once and then
        // cast, and the message names both uses.
        View taxonomyContainerView = Utils.findRequiredView(root, R.id.taxonomy_container, "field 'taxonomyContainer' and method 'openTaxonomies'");
        target.taxonomyContainer = Utils.castView(taxonomyContainerView, R.id.taxonomy_container, "field 'taxonomyContainer'", LinearLayout.class);
        taxonomyView = taxonomyContainerView;
        // The debouncing listener ignores a click that arrives too soon after the last one, so a
        // double tap does not open the taxonomy screen twice.
        taxonomyContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) { target.openTaxonomies(); }
        });

        target.logoutSocial = Utils.findRequiredViewAsType(root, R.id.logoutSocial, "field 'logoutSocial'", TextView.class);

        // The Disqus button is handled the same way: a single lookup both fills disqusLogin and
        // wires disqusAction.
        View disqusSettingsView = Utils.findRequiredView(root, R.id.disqus, "field 'disqusLogin' and method 'disqusAction'");
        target.disqusLogin = Utils.castView(disqusSettingsView, R.id.disqus, "field 'disqusLogin'", TextView.class);
        disqusView = disqusSettingsView;
        disqusSettingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) { target.disqusAction(); }
        });

        // Binding it fills the field that onCreateView later shows or hides depending on whether
        // login is required.
        target.generalLogoutContainer = Utils.findRequiredViewAsType(root, R.id.generalLogoutContainer, "field 'generalLogoutContainer'", RelativeLayout.class);
    }

  /**
   * Can run only once, because target is cleared first and a second call throws.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlyImportant = null;
    target.articleOnly = null;
    target.videoOnly = null;
    target.username = null;
    target.email = null;
    target.importantContainer = null;
    target.commentContainer = null;
    target.socialContainer = null;
    target.topicsContainer = null;
    target.emailWarning = null;
    target.taxonomyContainer = null;
    target.logoutSocial = null;
    target.disqusLogin = null;
    target.generalLogoutContainer = null;

    // Detaching the listeners drops their references to the fragment through target.
    taxonomyView.setOnClickListener(null);
    taxonomyView = null;
    disqusView.setOnClickListener(null);
    disqusView = null;
  }
}
