/*
 * Extends MainActivity to keep currentPage and openedPost across recreation by wrapping them with
 * Parceler in onSaveInstanceState and unwrapping them before MainActivity.onCreate runs. Every
 * setContentView overload then reports to an OnViewChangedNotifier.
 */
package io.elvizo.core.activities.blog;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.parceler.Parcels;

public final class MainActivity_ extends MainActivity implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This screen's notifier is installed only around super.onCreate, and the previous one is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        if (savedInstanceState != null) {
            // Both values come back before super.onCreate runs.
            currentPage = (AppInfo.Page) Parcels.unwrap(savedInstanceState.getParcelable("currentPage"));
            openedPost = (Post) Parcels.unwrap(savedInstanceState.getParcelable("openedPost"));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResId) {
        // All three setContentView overloads notify onViewChangedNotifier after the view is set.
        super.setContentView(layoutResId);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("currentPage", Parcels.wrap(currentPage));
        outState.putParcelable("openedPost", Parcels.wrap(openedPost));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Satisfies HasViews by delegating to the activity's own findViewById.
        return findViewById(id);
    }
}
