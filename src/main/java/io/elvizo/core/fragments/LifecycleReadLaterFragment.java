/*
 * Wraps ReadLaterFragment with view tracking only: the root view from the superclass is kept for
 * internalFindViewById and cleared in onDestroyView. A private OnViewChangedNotifier is made
 * current during onCreate and notified once the view is created. No state is saved to the Bundle.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lifecycle wrapper around {@link ReadLaterFragment}.
 */
public final class LifecycleReadLaterFragment extends ReadLaterFragment implements HasViews {
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Swapped in just around super.onCreate and restored right after.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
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
		rootView = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null before onCreateView and after onDestroyView.
		return rootView == null ? null : rootView.findViewById(id);
	}
}
