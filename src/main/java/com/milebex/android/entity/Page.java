/*
 * Holds one page's text, its chapter details and its page positions.
 */
package com.milebex.android.entity;

public class Page {
    public String content;
    public String chapterId;
    public String chapterTitle;
    public int chapterIndex;
    public int pageIndex;
    public int pageSize;
}
