package io.elvizo.core.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

/**
 * Binds postListView from the inflated layout. unbind clears it once and throws if it is called a
 * second time.
 */
public class ReadLaterFragment_ViewBinding implements Unbinder {
    private ReadLaterFragment target;

    public ReadLaterFragment_ViewBinding(ReadLaterFragment target, View source) {
        this.target = target;

        target.postListView = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postListView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReadLaterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postListView = null;
    }
}
