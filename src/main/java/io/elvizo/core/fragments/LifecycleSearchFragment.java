/*
 * Adds to SearchFragment the saving of query across recreation, plus view tracking.
 * onSaveInstanceState stores it under "searchTerm", and onCreate reads it back before the
 * superclass runs. The root view from the superclass is kept for internalFindViewById and released
 * in onDestroyView.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lifecycle wrapper around {@link SearchFragment} that saves and restores the search term.
 */
public final class LifecycleSearchFragment extends SearchFragment implements HasViews {
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		if (savedInstanceState != null) {
			// Restored before super.onCreate so the superclass starts with the saved term;
			// getString gives null when the key is absent.
			this.query = savedInstanceState.getString("searchTerm");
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
		// Uses the same "searchTerm" key that onCreate reads.
		outState.putString("searchTerm", this.query);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
