/*
 * Adds one book off the main thread through the shared BookManager, then sets push tags from every
 * stored book. It reports to an optional CommonHandler on the main thread: onPreExecute calls
 * onStart, and onPostExecute calls onSuccess or onFailure depending on the boolean from
 * doInBackground.
 */
package com.milebex.android.async;

import android.content.Context;
import android.os.AsyncTask;

import com.milebex.android.entity.Book;
import com.milebex.android.listeners.CommonHandler;
import com.milebex.android.utils.PushUtils;
import com.milebex.android.utils.book.BookManager;

public class AsyncAddBook extends AsyncTask<Book, Integer, Boolean>
{
	private Context mContext;
	private CommonHandler mHandler;
	
	public AsyncAddBook(Context context, CommonHandler handler)
	{
		this.mContext = context;
		this.mHandler = handler;
	}

	@Override
	protected Boolean doInBackground(Book... books)
	{
		// Only the first book is used, and a null first book gives failure.
		if(books != null && books[0] != null)
		{
			BookManager.getInstance().add(mContext, books[0]);
			// Tags are rebuilt from all books after the add, not just the new one.
			PushUtils.setTags(BookManager.getInstance().getAll());
			return true;
		}
		
		return false;
	}
	
	@Override
	protected void onPreExecute() 
	{
		if(mHandler != null)
			mHandler.onStart();
	}
	
	@Override  
    protected void onPostExecute(Boolean added) 
	{
		if(mHandler != null)
		{
			if(added)
				mHandler.onSuccess();
			else
				mHandler.onFailure();
		}
	}
}
