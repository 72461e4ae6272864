// Stand-in for the com.liuguangqiang CookieBar library (not served by any registry): a title and
// message bar laid over the top of an activity's content for a while.
package com.liuguangqiang.cookie;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CookieBar {

    private static final long DEFAULT_DURATION = 2000;

    private final Activity activity;
    private final LinearLayout bar;

    private CookieBar(Builder builder) {
        activity = builder.activity;
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.parseColor("#E6323232"));
        bar.setClickable(true);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(activity);
            title.setText(builder.title);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(16);
            bar.addView(title);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            TextView message = new TextView(activity);
            message.setText(builder.message);
            message.setTextColor(Color.WHITE);
            message.setTextSize(14);
            bar.addView(message);
        }
    }

    /**
     * Adds the bar at the top of android.R.id.content and removes it after duration ms.
     */
    private void show(long duration) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bar.getParent() != null) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
            }
        }, duration);
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private String message;
        private long duration = DEFAULT_DURATION;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int resId) {
            return setTitle(activity.getString(resId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public CookieBar show() {
            CookieBar cookieBar = new CookieBar(this);
            cookieBar.show(duration);
            return cookieBar;
        }
    }
}
