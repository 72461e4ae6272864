/*
 * Fills a FlowLayout with one single-line TextView per string, each given a random color from
 * color_tags. A tap on a tag reports its text to the listener. setTags sets the context, colors
 * and shared layout params that createTagView and addTagView rely on, so setTags must run before
 * either of them.
 */
package com.milebex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liuguangqiang.support.utils.RandomUtils;
import com.milebex.android.R;
import com.milebex.android.util.DisplayHelper;

import java.util.List;

public class TagFlowHelper {

    private int[] colors;
    private Context context;
    private FlowLayout flowLayout;
    private OnTagClickListener listener;
    private ViewGroup.MarginLayoutParams itemLayoutParams;

    /**
     * Draws an index in the 0 to length - 1 range through RandomUtils and returns that color.
     */
    private int randomColor() {
        int indexOfColors = RandomUtils.random(0, colors.length - 1);
        return colors[indexOfColors];
    }

    private TextView createTagView(final String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(randomColor());

        int padding = DisplayHelper.dpToPx(context, 10);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12f);
        view.setTextColor(ContextCompat.getColor(context, R.color.white));
        view.setCompoundDrawablePadding(padding);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);

        // The listener is read at click time, so setOnTagClickListener may be called before or
        // after setTags.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(text);
            }
        });
        return view;
    }

    private void addTagView(TextView view) {
        flowLayout.addView(view, itemLayoutParams);
    }

    public void setTags(FlowLayout flowLayout, List<String> dataList) {
        this.flowLayout = flowLayout;
        this.context = flowLayout.getContext();

        // Each entry is read as an integer color, falling back to blue_n. The TypedArray is
        // recycled once copied.
        TypedArray typedColors = context.getResources().obtainTypedArray(R.array.color_tags);
        colors = new int[typedColors.length()];
        for (int i = 0; i < typedColors.length(); i++) {
            colors[i] = typedColors.getInteger(i, ContextCompat.getColor(context, R.color.blue_n));
        }
        typedColors.recycle();

        int width = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
        int height = DisplayHelper.dpToPx(context, 30);
        // One params instance (wrap-content width, 30 dp height) is shared by every tag.
        itemLayoutParams = new ViewGroup.MarginLayoutParams(width, height);

        // Clearing first means a repeated call replaces the tags instead of appending to them.
        flowLayout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            addTagView(createTagView(dataList.get(i)));
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
