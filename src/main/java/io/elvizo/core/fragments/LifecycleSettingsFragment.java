package io.elvizo.core.fragments;

import android.view.View;

/**
 * Lifecycle wrapper around {@link SettingsFragment}.
 */
public final class LifecycleSettingsFragment extends io.elvizo.core.fragments.SettingsFragment {
	/**
	 * rootView is set from super.onCreateView and cleared in onDestroyView after the superclass.
	 */
	private final org.a.a.a.a_2 _lifecycle = new org.a.a.a.a_2();

	private View rootView;

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		// These two calls bracket super.onCreate and must stay on either side of it.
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
		// Called only once the superclass's onViewCreated has returned.
		_lifecycle.a();
	}
}
