// Stand-in for the com.liuguangqiang support library (not served by any registry):
// SuperRecyclerView, a RecyclerView with header rows, a paging footer row and a page listener.
package com.liuguangqiang.support.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter given to setAdapter is wrapped: header rows first, then the adapter's rows, then the
 * footer row while it is shown. Positions seen by the wrapped adapter exclude the headers.
 */
public class SuperRecyclerView extends RecyclerView {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    private final List<View> headers = new ArrayList<>();
    private int footerLayout;
    private boolean footerShown;
    private boolean pageEnable = true;
    private boolean loading;
    private boolean pagePending;
    private OnPageListener onPageListener;
    private Adapter inner;
    private WrapperAdapter wrapper;

    private final AdapterDataObserver innerObserver = new AdapterDataObserver() {
        // Every change rebinds all rows, so the positions captured at bind time stay current.
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    private final Runnable pageRunnable = new Runnable() {
        @Override
        public void run() {
            pagePending = false;
            if (canPage()) {
                onPageListener.onPage();
            }
        }
    };

    public SuperRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also called after a layout changes the visible rows; the page call is posted so
                // it never runs inside a layout pass.
                if (!pagePending && canPage() && isLastItemVisible()) {
                    pagePending = true;
                    post(pageRunnable);
                }
            }
        });
    }

    private boolean canPage() {
        return onPageListener != null && pageEnable && !loading && inner != null && inner.getItemCount() > 0;
    }

    private boolean isLastItemVisible() {
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int lastDataPosition = headers.size() + inner.getItemCount() - 1;
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= lastDataPosition;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(innerObserver);
        }
        inner = adapter;
        wrapper = null;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(innerObserver);
            wrapper = new WrapperAdapter();
        }
        super.setAdapter(wrapper);
    }

    /**
     * A grid gives header and footer rows the full width.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup dataLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - headers.size();
                    if (inner == null || dataPosition < 0 || dataPosition >= inner.getItemCount()) {
                        return grid.getSpanCount();
                    }
                    return dataLookup.getSpanSize(dataPosition);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        this.onPageListener = onPageListener;
    }

    /**
     * The layout inflated for the footer row; it shows only after showLoadingFooter.
     */
    public void setPageFooter(int layoutRes) {
        this.footerLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void showLoadingFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    public void removePageFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    public void setPageEnable(boolean pageEnable) {
        this.pageEnable = pageEnable;
    }

    /**
     * While loading, reaching the end does not call the page listener.
     */
    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return footerShown && footerLayout != 0;
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            int dataPosition = position - headers.size();
            if (dataPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(dataPosition);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new PlainHolder(LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false));
            }
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new PlainHolder(container);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < headers.size()) {
                // A header view has one parent; it moves into whichever holder shows it.
                FrameLayout container = (FrameLayout) holder.itemView;
                View header = headers.get(position);
                if (header.getParent() != container) {
                    if (header.getParent() != null) {
                        ((ViewGroup) header.getParent()).removeView(header);
                    }
                    container.removeAllViews();
                    container.addView(header);
                }
                return;
            }
            int dataPosition = position - headers.size();
            if (dataPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, dataPosition);
            }
        }
    }

    private static class PlainHolder extends ViewHolder {
        PlainHolder(View itemView) {
            super(itemView);
        }
    }
}
