/*
 * Plain fragment that carries one Post for whoever shows it.
 */
package io.elvizo.core.views.themes.generic;

import android.support.v4.app.Fragment;

import io.elvizo.core.api.models.Post;

public class PostFragment extends Fragment {

    public Post post;

}
