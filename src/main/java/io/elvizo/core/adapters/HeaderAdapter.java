/*
 * Wraps another RecyclerView adapter and puts an optional header view in front of its rows.
 * Position 0 is the header whenever a header view is set and showHeader is true. Every other
 * position, and every position when there is no header, goes to the wrapped adapter shifted down
 * by headerRows(). An observer forwards the wrapped adapter's change notices shifted the same way,
 * so that adapter can keep notifying in its own positions.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.elvizo.core.api.App;
import io.elvizo.core.views.themes.generic.HeaderView;

public final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type reserved for the header item at position 0
    private static int headerViewType = -1000;
    /**
     * Taken from the theme, then applied to the header's layout params when its holder is created
     * and passed to the header view.
     */
    public int headerHeight;
    private HeaderView headerView;
    private boolean showHeader = true;
    private RecyclerView.Adapter wrappedAdapter;

    public HeaderAdapter(RecyclerView.Adapter wrappedAdapter) {
        this(wrappedAdapter, null);
    }

    public HeaderAdapter(RecyclerView.Adapter wrappedAdapter, HeaderView headerView) {
        this.wrappedAdapter = wrappedAdapter;
        this.headerView = headerView;
        this.headerHeight = App.theme.getHeaderHeight();
        // The wrapped adapter's change notices reach the list shifted by the header row.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerRows(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerRows(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerRows(), itemCount);
            }
        });
    }

    /**
     * Counts the header row: 1 only when a header view exists and is shown. For example, with 5
     * wrapped items getItemCount is 6, and wrapped position 2 sits at list position 3.
     */
    private int headerRows() {
        return this.headerView == null || !this.showHeader ? 0 : 1;
    }

    /**
     * The header row may appear or change, so all rows are refreshed.
     */
    public final void setHeaderView(HeaderView headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * The current header view gets the new height at once, while layout params are only set when
     * the header holder is created.
     */
    public final void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        if (this.headerView != null) {
            this.headerView.setHeaderHeight(headerHeight);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != headerViewType) {
            return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
        // There is a single headerView per adapter, so its holder is marked non-recyclable and is
        // never bound to anything else.
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(this.headerView) {
        };
        this.headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.headerHeight));
        this.headerView.setHeaderHeight(this.headerHeight);
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding, so only wrapped rows reach the wrapped adapter, with their
        // positions shifted back.
        if (position != 0 || this.headerView == null || !this.showHeader) {
            this.wrappedAdapter.onBindViewHolder(holder, position - headerRows());
        }
    }

    @Override
    public final int getItemCount() {
        return headerRows() + this.wrappedAdapter.getItemCount();
    }

    /**
     * Toggling the header changes the row count and every row's position, so all rows are
     * refreshed.
     */
    public final void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // This is the same test as headerRows() being 0 or the position being past the header.
        if (position != 0 || this.headerView == null || !this.showHeader) {
            return this.wrappedAdapter.getItemViewType(position - headerRows());
        }
        return headerViewType;
    }
}
