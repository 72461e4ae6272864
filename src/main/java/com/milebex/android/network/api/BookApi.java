/*
 * Retrofit declarations for the book endpoints. The listing, search, rank and related calls return
 * a BookList; the others fetch one book or the concentration data, or record views, search counts
 * and weekly clicks. Paths begin with a slash, so Retrofit resolves them from the host root of the
 * base URL and drops any path the base URL has.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Concentration;
import com.milebex.android.entity.base.BaseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BookApi {
    /**
     * The fixed top=1 in the path is sent together with the page, limit and status parameters that
     * Retrofit appends.
     */
    @GET("/books?top=1")
    Observable<BookList> listTopBooks(@Query("page") int page, @Query("limit") int limit, @Query("status") int status);
    @GET("/books/index")
    Observable<BookList> searchBooks(@Query("page") int page,
                                     @Query("limit") int limit,
                                     @Query("title") String title,
                                     @Query("categories") String categories,
                                     @Query("status") int status);
    /**
     * Same endpoint as searchBooks, with a sort parameter added.
     */
    @GET("/books/index")
    Observable<BookList> searchBooksSorted(@Query("page") int page,
                                            @Query("limit") int limit,
                                            @Query("title") String title,
                                            @Query("categories") String categories,
                                            @Query("status") int status,
                                            @Query("sort") String sort);
    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null drops top,
     * recommend, finish or sort from the request.
     */
    @GET("/books?status=1")
    Observable<BookList> listBooksByStatus(@Query("page") int page, @Query("limit") int limit, @Query("top") String top, @Query("recommend") String recommend, @Query("finish") String finish
            , @Query("sort") String sort);

    /**
     * POST with no body; the book id in the path is the only input.
     */
    @POST("/books/{book_id}/view_total")
    Observable<BaseModel> recordView(@Path("book_id") String book_id);

    /**
     * Sends search_total as a form field in a PATCH to the book's own path.
     */
    @FormUrlEncoded
    @PATCH("/books/{book_id}")
    Observable<BaseModel> updateSearchTotal(@Path("book_id") String book_id, @Field("search_total") int search_total);

    @GET("/books/ranks/{rank_id}")
    Observable<BookList> listRankBooks(@Path("rank_id") String rank_id, @Query("page") int page, @Query("limit") int limit);
    @GET("/books/related/{book_id}")
    Observable<BookList> listRelatedBooks(@Path("book_id") String book_id, @Query("page") int page, @Query("limit") int limit, @Query("status") int status);

    @GET("/books/{book_id}")
    Observable<AbsResult<Book>> getBook(@Path("book_id") String book_id);

    @GET("/books/v2")
    Observable<AbsResult<Concentration>> getConcentration();

    /**
     * Declared as Observable<Void>, so callers get no parsed body.
     */
    @FormUrlEncoded
    @POST("/week_of_clicks")
    Observable<Void> addWeekOfClick(@Field("book_id") String book_id);
}
