package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.a.a_2;

public final class ExtendedWebPageFragment extends WebPageFragment
{
	private final a_2 lifecycleHelper = new a_2();

	@Override 
	public final void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate runs between the two a_2.a calls, and the value returned by the first
		// call is passed back to the second.
		a_2 helper = a_2.a(lifecycleHelper);
		super.onCreate(savedInstanceState);
		a_2.a(helper);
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
		// Cleared after super.onDestroyView so that this fragment does not keep the destroyed view
		// hierarchy alive.
		rootView = null;
	}

	@Override 
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		lifecycleHelper.a();
	}
}
