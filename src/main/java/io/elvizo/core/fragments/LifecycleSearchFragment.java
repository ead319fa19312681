package io.elvizo.core.fragments;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.view.View;

/**
 * Lifecycle wrapper around {@link SearchFragment} that saves and restores the search term.
 */
public final class LifecycleSearchFragment extends io.elvizo.core.fragments.SearchFragment implements HasViews {
	private final OnViewChangedNotifier _lifecycle = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		OnViewChangedNotifier stateRestorer = OnViewChangedNotifier.replaceNotifier(_lifecycle);
		if (savedInstanceState != null) {
			// query is restored before super.onCreate. getString yields null when the key is
			// absent.
			this.query = savedInstanceState.getString("searchTerm");
		}
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(stateRestorer);
	}

	@Override
	public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		rootView = null;
	}

	@Override
	public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		_lifecycle.notifyViewChanged(this);
	}

	@Override
	public final void onSaveInstanceState(android.os.Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under "searchTerm", the key that onCreate reads back.
		outState.putString("searchTerm", this.query);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
