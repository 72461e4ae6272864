/*
 * Runs the book reader screen. It asks ReadPresenter for the table of contents and a starting
 * chapter, splits each chapter's text into page strings by laying it out in ReadPagerView views,
 * and shows the resulting Page records in a ViewPager through ReaderPagerAdapter. The pages list
 * is handed to the adapter at construction and then edited in place, each time followed by
 * notifyDataSetChanged: the opened and next chapters are appended, and the previous chapter is
 * inserted in front with currentPosition shifted to match. When a page of a preloaded neighbour is
 * selected, that neighbour becomes the current chapter and the chapter beyond it is requested, so
 * reading runs on across chapter ends. Alongside the pages it keeps a clock, a battery bar, a page
 * counter, an ad slot and an error view with retry; it saves progress on each page change and
 * posts chapter changes and taps over EventBus. setBook must run before initReader, since it
 * creates the presenter.
 */
package com.milebex.android.act.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.R;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.Page;
import com.milebex.android.reader.PageListener;
import com.milebex.android.reader.ReadPagerView;
import com.milebex.android.reader.ReaderPagerAdapter;
import com.milebex.android.ui.SlowViewPager;
import com.milebex.android.ui.fragment.BaseFragment;
import com.milebex.android.util.AdHelper;
import com.milebex.android.util.AdRequestFactory;
import com.milebex.android.util.DisplayHelper;
import com.milebex.android.util.EventBusHelper;
import com.milebex.android.util.ReaderTheme;
import com.milebex.android.util.StringUtils2;
import com.milebex.android.util.TimeUtils;
import com.milebex.android.event.BaseHolder;
import com.milebex.android.event.EmptyHolder;
import com.milebex.android.event.FlagHolder;
import com.milebex.android.event.TextHolder;
import com.milebex.android.util.manager.BookManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseFragment implements ReadContract.ReadView, ReaderPagerAdapter.PageActionListener {

    /**
     * View that lays out the opened chapter's text so calculatePages can split it into page
     * strings.
     */
    private ReadPagerView currentReader;

    /**
     * Same measuring role for the next chapter, used by loadNextChapter.
     */
    private ReadPagerView nextReader;

    /**
     * Same measuring role for the previous chapter, used by loadPrevChapter.
     */
    private ReadPagerView prevReader;

    private SlowViewPager pager;

    private TextView titleView;

    private TextView pageCountView;

    private TextView timeView;

    private ProgressBar batteryBar;

    private SpinKitView loadingView;

    private BatteryReceiver batteryReceiver;

    private ReaderPagerAdapter pagerAdapter;

    private RelativeLayout adContainer;

    private AdView adView;

    private RelativeLayout adLayout;

    /**
     * Next chapter whose pages are appended but not yet reached. It is cleared once one of its
     * pages is selected, and while it is non-null loadChapter does not fetch it again.
     */
    private Chapter nextChapter;

    /**
     * Previous chapter whose pages are inserted but not yet reached; it follows the same rules as
     * nextChapter.
     */
    private Chapter prevChapter;

    private Book book;

    /**
     * Last page selected in the pager. It stays null until the first selection, so
     * saveReadingProgress writes nothing before then.
     */
    private Page currentPage;

    private static final int TITLE_MESSAGE_WHAT = 1;

    private static final int PAGE_MESSAGE_WHAT = 2;

    private String currentTime;

    /**
     * Clock refresh period: 30000 ms, so the time label is redrawn every 30 seconds.
     */
    private long timeIntervalMs = 30000;

    private ReadPresenter presenter;

    /**
     * Every Page in pager order, possibly spanning the previous, current and next chapters; it is
     * given to the adapter in initPager.
     */
    private List<Page> pages = new ArrayList<>();

    /**
     * Pager position of the selected page; loadPrevChapter shifts it when pages are inserted in
     * front.
     */
    private int currentPosition = 0;

    /**
     * True while the selected page is the final entry of pages; it enables the overscroll count in
     * onPageScrolled.
     */
    private boolean atLastPage = false;

    private int touchSlop = 10;

    private int edgeWidth = 0;

    public Chapter currentChapter;

    /**
     * Set for one second by resetReader so that overscrolling past the end does not post a
     * BaseHolder while pages are being rebuilt.
     */
    private boolean ignoreScroll = false;

    private int adCounter = 1; // 广告倒计时

    private int adInterval = 5; // 每间隔5章缓冲一次广告

    private int scrollCounter = 1; // 确保滑动到最后一页触发下一章代码只执行一遍

    private int scrollState = SCROLL_STATE_IDLE;

    private ImageView adLayer;

    /**
     * The chapter title and page kept by showChapterFallback, and the chapter index kept by
     * initReader, let retry repeat the failed request.
     */
    private String lastChapterTitle = "";

    private int lastPageIndex = 0;

    private int lastChapterIndex = 0;

    /**
     * Kept so that loadChapter can call onPageSelected directly when the pager would not report
     * the selection itself.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Clock handler and ticker, created once in startTimeUpdates and reused across pause and
     * resume.
     */
    private Handler timeHandler;

    private Runnable timeTicker;

    /**
     * Table of contents in book order, replaced by showChapterList; indexOfChapter and the
     * neighbour lookups search it.
     */
    private List<Chapter> chapters = new ArrayList<>();

    /**
     * Size last set through setTextSize; reloadCurrentChapter passes it to the adapter when it
     * repaginates.
     */
    private int fontSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBusHelper.register(this);
        initScreenMetrics();
        initReaderViews();
        ReaderTheme.applyNightTextColor(pageCountView);
        ReaderTheme.applyNightTextColor(titleView);
    }

    /**
     * Creates a presenter bound to this book; this must happen before initReader or openChapterAt,
     * because both go through the presenter.
     */
    public void setBook(Book book) {
        this.book = book;
        this.presenter = new ReadPresenter(this, book);
    }

    @Override
    public void showPrevChapter(Chapter chapter) {
        if (chapter != null) {
            loadPrevChapter(chapter);
        }
    }

    @Override
    public void showChapter(Chapter chapter, int pageIndex) {
        // The id is set before the pages exist, so the first onPageSelected sees the same id and
        // does not also post a TextHolder for this chapter.
        currentChapterId = chapter.getId();
        EventBus.getDefault().post(chapter);
        loadChapter(chapter, pageIndex);
    }

    public void openChapter(String chapterId) {
        openChapterAt(chapterId, 0);
    }

    @Override
    public void showChapterFallback(String chapterTitle, int pageIndex) {
        // The error view appears only when no pages are on screen, and only while the fragment is
        // attached; in any other case the remembered retry position is left unchanged.
        if (pages.isEmpty()) {
            if (isAdded()) {
                updateEmptyView();
                lastChapterTitle = chapterTitle;
                lastPageIndex = pageIndex;
            }
        }
    }

    public void initReader(final String chapterTitle, final int pageIndex, final int chapterIndex) {
        Logger.d("initReader chapterTitle:" + chapterTitle);
        Logger.d("initReader pageIndex:" + pageIndex);
        Logger.d("initReader chapterIndex:" + chapterIndex);
        // The index is stored for retry, which calls this method again when the table of contents
        // never arrived.
        lastChapterIndex = chapterIndex;
        presenter.loadChapterList(book.getId(), book.realmGet$mirror_id(), chapterTitle, pageIndex, chapterIndex);
    }

    @Override
    public void showChapterList(List<Chapter> chapters, final String chapterTitle, final int pageIndex, int chapterIndex) {
        // The table of contents is replaced, not merged. With no saved title the first chapter
        // opens at page 0; otherwise the title, or the saved index, picks the chapter, which opens
        // at the saved page.
        this.chapters.clear();
        this.chapters.addAll(chapters);
        if (TextUtils.isEmpty(chapterTitle)) {
            String chapterId = this.chapters.get(0).getId();
            openChapter(chapterId);
        } else {
            String id = findChapterId(chapterTitle, chapterIndex);
            openChapterAt(id, pageIndex);
        }
    }

    public Chapter getCurrentChapter() {
        return currentChapter;
    }

    @Override
    public void showNextChapter(Chapter chapter) {
        if (chapter != null) {
            loadNextChapter(chapter);
        }
    }

    private void startTimeUpdates() {
        // The handler and ticker are built only once. Each run sets the label and schedules itself
        // again after timeIntervalMs.
        if (timeHandler == null && timeTicker == null) {
            timeHandler = new Handler();
            timeTicker = new Runnable() {
                @Override
                public void run() {
                    currentTime = TimeUtils.formatNow("hh:mm");
                    timeView.setText(currentTime);

                    timeHandler.postDelayed(timeTicker, timeIntervalMs);
                }
            };
        }

        // Posting at once shows the time as soon as the screen resumes, instead of after the first
        // interval.
        timeHandler.post(timeTicker);
    }

    private void stopTimeUpdates() {
        // Removing the pending run ends the self-rescheduling chain until the next resume.
        if (timeHandler != null && timeTicker != null) {
            timeHandler.removeCallbacks(timeTicker);
        }
    }

    private void loadNativeAd() {


        // Requests one native express ad; AdHelper.ContainerListener receives the result with
        // adContainer as its target.
        String appid = getString(R.string.ad_tencent_app_id);
        String posid = getString(R.string.ad_tencent_native_chapter);

        com.qq.e.ads.nativ.ADSize adSize = new com.qq.e.ads.nativ.ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        com.qq.e.ads.nativ.NativeExpressAD nativeExpressAD =
                new com.qq.e.ads.nativ.NativeExpressAD(getActivity(), adSize, appid,
                        posid, new AdHelper.ContainerListener(adContainer));
        nativeExpressAD.loadAD(1);
    }

    private List<Page> buildPages(List<String> pagesContent, Chapter chapter) {
        // The chapter's position in the table of contents is stamped on every page so that saved
        // progress records it; the value is -1 when the chapter is not in the list.
        int chapterIndex = indexOfChapter(chapter);
        return presenter.paginate(pagesContent, chapter, chapterIndex);
    }

    private void paginateInto(final ReadPagerView view, String content, final PageListener listener) {
        // The text is set first, and the split waits for the next layout pass, because page breaks
        // depend on the view's measured size.
        view.setText(StringUtils2.formatContent(content));

        // 手动触发页面的构建
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the chapter is split only
                // once; below API 16 only the older removal method exists.
                if (Build.VERSION.SDK_INT < 16) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                view.calculatePages(list -> {
                    listener.onPagesLoaded(list);
                });
            }
        });
    }

    /**
     * 更新广告显示状态
     *
     * @param isAtEndPage 是否处于章节最后一页
     */
    private void updateAdVisibility(boolean isAtEndPage) {
        // adCounter drops by one on each chapter-end page, and since it starts at 1 it reaches 0
        // at once. The ad slot therefore shows on every chapter-end page and is hidden on all
        // other pages. adInterval counts the showings down from 5: showings 1 to 4 reuse the
        // loaded ad, and the 5th requests a fresh one and resets the count.
        if (isAtEndPage) adCounter--;
        if (isAtEndPage && adCounter <= 0) {
            getCurrentAdView().setVisibility(View.VISIBLE);
            adCounter = 1;
            adInterval--;
            if (adInterval <= 0) {
                adInterval = 5;
                loadAd();
            }
        } else {
            getCurrentAdView().setVisibility(View.GONE);
        }
    }

    /**
     * 修改字号大小
     */
    public void setTextSize(int size) {
        // All three measuring views get the new size so that later splits match it; setFontSize
        // then repaginates the open chapter.
        nextReader.setTextSize(size);
        prevReader.setTextSize(size);
        currentReader.setTextSize(size);

        setFontSize(size);
    }

    private void setFontSize(int size) {
        // Repagination returns the reader to the first page of the chapter.
        this.fontSize = size;

        reloadCurrentChapter();
    }

    private void loadChapter(final Chapter chapter, final int pageIndex) {
        // Nothing happens when the fragment is detached or when the chapter or its content is
        // null.
        if (isAdded() && chapter != null && chapter.content != null) {
            titleView.setText(chapter.title);
            currentChapter = chapter;
            paginateInto(currentReader, chapter.content, new PageListener() {

                @Override
                public void onPagesLoaded(List<String> pages) {
                    // New pages are appended to the field, which this method does not clear;
                    // resetReader is the method that empties it. Inside this callback, pages means
                    // the list of page strings, not the field.
                    ReadFragment.this.pages.addAll(buildPages(pages, chapter));

                    // The counter is 1-based: pageIndex 0 of 12 pages shows 1/12.
                    pageCountView.setText(String.format("%s/%s", pageIndex + 1, pages.size()));
                    pagerAdapter.notifyDataSetChanged();
                    // 跳转到指定页
                    if (pageIndex < pages.size()) {
                        // The pager reports no selection for the page it is already on.
                        boolean selected = pager.getCurrentItem() == pageIndex;
                        // This runs only when pageIndex is within the chapter's page count; a
                        // larger saved page leaves the pager on its current item.
                        pager.setCurrentItem(pageIndex, false);
                        if (selected) {
                            pageChangeListener.onPageSelected(pageIndex);
                        }
                    }

                    // 预加载前一章
                    pager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 300 ms, each neighbour is requested only if none is already
                            // held, so a neighbour that has already loaded is not fetched again.
                            if (prevChapter == null) {
                                preloadPrevChapter(getPrevChapterId(chapter));
                            }

                            // 预加载后一张
                            if (nextChapter == null) {
                                preloadNextChapter(getNextChapterId(chapter));
                            }
                        }
                    }, 300);

                }
            });
        }
    }

    /**
     * 获取上一章的 chapterId
     */
    private String getPrevChapterId(Chapter chapter) {
        // The chapter's own prev link comes first. Otherwise the entry before it in the table of
        // contents is used, and null means there is none, as for the first chapter.
        if (chapter.prev != null)
            return chapter.prev.getId();
        else {
            int index = indexOfChapter(chapter);
            if (index - 1 >= 0) {
                return chapters.get(index - 1).getId();
            }
        }
        return null;
    }

    /**
     * 获取下一章的 chapterId
     */
    private String getNextChapterId(Chapter chapter) {
        // Same lookup going forward: the next link, else the following entry in the table of
        // contents, else null at the last chapter.
        if (chapter.next != null) {
            return chapter.next.getId();
        } else {
            int chapterIndex = indexOfChapter(chapter);
            if (chapterIndex + 1 < chapters.size()) {
                return chapters.get(chapterIndex + 1).getId();
            }
        }

        return null;
    }

    /**
     * An exact title match comes first. Failing that, the saved index is used, clamped to the last
     * chapter: with 5 chapters, index 9 picks index 4.
     */
    private String findChapterId(String chapterTitle, int chapterIndex) {
        for (Chapter chapter : chapters) {
            if (chapter.title.equals(chapterTitle)) {
                return chapter.getId();
            }
        }
        if (chapterIndex > (chapters.size() - 1)) {
            return chapters.get(chapters.size() - 1).getId();
        } else {
            return chapters.get(chapterIndex).getId();
        }
    }

    /**
     * Sends text updates for the title and the page counter through the Handler's queue. The
     * no-argument constructor binds it to the looper of the thread that creates the fragment, and
     * unknown message codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TextView view = null;
            switch (msg.what) {
                case TITLE_MESSAGE_WHAT:
                    view = titleView;
                    break;
                case PAGE_MESSAGE_WHAT:
                    view = pageCountView;
                    break;
            }

            if (view == null) return;

            view.setText(msg.obj.toString());
        }
    };

    private void sendTitleMessage(String title) {
        // obtainMessage returns a pooled Message already targeted at messageHandler, so
        // sendToTarget needs no handler argument.
        Message message = messageHandler.obtainMessage();
        message.what = TITLE_MESSAGE_WHAT;
        message.obj = title;
        message.sendToTarget();
    }

    private int indexOfChapter(Chapter chapter) {
        // Linear search by id; it returns -1 when the chapter is absent.
        for (int i = 0; i < chapters.size(); i++) {
            Chapter item = chapters.get(i);
            if (chapter.getId().equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void sendPageMessage(String page) {
        Message message = messageHandler.obtainMessage();
        message.what = PAGE_MESSAGE_WHAT;
        message.obj = page;
        message.sendToTarget();
    }

    private void loadNextChapter(final Chapter chapter) {
        // The content is trimmed before formatting. nextChapter is set at once, before the pages
        // arrive.
        if (chapter != null && chapter.content != null) {
            nextChapter = chapter;
            nextReader.setText(StringUtils2.formatContent(chapter.content.trim()));
            nextReader.calculatePages(list -> {
                // Appending at the end leaves existing positions unchanged, so the pager does not
                // need to move.
                pages.addAll(buildPages(list, chapter));
                pagerAdapter.notifyDataSetChanged();
            });
        }
    }

    private void loadPrevChapter(final Chapter chapter) {
        if (chapter != null && chapter.content != null) {
            // prevChapter is set at once, before its pages arrive.
            prevChapter = chapter;
            prevReader.setText(StringUtils2.formatContent(chapter.content.trim()));
            prevReader.calculatePages(list -> {
                // Inserting at index 0 pushes every existing page back by the new page count.
                // currentPosition is shifted by the same amount and the pager jumps there, so the
                // same page stays on screen: at position 3, a 10-page previous chapter moves it to
                // 13.
                pages.addAll(0, buildPages(list, chapter));
                pagerAdapter.notifyDataSetChanged();
                currentPosition += list.size();
                pager.setCurrentItem(currentPosition, false);
            });

        }
    }

    /**
     * 初始化屏幕参数信息
     */
    private void initScreenMetrics() {
        // A third of the screen width, for example 360 px on a 1080 px display, goes into
        // edgeWidth, and the system touch slop goes into touchSlop.
        int width = DisplayHelper.getDisplayWidth(getContext());
        edgeWidth = width / 3;

        ViewConfiguration configuration = ViewConfiguration.get(getActivity().getApplicationContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    private void applyTextSize() {
        // A single size read from the saved settings goes to the three measuring views and to the
        // adapter, so measuring and display use the same size.
        int dp = StringUtils2.getTextSize(getActivity().getApplicationContext());
        currentReader.setTextSize(dp);
        nextReader.setTextSize(dp);
        prevReader.setTextSize(dp);
        pagerAdapter.setTextSize(dp);
    }

    private void initReaderViews() {
        // The empty view is wired first. initPager must run before applyTextSize, which calls into
        // pagerAdapter.
        initEmptyView();

        loadingView = getView().findViewById(R.id.loadingKit);
        batteryBar = getView().findViewById(R.id.progreebar_battery);
        titleView = getView().findViewById(R.id.tv_title);
        pageCountView = getView().findViewById(R.id.tv_pages);
        timeView = getView().findViewById(R.id.tv_time);
        currentReader = getView().findViewById(R.id.reader_current);
        nextReader = getView().findViewById(R.id.reader_next);
        prevReader = getView().findViewById(R.id.reader_prev);
        adView = getView().findViewById(R.id.ad_View);
        adContainer = getView().findViewById(R.id.adContainer);
        adLayout = getView().findViewById(R.id.adLayout);
        adLayer = getView().findViewById(R.id.adLayer);

        // The ad overlay shows only in night mode; refreshDisplay repeats this after a theme
        // change.
        adLayer.setVisibility(ReaderTheme.nightMode ? View.VISIBLE : View.GONE);

        initPager();
        applyTextSize();
        loadAd();
    }

    private void loadAd() {
        // Returns without making a request when ads are disabled.
        if (!AdHelper.isAdEnabled()) return;
        Logger.d("*********** loadAd ***********");
        if ("oppo".equals("googleplay")) {
            adView.loadAd(AdRequestFactory.create(getContext()));
        } else {
            loadNativeAd();
        }
    }

    private View getCurrentAdView() {
        if ("oppo".equals("googleplay")) {
            return adView;
        } else {
            return adLayout;
        }
    }

    private LinearLayout emptyLayout;

    /**
     * Sets up the failure view hidden, with its message and a visible retry button that calls
     * retry.
     */
    private void initEmptyView() {
        emptyLayout = getView().findViewById(R.id.layout_empty);
        emptyLayout.setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tv_empty)).setText("对不起, 请求失败");
        Button retryButton = getView().findViewById(R.id.btn_empty);
        retryButton.setText("重试");
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    private void updateEmptyView() {
        if (emptyLayout != null) {
            // Visibility follows whether any pages exist.
            emptyLayout.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void hideEmptyView() {
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void retry() {
        // Without a table of contents the reader is opened again; the fallback kept the title.
        if (chapters.isEmpty()) {
            hideEmptyView();
            showLoading();
            initReader(lastChapterTitle, lastPageIndex, lastChapterIndex);
        } else {
            // Otherwise the value kept by showChapterFallback is passed to openChapterAt, together
            // with the saved page.
            openChapterAt(lastChapterTitle, lastPageIndex);
        }
    }

    private void initPager() {
        // The adapter receives the pages list and this fragment as its tap listener. Up to three
        // pages on each side of the current one stay built.
        pagerAdapter = new ReaderPagerAdapter(getActivity(), pages, this);

        pager = getView().findViewById(R.id.viewpager_reader);
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 在最后一页连续越界滑动时发送事件
                if (atLastPage) {

                    // On the final page, each scroll callback with zero offset counts down from 1,
                    // and any real movement resets the count to 1. After six zero-offset callbacks
                    // the counter reaches -5, one BaseHolder is posted and counting restarts;
                    // ignoreScroll suppresses the post after a reset.
                    if (positionOffset == 0) {
                        scrollCounter--;
                    } else {
                        scrollCounter = 1;
                    }

                    if (scrollCounter < -4) {
                        if (positionOffset == 0) {
                            scrollCounter = 1;
                            if (!ignoreScroll) {
                                EventBus.getDefault().post(new BaseHolder());
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection first saves progress and then updates the ad slot. pageIndex is
                // 1-based, so pageIndex equal to pageSize marks a chapter's last page, for example
                // 12 of 12.
                Page page = pages.get(position);
                currentPage = page;
                ReadFragment.this.saveReadingProgress();
                if (page.pageIndex == page.pageSize) {
                    updateAdVisibility(true);
                } else {
                    updateAdVisibility(false);
                }
                // Reaching a page of the held next chapter makes it current, fetches the chapter
                // after it and clears the slot so that the next arrival is stored there; the
                // previous-chapter branch does the same going backwards.
                if (nextChapter != null && nextChapter.getId().equals(page.chapterId)) {
                    currentChapter = nextChapter;
                    preloadNextChapter(getNextChapterId(nextChapter));
                    nextChapter = null;
                    EventBus.getDefault().post(currentChapter);
                }
                if (prevChapter != null && prevChapter.getId().equals(page.chapterId)) {
                    currentChapter = prevChapter;
                    preloadPrevChapter(getPrevChapterId(prevChapter));
                    prevChapter = null;
                    EventBus.getDefault().post(currentChapter);
                }

                if (isAdded()) {
                    // The title and counter updates go through messageHandler; the counter shows
                    // the page's own 1-based number within its chapter.
                    sendTitleMessage(pages.get(position).chapterTitle);
                    sendPageMessage(String.format("%s/%s", page.pageIndex, pages.get(position).pageSize));
                }

                // A TextHolder is posted only when the chapter id differs from the last one seen,
                // so paging within one chapter posts nothing.
                if (!TextUtils.equals(currentChapterId, page.chapterId)) {
                    currentChapterId = page.chapterId;
                    EventBus.getDefault().post(new TextHolder(page.chapterTitle));
                }

                currentPosition = position;
                // atLastPage refers to the final entry of the whole list, which is the last page
                // of the furthest chapter loaded.
                if (position == pages.size() - 1) {
                    atLastPage = true;
                } else {
                    atLastPage = false;
                }
            }
        });
    }

    private void registerBatteryReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        getActivity().registerReceiver(batteryReceiver, filter);
    }

    private void unregisterBatteryReceiver() {
        // Registered in onResume and removed in onPause.
        if (batteryReceiver != null)
            getActivity().unregisterReceiver(batteryReceiver);
    }

    private void updateBatteryBackground() {
        // Night mode uses the light battery background.
        if (ReaderTheme.isNightMode()) {
            batteryBar.setBackgroundResource(R.drawable.battery_bg_light9);
        } else {
            batteryBar.setBackgroundResource(R.drawable.battery_bg9);
        }
    }

    /**
     * 重新执行一次章节分页，一般在切换字号时使用
     */
    private void reloadCurrentChapter() {
        // With no open chapter there is nothing to repaginate.
        if (currentChapter == null) return;

        // The neighbour slots are emptied because their pages are dropped along with the rest of
        // the list below.
        nextChapter = null;
        prevChapter = null;

        paginateInto(currentReader, currentChapter.content, new PageListener() {
            @Override
            public void onPagesLoaded(List<String> pageContents) {
                // The list is rebuilt from the current chapter alone at the new size, the counter
                // is reset to 1 of N and the pager moves to the first page; after that, the
                // neighbours are requested again.
                pages.clear();
                pages.addAll(buildPages(pageContents, currentChapter));

                pageCountView.setText(String.format("%s/%s", 1, pageContents.size()));
                pagerAdapter.setTextSize(fontSize);
                pagerAdapter.notifyDataSetChanged();

                // 重载后回到第一页
                pager.setCurrentItem(0, false);

                if (nextChapter == null) {
                    preloadPrevChapter(getPrevChapterId(currentChapter));
                }

                if (prevChapter == null) {
                    preloadNextChapter(getNextChapterId(currentChapter));
                }
            }
        });
    }

    /**
     * Matches ViewPager's idle state value and is the starting value of scrollState.
     */
    private static final int SCROLL_STATE_IDLE = 0; // 页面闲置状态


    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // The bar is filled with the used share: a level of 80 sets progress 20. A missing
                // level extra reads as 0 and fills the bar completely.
                batteryBar.setProgress(100 - level);
            }
        }
    }

    /**
     * An EmptyHolder event only rebinds the pager's pages.
     */
    @Subscribe
    public void OnLanguageChanged(EmptyHolder e) {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive before initReaderViews has run.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        if (presenter != null) {
            presenter.dispose();
        }
        saveReadingProgress();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing stops the battery updates and the clock; onResume restarts both.
        super.onPause();
        unregisterBatteryReceiver();
        stopTimeUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBatteryReceiver();
        startTimeUpdates();
    }

    @Override
    public void onLeftTap() {
        // A left tap moves one page back unless the reader is at position 0; a right tap moves one
        // page forward; neither switch is animated.
        if (currentPosition > 0) {
            pager.setCurrentItem(currentPosition - 1, false);
        }
    }

    @Override
    public void onCenterTap() {
        // A centre tap only posts a FlagHolder.
        EventBus.getDefault().post(new FlagHolder());
    }

    @Override
    public void onRightTap() {
        if (currentPosition < pagerAdapter.getCount()) {
            pager.setCurrentItem(currentPosition + 1, false);
        }
    }

    public void refreshDisplay() {
        // Reapplies the theme-dependent colours and backgrounds after a theme change and rebinds
        // the pages.
        pagerAdapter.notifyDataSetChanged();
        ReaderTheme.applyNightTextColor(pageCountView);
        ReaderTheme.applyNightTextColor(titleView);
        updateBatteryBackground();
        adLayer.setVisibility(ReaderTheme.nightMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Id of the chapter last announced; onPageSelected compares against it to detect a chapter
     * change.
     */
    private String currentChapterId;

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预加载下一章
     */
    public void preloadNextChapter(String nextChapterId) {
        // A null or empty id, as returned at either end of the book, is ignored;
        // preloadPrevChapter follows the same rule.
        if (TextUtils.isEmpty(nextChapterId)) return;
        presenter.fetchNextChapter(nextChapterId);
    }

    /**
     * 预加载上一章
     */
    public void preloadPrevChapter(String prevChapterId) {
        if (TextUtils.isEmpty(prevChapterId)) return;
        presenter.fetchPrevChapter(prevChapterId);
    }

    /**
     * 打开指定目录章节
     */
    public void openChapterAt(String chapterId, final int pageIndex) {
        // Hides any earlier error and shows the spinner before the request; the presenter hides
        // the spinner when it delivers the chapter or its failure.
        hideEmptyView();
        showLoading();
        presenter.loadChapterAt(chapterId, pageIndex);
    }

    /**
     * 重置阅读器
     */
    public void resetReader() {
        // Drops all pages and both neighbour slots, then mutes the overscroll event for 1000 ms;
        // the fragment's view must already exist, because the timer is posted on it.
        nextChapter = null;
        prevChapter = null;
        pages.clear();
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();

        ignoreScroll = true;
        getView().postDelayed(() -> ignoreScroll = false, 1000);
    }

    /**
     * 记录阅读进度
     */
    public void saveReadingProgress() {
        // Writes the chapter id, title, 1-based page number and table-of-contents index of the
        // last selected page; nothing is written until a page has been selected.
        if (currentPage != null) {
            BookManager.getInstance().saveProgress(book, currentPage.chapterId, currentPage.chapterTitle, currentPage.pageIndex, currentPage.chapterIndex);
        }
    }
}
