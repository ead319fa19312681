/*
 * Adds AndroidAnnotations view wiring to TwitterFragment. This fragment's notifier is the current
 * one only while super.onCreate runs. The root view from the parent's onCreateView is stored for
 * internalFindViewById, and onViewCreated notifies listeners once it exists. After onDestroyView
 * the stored root is null, so every lookup returns null.
 */
package io.elvizo.core.fragments;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public final class TwitterShareFragment extends TwitterFragment implements HasViews
{
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	@Override 
	public final void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate runs between the two replaceNotifier calls, and the value returned by the first
		// call is passed back to the second.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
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
		// Cleared after super so that views from a destroyed tree are no longer found through
		// internalFindViewById.
		rootView = null;
	}

	@Override 
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}
}
