/*
 * Base fragment for one detail page that holds either a Post or an AppInfo.Content and is used as
 * a slider page by HeaderView. The slider writes a "mode" argument that isFullscreen reads, and it
 * calls applySlideOffset while the header resizes.
 */
package io.elvizo.core.views.themes.generic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

public abstract class DetailFragment extends Fragment {

    public Post post;
    public AppInfo.Content content;

    protected boolean clickable = false;

    public final boolean isFullscreen() {
        if (getArguments() == null)
            return false;
        return getArguments().getString("mode", "normal").equals("fullscreen");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fragments given only content get no click handler, so tapping them does nothing.
        if (post == null) return;
        view.setOnClickListener(this::onContentClick);
    }

    /**
     * True once the view exists, so the bound fields are set.
     */
    public final boolean isViewReady() {
        return getView() != null;
    }

    public abstract void applySlideOffset(float alpha);

    private void onContentClick(View v) {

       // clickable starts false, so a subclass must set it before taps can open the post.
       if (!clickable)
           return;

        // open the full page
        if (getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).openPost(((MainActivity)getActivity()).currentPage.id, post, false);

    }

}
