/*
 * The feedback list's view needs only the list callbacks for Feedback items, such as the onLoaded
 * and onLoadFinished calls the presenter makes.
 */
package com.milebex.android.act.feedbacks;

import com.milebex.android.entity.Feedback;
import com.milebex.android.listener.ListCallback;

public interface FeedbacksContract {
    interface FeedbacksView extends ListCallback<Feedback> {
    }
}
