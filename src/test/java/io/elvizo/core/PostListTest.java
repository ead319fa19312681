package io.elvizo.core;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.fragments.PostListFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.views.themes.generic.HeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostListTest extends AppTest {

    private static RecyclerView list(MainActivity main) {
        return shown(main).getView().findViewById(R.id.post_list);
    }

    @Test
    public void postsLoadWithTheSliderHeaderAndOlderOnesAtTheEnd() throws Exception {
        MainActivity main = mainScreen(8230);
        RecyclerView list = list(main);
        // The header row and the first five posts, newest first.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView instanceof HeaderView);
        ViewPager slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.slider_pager);
        assertEquals(2, slider.getAdapter().getCount());

        int before = server.requests().size();
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(server.requests().stream().skip(before).anyMatch(r -> r.contains("posts?start_date=1699982000")));
        // The older posts reach the list as the adapter adds them.
        list.scrollBy(0, 100000);
        assertNotNull(list.findViewHolderForAdapterPosition(7));
        assertEquals("Marathon record", ((TextView) list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.title)).getText().toString());

        // Posts are one by their id, in hashed sets too.
        Post first = ((PostListFragment) shown(main)).posts.get(0);
        Post same = new Post();
        same.id = first.id;
        assertTrue(new HashSet<>(Collections.singleton(first)).contains(same));
        assertTrue(App.communication.api.getPostExtensions(8230).request().url().encodedPath().endsWith("/apps/8230/posts/extensions/list"));
    }

    @Test
    public void tappingAPostOpensIt() throws Exception {
        MainActivity main = mainScreen(8230);
        RecyclerView list = list(main);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> shown(main) instanceof PostFragment);
        assertEquals("p2", ((PostFragment) shown(main)).post.id);
    }

    @Test
    public void failedLoadShowsTheErrorPlaceholderAndRetryLoads() throws Exception {
        MainActivity main = mainScreen(8230);
        server.available = false;
        try {
            main.openPage(page("Tech"));
            waitFor(() -> shown(main).getArguments().getInt("page_id") == 22 && shown(main).getView() != null);
            View root = shown(main).getView();
            waitFor(() -> shows(root, "No connection"));

            server.available = true;
            root.findViewById(io.elvizo.resources.R.id.circle).performClick();
            RecyclerView list = list(main);
            waitFor(() -> list.getAdapter().getItemCount() >= 5);
            assertTrue(!shows(root, "No connection"));
        } finally {
            server.available = true;
        }
    }
}
