package io.elvizo.core.fragments;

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
 * Links SettingsFragment's fields to views in the settings layout by id. The class given with each
 * id is the type of the field it fills.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    private View taxonomyView;
    private View disqusView;

    public SettingsFragment_ViewBinding(SettingsFragment target, View root) {
        this.target = target;

        target.onlyImportant = butterknife.a.b_2.b(root, R.id.only_important, "field 'onlyImportant'", Switch.class);
        target.articleOnly = butterknife.a.b_2.b(root, R.id.article_only, "field 'articleOnly'", CheckBox.class);
        target.videoOnly = butterknife.a.b_2.b(root, R.id.video_only, "field 'videoOnly'", CheckBox.class);
        target.username = butterknife.a.b_2.b(root, R.id.username, "field 'username'", EditText.class);
        target.email = butterknife.a.b_2.b(root, R.id.email, "field 'email'", EditText.class);
        target.importantContainer = butterknife.a.b_2.b(root, R.id.importantContainer, "field 'importantContainer'", RelativeLayout.class);
        target.commentContainer = butterknife.a.b_2.b(root, R.id.commentContainer, "field 'commentContainer'", RelativeLayout.class);
        target.socialContainer = butterknife.a.b_2.b(root, R.id.socialContainer, "field 'socialContainer'", LinearLayout.class);
        target.topicsContainer = butterknife.a.b_2.b(root, R.id.topicsContainer, "field 'topicsContainer'", RelativeLayout.class);
        target.emailWarning = butterknife.a.b_2.b(root, R.id.email_warning, "field 'emailWarning'", TextView.class);

        // taxonomy_container is both a bound field and a click target. A click calls
        // openTaxonomies, so the layout must provide this id.
        View taxonomyContainerView = butterknife.a.b_2.a(root, R.id.taxonomy_container, "field 'taxonomyContainer' and method 'openTaxonomies'");
        target.taxonomyContainer = butterknife.a.b_2.c(taxonomyContainerView, R.id.taxonomy_container, "field 'taxonomyContainer'", LinearLayout.class);
        // The clickable root views are kept in fields apart from the typed fields.
        taxonomyView = taxonomyContainerView;
        taxonomyContainerView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a() { target.openTaxonomies(); }
        });

        target.logoutSocial = butterknife.a.b_2.b(root, R.id.logoutSocial, "field 'logoutSocial'", TextView.class);

        // The disqus view is bound the same way: it is stored as disqusLogin, and a click runs
        // disqusAction.
        View disqusSettingsView = butterknife.a.b_2.a(root, R.id.disqus, "field 'disqusLogin' and method 'disqusAction'");
        target.disqusLogin = butterknife.a.b_2.c(disqusSettingsView, R.id.disqus, "field 'disqusLogin'", TextView.class);
        disqusView = disqusSettingsView;
        disqusSettingsView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a() { target.disqusAction(); }
        });

        target.generalLogoutContainer = butterknife.a.b_2.b(root, R.id.generalLogoutContainer, "field 'generalLogoutContainer'", RelativeLayout.class);
    }
}
