/*
 * Callbacks the feedback presenter uses to report whether sending feedback succeeded or failed.
 */
package com.milebex.android.act.feedback;

public interface FeedbackContract {
    interface FeedbackView {
        void showSuccess();

        void showError();
    }
}
