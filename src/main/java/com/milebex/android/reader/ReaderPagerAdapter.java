/*
 * Pager adapter that turns a list of Page objects into reader page views and reuses the views the
 * pager destroys. Each page is bound through a PageHolder kept in the view's tag. Binding sets the
 * content text and the current text size, then forwards taps on the left, right and center regions
 * to the PageActionListener. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
 * makes the pager rebuild every page, which is how a new text size reaches pages that were already
 * shown.
 */
package com.milebex.android.reader;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.entity.Page;
import com.milebex.android.listener.DebouncedClickListener;
import com.milebex.android.util.ReaderTheme;
import com.milebex.android.util.StringUtils2;
import com.milebex.android.ui.JustifyTextView;

import java.util.LinkedList;
import java.util.List;

public class ReaderPagerAdapter extends PagerAdapter {

    private List<Page> pages;
    private LayoutInflater inflater;
    /**
     * Pool of detached page views. destroyItem appends to it and createPageView takes from the
     * front, so inflation happens only when the pool is empty.
     */
    private LinkedList<View> recycledViews;
    private PageActionListener actionListener;
    private int textSize = 20;
    private boolean enabled = true;

    public ReaderPagerAdapter(Context context, List<Page> pages, PageActionListener actionListener) {
        this.pages = pages;
        this.inflater = LayoutInflater.from(context);
        this.recycledViews = new LinkedList<>();
        this.actionListener = actionListener;
    }

    /**
     * Reuses a pooled view and its holder when one exists, and inflates and builds a holder
     * otherwise. Either way the view is bound to the position and added at child index 0.
     */
    public View createPageView(ViewGroup container, int position) {
        View view;
        PageHolder holder;

        if (recycledViews.isEmpty()) {
            view = inflater.inflate(R.layout.item_reader, container, false);

            holder = new PageHolder();
            holder.text = view.findViewById(R.id.tv_reader);
            holder.left = view.findViewById(R.id.left);
            holder.right = view.findViewById(R.id.right);
            holder.center = view.findViewById(R.id.center);

            view.setTag(holder);
        } else {
            view = recycledViews.removeFirst();
            holder = (PageHolder) view.getTag();
        }

        // Binding runs for recycled views too, so a reused view shows its new position's text and
        // the current textSize rather than stale content.
        holder.bind(position);

        container.addView(view, 0);

        return view;
    }

    public class PageHolder {
        public JustifyTextView text;
        public TextView right;
        public TextView left;
        public TextView center;

        public void bind(final int position) {
            // The keepOriginal flag decides whether content is shown unchanged or first passed
            // through StringUtils2.convert.
            if (StringUtils2.keepOriginal)
                text.setText(pages.get(position).content);
            else
                text.setText(StringUtils2.convert(pages.get(position).content));
            text.setTextSize(textSize);
            ReaderTheme.applyNightTextColor(text);
            // Listeners are replaced on every bind, so a recycled view never keeps callbacks from
            // its earlier position.
            right.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    actionListener.onRightTap();
                }
            });
            left.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    actionListener.onLeftTap();
                }
            });
            center.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    actionListener.onCenterTap();
                }
            });
        }
    }

    /**
     * Only stores the size; pages that are already bound keep the old size until they are bound
     * again.
     */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so the page key and the view are the same
        // object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged destroys and re-instantiates
        // all of them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }


    public interface PageActionListener {
        void onRightTap();

        void onLeftTap();

        void onCenterTap();
    }
}
