/*
 * A RelativeLayout that reports every touch event passing through it to an optional listener
 * without consuming it, so its children still handle the touches.
 */
package io.elvizo.core.helpers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class TransparentTouchLayout extends RelativeLayout
{
	private View.OnTouchListener touchListener;

	public TransparentTouchLayout(Context context)
	{
		super(context);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event)
	{
		if(touchListener != null)
		{
			touchListener.onTouch(this, event);
		}
		// Returning false keeps events flowing to the children.
		return false;
	}

	public final void setTransparentTouchListener(View.OnTouchListener listener)
	{
		touchListener = listener;
	}
}
