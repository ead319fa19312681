package io.elvizo.core.fragments;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.view.View;

import io.elvizo.core.api.models.AppInfo;

/**
 * Lifecycle wrapper around {@link PostListFragment} that saves and restores the filter state.
 */
public final class LifecyclePostListFragment extends io.elvizo.core.fragments.PostListFragment implements HasViews {
	/**
	 * rootView is set from super.onCreateView and cleared in onDestroyView once the superclass is
	 * done.
	 */
	private final OnViewChangedNotifier _lifecycle = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		OnViewChangedNotifier stateRestorer = OnViewChangedNotifier.replaceNotifier(_lifecycle);
		if (savedInstanceState != null) {
			// parallaxEnabled is stored under the key "shouldChangeHeader", and both this read and
			// onSaveInstanceState must keep that key.
			this.parallaxEnabled = (Boolean) savedInstanceState.getSerializable("shouldChangeHeader");
			// category is restored before super.onCreate, so PostListFragment has it while
			// creating.
			this.category = (AppInfo.Content) org.parceler.Parcels.unwrap(savedInstanceState.getParcelable("filterContent"));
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
		// These keys pair with the ones read in onCreate, and category must be wrappable by
		// Parcels.
		outState.putSerializable("shouldChangeHeader", this.parallaxEnabled);
		outState.putParcelable("filterContent", org.parceler.Parcels.wrap(this.category));
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
