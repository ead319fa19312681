/*
 * Application class on MultiDexApplication; onCreate adds nothing to super.
 */
package io.elvizo.core;

public class BaseApplication extends android.support.multidex.MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
