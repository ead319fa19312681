/*
 * Extends PostFragment with AndroidAnnotations view plumbing and with state saving. It writes post
 * (wrapped by Parceler) and postId into the saved bundle and restores them in onCreate before the
 * superclass runs, so a recreated fragment reloads the same post. It keeps the view PostFragment
 * returns for internalFindViewById lookups.
 */
package io.elvizo.core.fragments.post;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class SavedPostFragment extends PostFragment implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

  private View rootView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // This notifier is active only during onCreate; the previous one is restored afterwards.
    final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    if (savedInstanceState != null) {
      // The keys must match those written in onSaveInstanceState.
      post = Parcels.unwrap(savedInstanceState.getParcelable("contentPost"));
      postId = savedInstanceState.getString("postId");
    }
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Cleared so that lookups after destruction return null.
    rootView = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("contentPost", Parcels.wrap(post));
    outState.putString("postId", postId);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
