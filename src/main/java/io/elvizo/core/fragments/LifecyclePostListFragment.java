/*
 * Adds to PostListFragment the saving of parallaxEnabled and category across recreation, plus view
 * tracking. onSaveInstanceState stores them under "shouldChangeHeader" and "filterContent", with
 * category wrapped by Parceler, and onCreate reads them back before the superclass runs. The root
 * view from the superclass is kept for internalFindViewById and released in onDestroyView.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Lifecycle wrapper around {@link PostListFragment} that saves and restores the filter state.
 */
public final class LifecyclePostListFragment extends PostListFragment implements HasViews {
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		if (savedInstanceState != null) {
			// parallaxEnabled is stored under the key "shouldChangeHeader"; the read here and the
			// write in onSaveInstanceState use that same key, so renaming it on one side alone
			// loses the value.
			this.parallaxEnabled = (Boolean) savedInstanceState.getSerializable("shouldChangeHeader");
			this.category = Parcels.unwrap(savedInstanceState.getParcelable("filterContent"));
		}
		// Runs after restoring, so PostListFragment's creation sees the saved category and flag.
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
		// Cleared so internalFindViewById returns null while no view exists.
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
		outState.putSerializable("shouldChangeHeader", this.parallaxEnabled);
		// The key "filterContent" must match the one read in onCreate.
		outState.putParcelable("filterContent", Parcels.wrap(this.category));
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
