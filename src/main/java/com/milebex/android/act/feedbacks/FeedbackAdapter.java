/*
 * Shows a list of feedback items in a RecyclerView. Each row is inflated from item_feedback and
 * its views are bound by ButterKnife. The row is then filled from one Feedback with its text,
 * optional chapter title, first reply and creation time.
 */
package com.milebex.android.act.feedbacks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Feedback;
import com.milebex.android.util.TimeUtils;

import java.util.List;

public class FeedbackAdapter extends AbsRVAdapter<Feedback,FeedbackAdapter.ViewHolder> {
    public FeedbackAdapter(Context context, List<Feedback> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutInflater comes from the base adapter; passing false leaves the attaching of the
        // row to the RecyclerView.
        return new ViewHolder(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base call runs first, then the row is filled from the item at the same position in
        // the shared data list.
        super.onBindViewHolder(holder, position);
        holder.bind(data.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.reply)
        TextView reply;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            super(inflater.inflate(R.layout.item_feedback, parent, attachToRoot));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example: content "Typo" with chapter title "Ch 3" shows as "Typo [Ch 3]"; with no
         * chapter it shows just "Typo".
         */
        public void bind(Feedback feedback) {
            if (feedback.chapter == null)
                content.setText(feedback.content);
            else
                content.setText(feedback.content + " [" + feedback.chapter.title + "]");

            // Visibility is set in both branches because rows are recycled, so a row that showed a
            // reply must be hidden again for an item without one. Only the first reply is shown,
            // after a fixed label.
            if (feedback.replies != null && !feedback.replies.isEmpty()) {
                reply.setVisibility(View.VISIBLE);
                reply.setText("回复： " + feedback.replies.get(0).content);
            } else {
                reply.setVisibility(View.GONE);
            }

            // sec is in seconds; multiplying by 1000L gives milliseconds as a long, so 90 seconds
            // becomes 90000 without wrapping at the int limit.
            time.setText(TimeUtils.formatTime(feedback.created.sec * 1000L));
        }
    }
}
