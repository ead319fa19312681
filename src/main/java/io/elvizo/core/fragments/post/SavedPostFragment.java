package io.elvizo.core.fragments.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.a.a_2;
import org.parceler.Parcels;

public final class SavedPostFragment extends PostFragment {

  private final a_2 stateHelper = new a_2();

  private View rootView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final a_2 previousHelper = a_2.a(stateHelper);
    if (savedInstanceState != null) {
      post = Parcels.unwrap(savedInstanceState.getParcelable("contentPost"));
      postId = savedInstanceState.getString("postId");
    }
    super.onCreate(savedInstanceState);
    a_2.a(previousHelper);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    stateHelper.a();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("contentPost", Parcels.wrap(post));
    outState.putString("postId", postId);
  }

}
