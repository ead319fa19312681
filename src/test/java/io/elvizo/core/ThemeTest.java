/*
 * Runs the test once for each row of themes(). A row gives an app id, the simple class name
 * App.theme must have and the layout id it must report. Native graphics and fixed 360x640dp xhdpi
 * qualifiers make every run render at the same screen size, so the screenshots saved for each
 * theme can be compared. The single test walks the main screen, scroll fades, the menu, a long
 * click that adds a post to read-later, and opening a post, and it calls assertButtonsWhole
 * between the steps.
 */
package io.elvizo.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.generic.HeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every theme App.getTheme picks: its main screen, menu, list, read-later overlay, slider and post, and a screenshot. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTest extends AppTest {

    /**
     * With name "{1}", each run is named after its theme class, so a failure report shows which
     * theme broke. A new theme needs a row here with its app id, class name and layout.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> themes() {
        return Arrays.asList(new Object[][]{
                {8230, "BlueLionTheme", R.layout.activity_blog},
                {3, "BloggerTheme", R.layout.activity_blog_6},
                {4, "RedEagleThemeFactory", R.layout.activity_blog_4},
                {5, "GreenzebraTheme", R.layout.activity_blog},
                {6, "CurvedTheme", R.layout.activity_blog_6},
                {1968, "VaudeThemeFactory", R.layout.activity_blog},
                {930, "ThunnydListPostViewFactory", R.layout.activity_blog}});
    }

    private final int appId;
    private final String theme;
    private final int layout;

    /**
     * The runner calls this once per row of themes(), passing that row's app id, theme name and
     * layout in that order.
     */
    public ThemeTest(int appId, String theme, int layout) {
        this.appId = appId;
        this.theme = theme;
        this.layout = layout;
    }

    @Test
    public void mainScreenMenuListSliderAndPostShowInTheTheme() throws Exception {
        MainActivity main = mainScreen(appId);
        assertEquals(theme, App.theme.getClass().getSimpleName());
        assertEquals(layout, App.theme.getLayoutId());
        assertNotNull(main.toolbar.findViewById(R.id.title));

        // Waiting for position 1 ensures at least one post has loaded. Position 0 must then be a
        // HeaderView and position 1 a post row with a title.
        RecyclerView list = shown(main).getView().findViewById(R.id.post_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView instanceof HeaderView);
        assertNotNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title));
        screenshot(main);
        assertButtonsWhole(main);
        // A scroll of 40 followed by a scroll of 0 must leave both toolbar buttons at full alpha.
        main.onPageScrolled(list, 0, 40);
        main.onPageScrolled(list, 0, 0);
        assertButtonsWhole(main);
        // Scrolling up fades the menu button; a post shows its buttons whole again.
        main.onPageScrolled(list, 0, -100);
        assertTrue(((ImageView) main.findViewById(R.id.menu_button)).getAlpha() < 1f);

        // The wait accepts either outcome of the click, an open toolbar menu or a shown page list.
        // clearItems then empties the page list before the next step.
        main.findViewById(R.id.menu_button).performClick();
        waitFor(() -> main.toolbar.isMenuOpen() || main.pageList.isShown());
        main.pageList.clearItems();

        // A long click on the first post must add it to readLaterCache. Checking for size 1
        // assumes the cache was empty before this step.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        waitFor(() -> AppCache.readLaterCache.size() == 1);
        // The overlay goes once its animation has played.
        waitFor(() -> find(main.getWindow().getDecorView(), v -> v instanceof ReadLaterIndicator) == null);

        // A plain click on the same row must open a PostFragment whose post has a non-empty id.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shown(main) instanceof PostFragment && shown(main).getView() != null);
        assertFalse(((PostFragment) shown(main)).post.id.isEmpty());
        assertButtonsWhole(main);
    }

    /** The toolbar's menu/back and share buttons are drawn at full alpha. */
    private static void assertButtonsWhole(MainActivity main) {
        // A button missing from the theme's layout gives null and is skipped. For a present
        // button, both the view alpha and the image alpha must be full, since either one can fade
        // the icon.
        for (int id : new int[]{R.id.menu_button, R.id.right_button}) {
            ImageView button = main.findViewById(id);
            if (button != null) {
                assertEquals(1f, button.getAlpha(), 0f);
                assertEquals(255, button.getImageAlpha());
            }
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its current size and writes it to
     * target/screenshots as the theme's name with .png, replacing the file from an earlier run.
     * The view must already be laid out, because createBitmap throws on a zero width or height.
     * PNG is lossless, so it ignores the quality value 100.
     */
    private void screenshot(MainActivity main) throws Exception {
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, theme + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
