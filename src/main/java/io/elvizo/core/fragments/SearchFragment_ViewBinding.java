/*
 * Fills the fragment's postListView with the view whose id is post_list, failing at bind time if
 * that view is missing or of the wrong type. unbind clears the field and can run only once; a
 * second call throws IllegalStateException.
 */
package io.elvizo.core.fragments;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;
import io.elvizo.core.views.ElvizoRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.postListView = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postListView'", ElvizoRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postListView = null;
    }
}
