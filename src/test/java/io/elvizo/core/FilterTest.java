/*
 * Robolectric tests of category filter pages, built on the server's "Topics" page. On narrow
 * screens ContentFilterFragment lists categories under a header, opens child categories in place,
 * and replaces itself with LifecyclePostListFragment for a leaf. On an 800dp-wide screen
 * ThreeColumnContentFragment shows two filter columns side by side with a start button and a back
 * stack. The rows helper finds the list in whatever fragment a container currently holds and waits
 * for an exact row count, and title reads a text from one bound row.
 */
package io.elvizo.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.fragments.ContentFilterFragment;
import io.elvizo.core.fragments.LifecyclePostListFragment;
import io.elvizo.core.fragments.ThreeColumnContentFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.views.themes.bluelion.BlueLionFilterListPostView;
import io.elvizo.core.views.themes.generic.HeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterTest extends AppTest {

    /** The list in the fragment the container shows, once it holds count rows and shows the first. */
    private static RecyclerView rows(MainActivity main, int container, int count) {
        // One-element array so the lambda can hand the found list out, because a captured local
        // must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Looked up again on every poll because navigation replaces the fragment in the
            // container, and a missing fragment or view just means "not yet".
            android.app.Fragment fragment = main.getFragmentManager().findFragmentById(container);
            list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.post_list);
            // Requires the exact count and a bound first row, so callers can read position 0 at
            // once without a null holder.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count
                    && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        return list[0];
    }

    private static String title(RecyclerView list, int position, int id) {
        // Throws if the row at position is not bound; callers first wait with rows so the
        // positions they read are laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTreeOpensBranchesAndLeavesWithTheirPosts() throws Exception {
        MainActivity main = mainScreen(8230);
        main.openPage(page("Topics"));
        waitFor(() -> shown(main) instanceof ContentFilterFragment && shown(main).getView() != null);
        // Three rows: the header at 0, News at 1 and a leaf at 2.
        RecyclerView topics = rows(main, R.id.main_content, 3);
        assertTrue(topics.findViewHolderForAdapterPosition(0).itemView instanceof HeaderView);
        assertEquals("News", title(topics, 1, R.id.categorieTitle));
        assertEquals("2 categories", title(topics, 1, R.id.subTitle));

        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The fragment type stays the same when it descends, so a set content title is what shows
        // the child level has been bound.
        waitFor(() -> shown(main) instanceof ContentFilterFragment && ((ContentFilterFragment) shown(main)).content.title != null);
        // News has two children, World at 1, plus the header row.
        RecyclerView news = rows(main, R.id.main_content, 3);
        assertEquals("World", title(news, 1, R.id.categorieTitle));
        news.findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor(() -> shown(main) instanceof LifecyclePostListFragment);
        RecyclerView world = rows(main, R.id.main_content, 3);
        assertEquals("Spring in the city", title(world, 0, R.id.title));
        // The toolbar shows the leaf's name in capitals, while the row shows "World".
        assertEquals("WORLD", ((TextView) main.toolbar.findViewById(R.id.title)).getText().toString());

        // A row that showed a category's picture shows none for a category without one.
        BlueLionFilterListPostView row = new BlueLionFilterListPostView(main);
        // Gives the detached row a size before binding, since it never goes through a window
        // layout.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 200);
        ImageView icon = row.findViewById(R.id.typeIcon);
        AppInfo.Content newsContent = page("Topics").content.get(0);
        row.setPost(new Post.FilterCategoryPost(newsContent), 0);
        row.bindView();
        // The picture arrives asynchronously, so wait for it before switching to a category
        // without one.
        waitFor(() -> icon.getDrawable() != null);
        row.setPost(new Post.FilterCategoryPost(newsContent.children.get(0)), 1);
        row.bindView();
        // Checked straight after bindView, so rebinding must clear the old drawable synchronously
        // and not wait for a later load.
        assertNull(icon.getDrawable());
    }

    @Test
    public void leafWithAnImageGetsTheCategoryHeader() throws Exception {
        MainActivity main = mainScreen(8230);
        main.openPage(page("Topics"));
        waitFor(() -> shown(main) instanceof ContentFilterFragment && shown(main).getView() != null);
        // Position 2 is a leaf, so the click goes straight from the top level to its post list.
        rows(main, R.id.main_content, 3).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> shown(main) instanceof LifecyclePostListFragment);
        RecyclerView sports = rows(main, R.id.main_content, 3);
        assertTrue(sports.findViewHolderForAdapterPosition(0).itemView instanceof HeaderView);
    }

    @Test
    public void categoryWithTheApiDownAndNothingCachedShowsTheConnectionError() throws Exception {
        MainActivity main = mainScreen(8230);
        main.openPage(page("Topics"));
        waitFor(() -> shown(main) instanceof ContentFilterFragment && shown(main).getView() != null);
        RecyclerView topics = rows(main, R.id.main_content, 3);
        // Turned off only after the topic list has loaded, so only the leaf's post request fails.
        server.available = false;
        try {
            topics.findViewHolderForAdapterPosition(2).itemView.performClick();
            waitFor(() -> shown(main) instanceof LifecyclePostListFragment && shows(shown(main).getView(), "No connection"));
        } finally {
            server.available = true;
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void threeColumnFilterShowsPicksBesideAndStepsBackUp() throws Exception {
        MainActivity main = mainScreen(5310);
        main.openPage(page("Topics"));
        waitFor(() -> shown(main) instanceof ThreeColumnContentFragment && main.findViewById(R.id.startButton) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.startButtonContainer).getVisibility());

        // Two categories in the first column. Picking the first fills the second column with its
        // two children, World first.
        RecyclerView first = rows(main, R.id.main_filter, 2);
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView second = rows(main, R.id.second_filter, 2);
        assertEquals("World", title(second, 0, R.id.categorieTitle));
        // Picking World descends one level. World moves to the first column, its three children
        // fill the second, and the step becomes undoable.
        second.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> main.canGoBack());
        waitFor(() -> title(rows(main, R.id.main_filter, 2), 0, R.id.categorieTitle).equals("World"));
        rows(main, R.id.second_filter, 3);

        // The start button opens a post from the current selection, here p1.
        main.findViewById(R.id.startButton).performClick();
        waitFor(() -> shown(main) instanceof PostFragment);
        assertEquals("p1", ((PostFragment) shown(main)).post.id);
        // The first back closes the post. The second steps the filter back up to News and leaves
        // nothing more to go back to.
        main.goBack();
        waitFor(() -> shown(main) instanceof ThreeColumnContentFragment);

        main.goBack();
        assertFalse(main.canGoBack());
        waitFor(() -> title(rows(main, R.id.main_filter, 2), 0, R.id.categorieTitle).equals("News"));
    }
}
