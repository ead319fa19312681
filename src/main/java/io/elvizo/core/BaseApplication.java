package io.elvizo.core;

/**
 * Application class. Its onCreate adds nothing beyond the superclass call.
 */
public class BaseApplication extends android.support.e.b_2 {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
