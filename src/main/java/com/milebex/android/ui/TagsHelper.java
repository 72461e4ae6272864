/*
 * Fills a FlowLayout with one single-line tag TextView per string, each with a random background
 * color from the color_tags array resource. addTags must run before clear or any tag is built,
 * because it sets the layout, context, colors and shared layout params they use. A tap reports the
 * tag's string to the listener set at that moment, if there is one.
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
import com.liuguangqiang.framework.utils.DisplayUtils;

import java.util.List;

public class TagsHelper {

    public interface OnTagClickListener {

        void onTagClick(String tag);
    }

    private int[] colors;
    private Context context;
    private ViewGroup.MarginLayoutParams layoutParams;
    private FlowLayout flowLayout;
    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void addTags(FlowLayout flowLayout, List<String> tags) {
        this.flowLayout = flowLayout;
        context = flowLayout.getContext();

        TypedArray ta = context.getResources().obtainTypedArray(R.array.color_tags);
        colors = new int[ta.length()];

        for (int i = 0; i < ta.length(); i++) {
            // Each entry is read as an integer color; R.color.blue_n is the default used for an
            // entry that is not an integer.
            colors[i] = ta.getInteger(i, R.color.blue_n);
        }
        ta.recycle();

        // One params object shared by all tags: wrap-content width and a 30 dp height.
        layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(context, 30));

        // Removes the old tags first, so repeated calls replace them rather than append.
        flowLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addTag(getTagView(tags.get(i)));
        }
    }

    public void clear() {
        flowLayout.removeAllViews();
    }

    private void addTag(TextView textView) {
        flowLayout.addView(textView, layoutParams);
    }

    private int randomColor() {
        int index = RandomUtils.random(0, (colors.length - 1));
        return colors[index];
    }

    private TextView getTagView(final String tag) {
        TextView tv = new TextView(context);
        tv.setText(tag);
        tv.setBackgroundColor(randomColor());

        // The same 10 dp pads left and right and spaces compound drawables; top and bottom padding
        // is 0, so the text centers in the 30 dp height.
        int padding = DisplayUtils.dip2px(context, 10);
        tv.setPadding(padding, 0, padding, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setCompoundDrawablePadding(padding);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // The field is read at click time, so a listener set after addTags still receives clicks,
        // and a null listener is ignored.
        tv.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(tag);
            }
        });
        return tv;
    }
}
