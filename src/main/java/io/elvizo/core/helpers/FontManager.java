/*
 * Holds shared Typeface instances, each read from a .ttf file under the app's fonts/ asset folder.
 * loadFonts creates them and stores them in public static fields for any view to use. Each field
 * stays null until loadFonts has run, so it has to be called before a view reads one. Calling it
 * again replaces every field with a new Typeface object.
 */
package io.elvizo.core.helpers;

import android.content.Context;
import android.graphics.Typeface;

public final class FontManager {
	public static Typeface ralewayBold;
	public static Typeface ralewayMedium;
	public static Typeface ralewayLight;
	public static Typeface ralewaySemiBold;
	public static Typeface muliRegular;
	public static Typeface openSansRegular;
	public static Typeface openSansBold;
	public static Typeface openSansLight;
	public static Typeface openSansSemibold;
	public static Typeface nunitoRegular;
	public static Typeface nunitoBold;
	public static Typeface nunitoLight;

	public static Typeface montserratBold;
	public static Typeface montserratRegular;
	public static Typeface merriweatherRegular;


	/**
	 * Only the AssetManager is used, so any Context of the app works. createFromAsset throws a
	 * RuntimeException when a file cannot be found, which stops the method there and leaves the
	 * fonts after it null.
	 */
	public static void loadFonts(Context context) {
		FontManager.ralewayBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");
		FontManager.ralewayMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Medium.ttf");
		FontManager.ralewayLight = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Light.ttf");
		FontManager.ralewaySemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
		FontManager.muliRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Muli-Regular.ttf");
		FontManager.openSansRegular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
		FontManager.openSansBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
		FontManager.nunitoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Bold.ttf");
		FontManager.nunitoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Regular.ttf");
		FontManager.nunitoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Light.ttf");
		FontManager.openSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
		FontManager.openSansSemibold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
		FontManager.montserratRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
		FontManager.montserratBold = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");
		FontManager.merriweatherRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Merriweather-Regular.ttf");
	}
}
