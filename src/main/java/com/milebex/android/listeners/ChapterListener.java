/*
 * Chapter request callback whose four hooks do nothing unless a subclass overrides them.
 */
package com.milebex.android.listeners;

import com.milebex.android.entity.Chapter;

public class ChapterListener {

    public void onStart() {
    }

    public void onSuccess(Chapter response) {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
