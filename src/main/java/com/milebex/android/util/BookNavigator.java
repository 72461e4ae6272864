/*
 * Starts the book detail and reader screens, passing the book wrapped by Parceler in the intent
 * extras. resumeReading looks up saved progress through BookManager and reopens the reader at the
 * stored chapter and page, or at the start when none is stored. Each intent carries
 * FLAG_ACTIVITY_NEW_TASK, so the caller's context need not be an Activity.
 */
package com.milebex.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.act.read.ReadActivity;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Progresses;
import com.milebex.android.util.manager.BookManager;

import org.parceler.Parcels;

public class BookNavigator {
    public static void openBookDetail(Context context, Book book) {
        Bundle args = new Bundle();
        args.putParcelable("ARG_BOOK", Parcels.wrap(book));
        // The intent is built from the application context, which is why the new-task flag below
        // is required.
        Intent intent = new Intent(context.getApplicationContext(), BookDetailActivity.class);
        intent.putExtras(args);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openReader(Context context, Book book, String chapterTitle, int pageIndex, int chapterIndex) {
        Logger.d("skipToReader chapterTitle:" + chapterTitle);
        Logger.d("skipToReader chapterIndex:" + chapterIndex);

        Bundle args = new Bundle();
        args.putParcelable("book", Parcels.wrap(book));
        // The chapter title is stored under the key "chapterId", and ReadActivity must read the
        // same keys that are written here.
        args.putString("chapterId", chapterTitle);
        args.putInt("ARG_PAGE_INDEX", pageIndex);
        args.putInt("ARG_CHAPTER_INDEX", chapterIndex);

        Intent intent = new Intent(context, ReadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void resumeReading(Context context, Book book) {
        Progresses progresses = BookManager.getInstance().findProgress(book.getId());
        String title = "";
        int chapterIndex = 0;
        int pageIndex = 0;

        // An empty saved chapter title counts as no progress, so the reader opens with an empty
        // title, page 0 and chapter 0.
        if (progresses != null && !TextUtils.isEmpty(progresses.realmGet$chapter_title())) {
            title = progresses.realmGet$chapter_title();
            pageIndex = progresses.realmGet$pageIndex();
            chapterIndex = progresses.getChapterIndex();
        }
        BookNavigator.openReader(context, book, title, pageIndex, chapterIndex);
    }
}
