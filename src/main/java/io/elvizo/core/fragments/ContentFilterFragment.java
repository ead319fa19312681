package io.elvizo.core.fragments;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.view.View;

import io.elvizo.core.api.models.AppInfo;

/**
 * Lifecycle wrapper around {@link FilterFragment} that saves and restores the filter content.
 */
public final class ContentFilterFragment extends io.elvizo.core.fragments.FilterFragment implements HasViews {
	private final OnViewChangedNotifier _lifecycle = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		// content and shouldChangeHeader are restored before super.onCreate, so FilterFragment
		// already sees them during its own creation.
		OnViewChangedNotifier stateRestorer = OnViewChangedNotifier.replaceNotifier(_lifecycle);
		if (savedInstanceState != null) {
			this.content = (AppInfo.Content) org.parceler.Parcels.unwrap(savedInstanceState.getParcelable("content"));
			this.shouldChangeHeader = (Boolean) savedInstanceState.getSerializable("shouldChangeHeader");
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
		// These keys must match those read in onCreate. content goes through Parcels, so it must
		// be wrappable.
		outState.putParcelable("content", org.parceler.Parcels.wrap(this.content));
		outState.putSerializable("shouldChangeHeader", this.shouldChangeHeader);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
