/*
 * Holds the result of a Disqus token request made from the SettingsFragment login dialog. It
 * closes that fragment's dialog, then either shows the logged-in view state or a network error
 * toast.
 */
package io.elvizo.core.fragments;

import android.view.View;
import android.widget.Toast;

import io.elvizo.a8230.R;
import io.elvizo.core.api.Session;

final class DisqusAuthCallback implements Session.DisqusCallback {
    final SettingsFragment fragment;

    DisqusAuthCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        // Matches the state onCreateView sets when a Disqus token already exists: the manual name
        // and email fields are hidden, and the button offers logout.
        fragment.username.setVisibility(View.GONE);
        fragment.email.setVisibility(View.GONE);
        fragment.emailWarning.setVisibility(View.GONE);
        fragment.dialog.hide();
        fragment.disqusLogin.setText(R.string.logout_disqus);
    }

    @Override
    public final void onError() {
        fragment.dialog.hide();
        Toast.makeText(fragment.getActivity(), R.string.network_error,
                Toast.LENGTH_LONG).show();
    }
}
