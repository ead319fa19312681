/*
 * A manual run, separate from AppTest, that boots the app from its launcher intent and follows
 * each screen it starts. Each round advances the main looper 10 ms and also sleeps 10 ms of real
 * time, so work on other threads can post back. The quiet counter restarts whenever a new screen
 * appears. After the last screen, collectTitles walks its view tree depth-first for visible
 * TextViews with the title id, and the decor view is drawn into a bitmap saved as a PNG.
 */
package io.elvizo.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the system would, from the manifest's launcher, against the content API that
 * -Delvizo.api.url names; prints the screen it settles on and the titles it lists, and writes
 * target/launcher.png. Run it with `mvn -B test -Dtest=Launcher -Delvizo.api.url=...`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        // Each screen may start the next; follow them until none is started for two seconds.
        for (int quiet = 0; intent != null || quiet < 200; ) {
            if (intent != null) {
                // The unchecked cast loads the activity class named by the intent's component.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup() drives the new activity through create, start and resume to visible.
                screen = Robolectric.buildActivity(type, intent).setup().get();
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            // Only intents started by the current screen are seen.
            intent = shadowOf(screen).getNextStartedActivity();
            quiet++;
        }
        // Insertion order keeps titles in view-tree order and drops repeated ones.
        Set<String> titles = new LinkedHashSet<>();
        collectTitles(screen.getWindow().getDecorView(), titles);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Titles: " + titles);

        View root = screen.getWindow().getDecorView();
        // The bitmap has the decor view's laid-out size; native graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTitles(View view, Set<String> titles) {
        // Hidden views are skipped, so titles of pages that are not on screen stay out.
        if (view instanceof TextView && view.getId() == io.elvizo.a8230.R.id.title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
