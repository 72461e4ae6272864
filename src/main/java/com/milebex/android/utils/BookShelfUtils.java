/*
 * Reads and writes a book's reading progress through the shared BookManager singleton. Lookups by
 * id return 0 or an empty string when the book or its progress is missing.
 */
package com.milebex.android.utils;

import android.content.Context;

import com.milebex.android.entity.Book;
import com.milebex.android.entity.Progresses;
import com.milebex.android.utils.book.BookManager;

public class BookShelfUtils
{
	public static int getReadNumber(String bookId)
	{
		Book book = BookManager.getInstance().getById(bookId);
		return (book != null && book.progresses != null) ? book.progresses.chapters : 0;
	}
	
	public static String getLastChapterId(String bookId)
	{
		Book book = BookManager.getInstance().getById(bookId);
		return (book != null && book.progresses != null) ? book.progresses.chapter_id : "";
	}
	
	public static void updateReadRecord(Context context, Book book, String chapterId, String chapterTitle, int chapterNo, int pageIndex)
	{
		// The book's whole progress object is replaced, so fields not set here are not carried
		// over.
		Progresses progresses = new Progresses();
		progresses.chapter_id = chapterId;
		progresses.chapter_title = chapterTitle;
		progresses.chapters = chapterNo;
		// The stored page index is one less than the one passed in, e.g. page 1 is saved as 0.
		progresses.pageIndex = pageIndex - 1;
		book.progresses = progresses;
		BookManager.getInstance().update(context, book);
	}
}
