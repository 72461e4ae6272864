/*
 * No-op hooks for a chapter load; subclasses override only the stages they need.
 */
package com.milebex.android.listener;

import com.milebex.android.entity.Chapter;

public class ChapterListener {

    public void onStart() {

    }

    public void onSuccess(Chapter chapter) {

    }

    public void onError() {

    }

    public void onFinish() {

    }

}
