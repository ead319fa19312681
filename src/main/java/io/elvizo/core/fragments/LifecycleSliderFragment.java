package io.elvizo.core.fragments;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.view.View;

/**
 * Lifecycle wrapper around {@link SliderFragment}.
 */
public final class LifecycleSliderFragment extends io.elvizo.core.fragments.SliderFragment implements HasViews {
	/**
	 * rootView holds the view from super.onCreateView until onDestroyView, so it never outlives
	 * that view.
	 */
	private final OnViewChangedNotifier _lifecycle = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		// The value returned here is passed back after super.onCreate, so the two calls bracket
		// it.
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
		// _lifecycle.notifyViewChanged runs only after the superclass has finished onViewCreated.
		_lifecycle.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
