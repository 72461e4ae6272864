/*
 * Lists a book's chapters and marks the one saved in the book's reading progress. The book and a
 * notify flag come from intent extras. Chapters are requested once, on the first window focus;
 * onChaptersLoaded appends them, builds a title-to-index map and, after a short delay, highlights
 * and scrolls to the saved chapter. A tap either posts the chapter on the EventBus and closes the
 * screen, or opens the reader at that chapter, depending on StringUtils2.eventMode. When the
 * notify extra is present it sets CacheHelper's no-cache mode, and onDestroy restores it.
 */
package com.milebex.android.act.chapter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;
import com.milebex.android.adapters.ChapterAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.Progresses;
import com.milebex.android.util.BookNavigator;
import com.milebex.android.util.CacheHelper;
import com.milebex.android.util.StringUtils2;
import com.milebex.android.event.ChapterHolder;
import com.milebex.android.util.manager.BookManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ChapterActivity extends ToolbarActivity implements ChapterContract.ChapterView {

    @Inject
    ChapterPresenter presenter;

    private Book book;
    private ListView chapterList;
    private SwipeRefreshLayout swipeLayout;
    private RelativeLayout adContainer;
    private ChapterAdapter chapterAdapter;
    private View emptyView;
    private List<Chapter> chapters = new ArrayList<>();

    /**
     * Copied into CacheHelper.noCache only when the ARG_FROM_NOTIFY extra is present.
     */
    private boolean fromNotify = true;
    /**
     * Ensures chapters are requested on the first gain of focus only, not each time the window
     * regains it.
     */
    private boolean loadRequested = false;

    /**
     * Index of the chapter currently flagged isSelected, or -1 before any highlight; it is used to
     * clear the old flag when the highlight moves.
     */
    private int selectedIndex = -1;

    /**
     * Maps a chapter title to its list position; when titles repeat, the last index wins.
     */
    private HashMap<String, Integer> titleIndexMap = new HashMap<>();

    /**
     * A known title wins over the stored index, so the highlight follows the chapter even if
     * positions change. Otherwise defIndex is capped at the last chapter: with 10 chapters, 15
     * gives 9. With no chapters and a non-negative defIndex the result is -1, which
     * highlightCurrentChapter ignores.
     */
    private int findChapterIndex(String title, int defIndex) {
        if (titleIndexMap.containsKey(title))
            return titleIndexMap.get(title);
        else
            return defIndex > chapters.size() - 1 ? chapters.size() - 1 : defIndex;
    }

    private void indexChapters(List<Chapter> chapters) {
        titleIndexMap.clear();
        for (int i = 0; i < chapters.size(); i++) {
            titleIndexMap.put(chapters.get(i).title, i);
        }
    }

    private void scrollToPosition(int position) {
        // The 300 ms delay gives the list time to lay out so the visible range is known. Starting
        // half a screen earlier puts the target near the middle: position 40 with first and last
        // visible rows 0 and 10 selects 35, and negative results become 0.
        chapterList.postDelayed(() -> {
            int visibleCount = Math.abs(chapterList.getLastVisiblePosition() - chapterList.getFirstVisiblePosition());
            int pos = position - visibleCount / 2;
            if (pos < 0)
                pos = 0;

            chapterList.setSelection(pos);
        }, 300);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // getExtras must be non-null here, and ARG_BOOK must be present for the later chapter
        // request and progress lookup.
        if (extras.containsKey("ARG_BOOK")) {
            book = Parcels.unwrap(extras.getParcelable("ARG_BOOK"));
            setToolbarTitle(book.getTitle());
        }
        if (extras.containsKey("ARG_FROM_NOTIFY")) {
            fromNotify = extras.getBoolean("ARG_FROM_NOTIFY");
            // The no-cache switch is global, so onDestroy restores it whenever this extra was
            // present.
            CacheHelper.noCache = fromNotify;
        }
    }

    private void initViews() {
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // The swipe gesture is disabled; the spinner appears only through showLoading and
        // hideLoading.
        swipeLayout.setEnabled(false);

        adContainer = findViewById(R.id.layout_ad_container);
        adContainer.setVisibility(View.GONE);

        chapterList = this.findViewById(R.id.listview_common);
        chapterAdapter = new ChapterAdapter(this, chapters);
        chapterList.setAdapter(chapterAdapter);

        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < chapters.size()) {
                    // In event mode the tapped chapter is posted to EventBus subscribers and the
                    // screen closes; otherwise the reader opens with the chapter's title and list
                    // position.
                    if (StringUtils2.eventMode) {
                        Chapter chapter = chapters.get(position);
                        EventBus.getDefault().post(new ChapterHolder(chapter));
                        finish();
                    } else {
                        BookNavigator.openReader(getApplicationContext(), book,
                                chapters.get(position).title, 0, position);
                    }
                }
            }
        });
    }

    private void showEmptyView() {
        // Added beside the list in its parent with the list's layout params, then registered so
        // ListView shows it while the adapter is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = emptyView.findViewById(R.id.iv_empty);
        iv.setVisibility(View.GONE);
        tv.setText(R.string.empty_chapter);
        ((ViewGroup) chapterList.getParent()).addView(emptyView, chapterList.getLayoutParams());
        chapterList.setEmptyView(emptyView);
    }

    private void requestChapters() {
        presenter.loadChapters(book.getId(), book.getMirror_id());
    }

    /**
     * Without saved progress it looks up an empty title and falls back to index 0.
     */
    private int getSavedChapterIndex() {
        int chapterIndex = 0;
        String chapterTitle = "";

        Progresses progress = BookManager.getInstance().findProgress(book.getId());
        if (progress != null) {
            chapterTitle = progress.getChapter_title();
            chapterIndex = progress.getChapterIndex();

            Logger.d("ChapterActivity getIndex chapterTitle:" + chapterTitle);
            Logger.d("ChapterActivity getIndex chapterIndex:" + chapterIndex);
        }

        return findChapterIndex(chapterTitle, chapterIndex);
    }

    private void highlightCurrentChapter() {
        int savedIndex = getSavedChapterIndex();

        // A negative index means there is nothing to highlight, as before chapters have loaded.
        if (savedIndex < 0) {
            return;
        }
        if (savedIndex > chapterAdapter.getCount()) {
            return;
        }

        // The flag is cleared on the previously highlighted chapter first, so only one row shows
        // as selected.
        if (selectedIndex >= 0 && selectedIndex < chapterAdapter.getCount())
            if (chapterAdapter.getItemAt(selectedIndex) != null)
                chapterAdapter.getItemAt(selectedIndex).isSelected = false;
        selectedIndex = savedIndex;

        if (selectedIndex >= 0 && selectedIndex < chapterAdapter.getCount()) {
            chapterAdapter.getItemAt(savedIndex).isSelected = true;
            chapterAdapter.notifyDataSetChanged();

            scrollToPosition(savedIndex);
        }
    }

    @Override
    public void onChaptersLoaded(ChapterList chapterList) {
        if (!chapterList.result.isEmpty()) {
            chapterAdapter.addItems(chapterList.result);

            // The delay lets the appended rows settle before the title map is built from this
            // result and the saved chapter is highlighted.
            this.chapterList.postDelayed(() -> {
                indexChapters(chapterList.result);
                highlightCurrentChapter();
            }, 200);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chapter);

        // The presenter is injected before the views exist, but nothing is loaded until first
        // focus.
        DaggerChapterComponent.builder()
                .setModule(new ChapterModule(this))
                .build()
                .inject(this);

        initViews();
        readIntentExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return, for example from the reader, so the highlight follows newly saved
        // progress; before chapters load it finds nothing and returns.
        highlightCurrentChapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the cache bypass this screen set, as the detail screen does.
        if (getIntent().hasExtra("ARG_FROM_NOTIFY")) {
            CacheHelper.restore();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The load waits for window focus, which comes after onCreate and onResume, and runs only
        // once.
        if (hasFocus && !loadRequested) {
            requestChapters();

            loadRequested = true;
        }
    }
}
