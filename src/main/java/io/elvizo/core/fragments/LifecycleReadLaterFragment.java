package io.elvizo.core.fragments;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.view.View;

/**
 * Lifecycle wrapper around {@link ReadLaterFragment}.
 */
public final class LifecycleReadLaterFragment extends io.elvizo.core.fragments.ReadLaterFragment implements HasViews {
	/**
	 * rootView lives from super.onCreateView until onDestroyView, where it is cleared after the
	 * superclass.
	 */
	private final OnViewChangedNotifier _lifecycle = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		// These two calls bracket super.onCreate, so its order relative to them must not change.
		OnViewChangedNotifier stateRestorer = OnViewChangedNotifier.replaceNotifier(_lifecycle);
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
		// Called only after the superclass's onViewCreated.
		_lifecycle.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
