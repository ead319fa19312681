/*
 * Static helpers for formatting second-based timestamps, pixel and color math, bitmap rounding,
 * keyboard hiding, counter animation, sharing, launching intents in other apps, sizing a themed
 * dialog, issuing ids and checking numeric strings. Several helpers read global state from App
 * (screen size, active theme) and AppCache (share settings), so that state must be set before they
 * are called. The helpers are independent of each other; toCalendar and updateAnimatedText only
 * serve the date-formatting and counter helpers.
 */
package io.elvizo.core.helpers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.ThemeColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonUtils
{
	/**
	 * Shared across threads; the first id nextId hands out is 1000, and after wrapping it restarts
	 * from 1.
	 */
	private static final AtomicInteger idCounter = new AtomicInteger(1000);

	public static String formatTimestamp(Context context, long timestamp)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd. MMM - kk:mm", Locale.getDefault());
		// The timestamp is in seconds, so it is scaled to milliseconds before building the Date;
		// the localized time suffix from resources is appended after the formatted text.
		Calendar tstamp = toCalendar(new Date(timestamp * 1000L));
		return sdf.format(tstamp.getTime()) + " " + context.getResources().getString(R.string.time);
	}

	public static String formatDate(long timestamp, String format)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		Calendar tstamp = toCalendar(new Date(timestamp * 1000L));
		return sdf.format(tstamp.getTime());
	}

	public static int dpToPx(Context context, int dp)
	{
		// Scales by horizontal dpi over the 160 dpi baseline and rounds, e.g. 10 dp at 320 xdpi
		// gives 20 px.
		return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	private static Calendar toCalendar(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	public static Bitmap roundBitmap(Bitmap bitmap)
	{
		Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundedBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		// Corner radius comes from screen width divided by 30, not from the bitmap size, so every
		// image gets the same radius.
		final float roundPx = App.DeviceInfo.screenWidth / 10 / 3;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(0xff424242);
		// Draws an opaque rounded mask; SRC_IN then keeps source pixels only where the mask
		// exists, leaving the corners transparent.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return roundedBitmap;
	}

	public static void hideKeyboard(ViewGroup view)
	{
		// getFocusedChild returns the direct child holding focus; with none, nothing is hidden.
		View focusedChild = view.getFocusedChild();
		if(focusedChild != null)
		{
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
		}
	}

	public static boolean isMainFlavor()
	{
		return "io.elvizo.a8230".equals("io.elvizo");
	}

	public static void animateCounter(int stopValue, TextView textView)
	{
		// Counts from 0 to stopValue over 1.5 seconds, writing each frame's integer into the
		// TextView.
		ValueAnimator anim = ValueAnimator.ofInt(0, stopValue);
		anim.setDuration(1500);
		anim.addUpdateListener(animation ->
		{
			updateAnimatedText(textView, animation);
		});
		anim.start();
	}

	private static void updateAnimatedText(TextView textView, ValueAnimator animation)
	{
		int animatedValue = (int)animation.getAnimatedValue();
		textView.setText(animatedValue + "");
	}

	public static void sharePost(Context context, Post post)
	{
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		StringBuilder sb = new StringBuilder();
		sb.append(post.shareUrl).append(System.getProperty("line.separator"));
		// The app-wide share link is added on a second line only when it is non-empty and the
		// posts setting enables it.
		if(AppCache.appInfo.shareUrl != null && !AppCache.appInfo.shareUrl.isEmpty() &&
			AppCache.appInfo.settings.postsShareApplink)
		{
			sb.append(AppCache.appInfo.shareUrl);
		}
		sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
		context.startActivity(Intent.createChooser(sendIntent, "Share with"));
	}

	public static void showCustomDialog(Context context, String imageUrl)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		ViewGroup layout = App.theme.loadLayout(imageUrl);
		builder.setView(layout);
		Dialog dialog = builder.create();
		dialog.show();
		// Size is set after show so it overrides the window layout applied when the dialog
		// appears: 95% of screen width, 80% of height.
		dialog.getWindow().setLayout(
			Math.round(0.95f * App.DeviceInfo.screenWidth),
			Math.round(0.8f * App.DeviceInfo.screenHeight));
	}

	// Returns a fresh id, wrapping back to 1 before exceeding 0xFFFFFF
	public static int nextId()
	{
		// Compare-and-set loop: if another thread changed the counter between get and set, it
		// retries with the new value. The old value is returned, so 0xFFFFFF is returned once and
		// the counter then holds 1.
		for(;;)
		{
			final int result = idCounter.get();
			int newValue = result + 1;
			if(newValue > 0xFFFFFF)
			{
				newValue = 1;
			}
			if(idCounter.compareAndSet(result, newValue))
			{
				return result;
			}
		}
	}

	// Linear blend per channel: ratio 0 gives the first color, ratio 1 the second
	public static int blendColors(int low, int high, float ratio)
	{
		int red = Color.red(low);
		int green = Color.green(low);
		int blue = Color.blue(low);
		int alpha = Color.alpha(low);

		int highRed = Color.red(high);
		int highGreen = Color.green(high);
		int highBlue = Color.blue(high);
		int highAlpha = Color.alpha(high);

		float inverse = 1.0f - ratio;
		// Each channel is truncated by the int cast, e.g. alpha 0 to 255 at ratio 0.5 gives 127;
		// ratio is not clamped.
		return Color.argb((int)(alpha * inverse + highAlpha * ratio), (int)(red * inverse + highRed * ratio),
			(int)(green * inverse + highGreen * ratio),
			(int)(blue * inverse + highBlue * ratio));
	}

	public static int getThemeColor(ThemeColors.ThemeColorKey key)
	{
		// Falls back to white when the active theme defines no color for the key.
		if(App.theme.getColors().containsKey(key))
		{
			return App.theme.getColors().get(key);
		}
		return Color.WHITE;
	}

	public static void startWithOtherApps(Context context, Intent intent)
	{
		PackageManager packageManager = context.getPackageManager();

		List<Intent> targetedShareIntents = new ArrayList<>();
		// Resolves every activity that handles the intent and keeps a copy for each package other
		// than this app's own.
		List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, 0);

		for (ResolveInfo info : resInfo)
		{
			if(!info.activityInfo.packageName.equals(context.getPackageName()))
			{
				Intent targetedShareIntent = new Intent(intent);
				targetedShareIntent.setPackage(info.activityInfo.packageName);
				targetedShareIntents.add(targetedShareIntent);
			}
		}

		if(targetedShareIntents.size() > 0)
		{
			// A single other app is targeted directly without a chooser; with none, the original
			// intent starts unchanged.
			if(targetedShareIntents.size() == 1)
			{
				intent.setPackage(targetedShareIntents.get(0).getPackage());
				context.startActivity(intent);
			}
			else
			{
				// The first target becomes the chooser's primary intent and is removed so it is
				// not repeated among the extra initial intents.
				Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "");
				chooserIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
				context.startActivity(chooserIntent);
			}
		}
		else
		{
			context.startActivity(intent);
		}
	}

	public static boolean isNumeric(String str)
	{
		// An empty string yields false; a null string throws when isEmpty is called.
		if(str.isEmpty())
		{
			return false;
		}

		for(int c = 0; c < str.length(); c++)
		{
			// An optional leading minus is skipped, but '-' alone is rejected; e.g. '-12' passes,
			// '1-2' fails at the second minus.
			if(c == 0 && str.charAt(c) == '-')
			{
				if(str.length() == 1)
				{
					return false;
				}
				else
				{
					continue;
				}
			}

			// Character.digit also accepts non-ASCII decimal digits, and length is unchecked, so a
			// passing string may not fit an int.
			if(Character.digit(str.charAt(c), 10) < 0)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Empty defaults for three callbacks leave only onAnimationEnd abstract, so subclasses
	 * implement just that.
	 */
	public abstract static class AnimatorAdapter implements Animator.AnimatorListener
	{
		@Override
		public void onAnimationRepeat(Animator animation) {}

		@Override
		public void onAnimationCancel(Animator animation) {}

		@Override
		public void onAnimationStart(Animator animation) {}
	}
}
