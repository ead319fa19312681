package io.elvizo.core.fragments;

import android.view.View;

/**
 * Lifecycle wrapper around {@link SliderFragment}.
 */
public final class LifecycleSliderFragment extends io.elvizo.core.fragments.SliderFragment {
	/**
	 * rootView holds the view from super.onCreateView until onDestroyView, so it never outlives
	 * that view.
	 */
	private final org.a.a.a.a_2 _lifecycle = new org.a.a.a.a_2();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		// The value returned here is passed back after super.onCreate, so the two calls bracket
		// it.
		org.a.a.a.a_2 stateRestorer = org.a.a.a.a_2.a(_lifecycle);
		super.onCreate(savedInstanceState);
		org.a.a.a.a_2.a(stateRestorer);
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
		// _lifecycle.a() runs only after the superclass has finished onViewCreated.
		_lifecycle.a();
	}
}
