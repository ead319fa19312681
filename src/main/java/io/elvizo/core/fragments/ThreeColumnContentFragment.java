/*
 * Adds AndroidAnnotations view wiring and saved state to ThreeColumnFilterFragment.
 * onSaveInstanceState writes the content field as a Parcels wrapper under the "content" key.
 * onCreate unwraps it from that key before super.onCreate runs, so the parent already sees the
 * restored value. The root view from onCreateView backs internalFindViewById until onDestroyView
 * clears it, and onViewCreated notifies listeners once that root exists.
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


public final class ThreeColumnContentFragment extends ThreeColumnFilterFragment implements HasViews
{
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	@Override 
	public final void onCreate(Bundle savedInstanceState)
	{
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		// Only a restored fragment gets a bundle; on first creation content keeps whatever value
		// it already had.
		if (savedInstanceState != null) {
			this.content = Parcels.unwrap(savedInstanceState.getParcelable("content"));
		}

		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private View rootView;

	@Override 
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override 
	public final void onDestroyView()
	{
		super.onDestroyView();
		rootView = null;
	}

	@Override 
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier.notifyViewChanged(this);
	}

	@Override 
	public final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("content", Parcels.wrap(content));
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
