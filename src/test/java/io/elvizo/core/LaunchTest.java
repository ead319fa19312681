package io.elvizo.core;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensTheFirstPageWithItsPosts() throws Exception {
        Activity splash = launch(null).get();
        assertTrue(splash instanceof SplashScreen);

        Activity main = next(splash).get();
        assertTrue(main instanceof MainActivity_);

        RecyclerView list = main.findViewById(R.id.post_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title);
        assertEquals("Spring in the city", title.getText().toString());
    }
}
