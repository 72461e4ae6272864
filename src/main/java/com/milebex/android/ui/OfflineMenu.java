/*
 * Offline-download panel showing a three-column grid of download choices and a status line. A tap,
 * when the network is available, hides the grid, fetches the book's chapter list, and slices it
 * from the current chapter. The chapters in that slice are then fetched strictly one after
 * another, each stored in Depot, with progress shown as it goes. Finishing, an empty slice or a
 * failure brings the grid back and posts a KeyHolder for the book on EventBus. setBook and
 * setChapter must be called before a tap; without both, no fetch starts and the grid stays hidden.
 */
package com.milebex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liuguangqiang.framework.utils.DisplayUtils;
import com.liuguangqiang.framework.utils.NetworkUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.R;
import com.milebex.android.adapters.OfflineAdapter;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.depot.Depot;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.ChapterResult;
import com.milebex.android.entity.OfflineMenuItem;
import com.milebex.android.event.KeyHolder;

import de.greenrobot.event.EventBus;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

public class OfflineMenu extends RelativeLayout {
    private GridView gridView;
    private TextView statusText;

    private Book book;
    private Chapter chapter;
    private ChapterRepository chapterApi;

    /**
     * Current download queue. It is replaced on each chapter-list result, and downloadChapter
     * indexes into it by position.
     */
    private List<Chapter> chapters = new ArrayList<>();

    /**
     * Progress counters shown by showProgress. Both are reset by startDownloading, and totalCount
     * is recomputed when every remaining chapter is requested.
     */
    private int downloadedCount = 0;
    private int totalCount = 0;

    public OfflineMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
        // Used for chapter fetches; the chapter-list fetch creates its own repository instance.
        chapterApi = new ChapterRepository();
    }

    private void setupViews(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL);

        addView(createGrid(context));
        addView(createStatusText(context));
    }

    private GridView createGrid(Context context) {
        // One grid item per string in offline_items. The item's position selects the case in
        // startDownload.
        String[] titles = context.getResources().getStringArray(R.array.offline_items);

        List<OfflineMenuItem> items = new ArrayList<>();
        for (String title : titles) {
            OfflineMenuItem item = new OfflineMenuItem();
            item.title = title;
            items.add(item);
        }

        gridView = new GridView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 56));
        gridView.setLayoutParams(layoutParams);

        OfflineAdapter adapter = new OfflineAdapter(context, items);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(3);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The network check happens before anything changes, so an offline tap only shows
                // a toast and the grid stays usable.
                if (NetworkUtils.isAvailable(getContext())) {
                    startDownload(position);
                } else {
                    ToastUtils.show(getContext(), R.string.error_network);
                }
            }
        });

        return gridView;
    }

    private TextView createStatusText(Context context) {
        statusText = new TextView(context);
        statusText.setVisibility(GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 56));
        statusText.setLayoutParams(layoutParams);
        statusText.setText("");
        statusText.setGravity(Gravity.CENTER);
        statusText.setTextColor(context.getResources().getColor(R.color.white_p50));
        statusText.setTextSize(12);
        return statusText;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void refresh() {

    }

    /**
     * Position 0 requests 50 chapters, 1 requests 100, and 2 passes -1, meaning every chapter from
     * the current one to the end. Any other position does nothing.
     */
    public void startDownload(int item) {
        Logger.i("OfflineMenu startDownload:" + item);

        switch (item) {
            case 0:
                startDownloading(50);
                com.j.b.c_2.a(getContext(), "download_50");
                break;
            case 1:
                startDownloading(100);
                com.j.b.c_2.a(getContext(), "download_100");
                break;
            case 2:
                startDownloading(-1);
                com.j.b.c_2.a(getContext(), "download");
                break;
        }
    }

    /**
     * Swaps the grid for the status line and resets the counters before the asynchronous list
     * fetch.
     */
    private void startDownloading(int count) {
        gridView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        statusText.setText("正在准备下载, 请稍等...");

        downloadedCount = 0;
        totalCount = count;

        if (book != null && chapter != null) {
            loadChapters(chapter.getId(), book.getId(), book.realmGet$mirror_id(), count);
        }
    }

    /**
     * Returns the first index whose id matches. If none matches it returns 0, so the download
     * starts at the first chapter of the list.
     */
    private int indexOfChapter(String chapterID, List<Chapter> chapterList) {
        for (int i = 0; i < chapterList.size(); i++) {
            Chapter chapter = chapterList.get(i);
            if (chapterID.equals(chapter.getId()))
                return i;
        }
        return 0;
    }

    private void loadChapters(final String chapterId, final String bookId, String mirrorId, final int count) {
        new ChapterRepository().chapterList()
                .fetch(bookId, mirrorId)
                .subscribe(new Observer<ChapterList>() {
                    @Override
                    public void onNext(ChapterList result) {
                        // Example: 300 chapters with the current one at index 280. A count of 50
                        // gives an end of 330, clamped to 300, so 20 chapters are queued. A count
                        // of -1 sets totalCount to 20 and the end to 300.
                        int totalSize = result.result.size();

                        int start = indexOfChapter(chapterId, result.result);
                        int end = start + count;

                        if (count == -1) {
                            totalCount = totalSize - start;
                            end = totalSize;
                        }

                        // The clamp keeps subList within the list size.
                        if (end >= totalSize) {
                            end = totalSize;
                        }

                        chapters.clear();
                        chapters.addAll(result.result.subList(start, end));

                        // An empty slice has nothing to download, so the grid is restored at once.
                        if (chapters.isEmpty()) {
                            showGrid();
                            return;
                        }

                        // Downloads are sequential; each next fetch starts from the previous
                        // chapter's onNext.
                        downloadChapter(0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(getContext(), R.string.error_network);
                        showGrid();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Fetches the chapter at this queue position and, on success, chains to the next one.
     */
    private void downloadChapter(final int position) {

        final String chapterId = chapters.get(position).getId();
        chapterApi.fetchChapter(chapterId)
                .subscribe(new Observer<ChapterResult>() {
                    @Override
                    public void onNext(ChapterResult result) {
                        // Only a non-null result is stored and advances the chain.
                        if (result.result != null) {
                            // 5 * 365 * 24 * 3600 = 157,680,000, which is five 365-day years
                            // expressed in seconds.
                            Depot.getInstance().put(chapterId, result, 5 * 365 * 24 * 3600L);

                            Logger.i("download:" + result.result.title);

                            // The next fetch is started before the counter is updated, so the
                            // progress text counts this chapter as done.
                            if (position + 1 < chapters.size()) {
                                downloadChapter(position + 1);
                            } else {
                                showGrid();
                            }

                            downloadedCount++;
                            showProgress(downloadedCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("download:" + e.getMessage());
                        // The chapters stored so far are kept; the grid offers the download again.
                        ToastUtils.show(getContext(), R.string.error_network);
                        showGrid();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showProgress(int downloadedCount) {
        // Formats the number downloaded and totalCount into the format_downloading string.
        statusText.setText(getContext().getString(R.string.format_downloading, downloadedCount, totalCount));
    }

    // 显示离线下载
    private void showGrid() {
        gridView.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        if (book != null) {
            EventBus.getDefault().post(new KeyHolder(book.getId()));
        }
    }
}
