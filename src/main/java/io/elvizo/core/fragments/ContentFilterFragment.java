/*
 * Adds to FilterFragment the saving and restoring of content and shouldChangeHeader, plus tracking
 * of the root view. onSaveInstanceState writes both under "content" and "shouldChangeHeader", with
 * content wrapped by Parceler, and onCreate reads them back before the superclass runs. The view
 * returned by the superclass is kept so internalFindViewById can search it, and it is dropped in
 * onDestroyView.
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
 * Lifecycle wrapper around {@link FilterFragment} that saves and restores the filter content.
 */
public final class ContentFilterFragment extends FilterFragment implements HasViews {
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier becomes the current static notifier only while the superclass
		// creates, and the previous one is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		if (savedInstanceState != null) {
			// Restored before super.onCreate so the superclass starts with the saved values; the
			// keys must match the ones written in onSaveInstanceState.
			this.content = Parcels.unwrap(savedInstanceState.getParcelable("content"));
			this.shouldChangeHeader = (Boolean) savedInstanceState.getSerializable("shouldChangeHeader");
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
		// Cleared so lookups made between destroying and recreating the view return null instead
		// of reaching a detached view.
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
		outState.putParcelable("content", Parcels.wrap(this.content));
		outState.putSerializable("shouldChangeHeader", this.shouldChangeHeader);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null, rather than throwing, when no view has been created yet or it has been
		// destroyed.
		return rootView == null ? null : rootView.findViewById(id);
	}
}
