package io.elvizo.core.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that asks its listener for more items once the end of the list is shown, and for
 * a refresh when pulled down at its top (if pull refresh is enabled) or when refresh() is called.
 */
public class ElvizoRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    /** The item count at the last load-more request; the next one waits for a new count. */
    private int loadMoreCount = -1;
    private boolean noMore = false;
    private float pullStartY = -1;

    public ElvizoRecyclerView(Context context) {
        this(context, null);
    }

    public ElvizoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Starts a refresh whether or not pull refresh is enabled; load-more is allowed again.
     */
    public void refresh() {
        noMore = false;
        loadMoreCount = -1;
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        loadMoreCount = -1;
    }

    public void loadMoreComplete() {
        loadMoreCount = -1;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loadingListener == null || noMore || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = layoutManager.getItemCount();
        if (count > 0 && count != loadMoreCount && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadMoreCount = count;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullRefreshEnabled) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                pullStartY = canScrollVertically(-1) ? -1 : event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pullStartY >= 0) {
                // A drag of a sixth of the list's height at its top counts as a pull to refresh.
                if (event.getY() - pullStartY > getHeight() / 6f) {
                    refresh();
                }
                pullStartY = -1;
            }
        }
        return super.onTouchEvent(event);
    }
}
