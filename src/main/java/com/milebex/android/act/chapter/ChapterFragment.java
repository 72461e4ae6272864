/*
 * Shows a book's chapters in a list and keeps one chapter marked as selected. initViews injects
 * the presenter, and initData sets up the adapter, the tap handler and the EventBus subscription.
 * Loading starts from setBook or initData once both a book and a presenter exist. onChaptersLoaded
 * refills the list and the title-to-position map, then after a second selects the chapter last
 * named by an event, or else the saved progress. Chapter and TextHolder events move the selection,
 * and a direction button jumps to the top or bottom.
 */
package com.milebex.android.act.chapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.R;
import com.milebex.android.adapters.ChapterAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.Progresses;
import com.milebex.android.event.ChapterHolder;
import com.milebex.android.event.KeyHolder;
import com.milebex.android.event.TextHolder;
import com.milebex.android.util.manager.BookManager;
import com.milebex.android.ui.fragment.BaseFragment;
import com.milebex.android.util.EventBusHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 章节列表.
 */
public class ChapterFragment extends BaseFragment implements ChapterContract.ChapterView {

    /**
     * Set by DaggerChapterComponent in initViews and null before then, which loadChapters checks.
     */
    @Inject
    ChapterPresenter presenter;

    @BindView(R.id.lv_chapters)
    ListView lvChapters;

    @BindView(R.id.btn_direction)
    ImageView ivDirection;

    private ChapterAdapter adapter;
    /**
     * Refilled in place with clear and addAll, so the list object handed to the adapter in
     * initData stays the one in use.
     */
    private List<Chapter> chapters = new ArrayList<>();

    // 章节标题到列表位置的索引
    private HashMap<String, Integer> titleIndexes = new HashMap<>();

    private Book book;

    // 方向按钮状态，true时点击跳到列表顶部，false时跳到底部
    private boolean ascending = true;

    // 选中的章节index
    private int selectedIndex = 0;

    // The chapter title the reader last reported; a loaded list selects it before saved progress.
    private String shownTitle;


    /**
     * 标题快速定位
     */
    private int findChapterIndex(String chapterTitle, int defaultIndex) {
        // A known title wins over defaultIndex. Otherwise defaultIndex is only clamped down to the
        // last position: 12 with 10 chapters gives 9. With an empty list this gives -1, which
        // selectChapter's range check ignores.
        if (titleIndexes.containsKey(chapterTitle)) {
            defaultIndex = titleIndexes.get(chapterTitle);
        } else if (defaultIndex > chapters.size() - 1) {
            // 超出范围时取最后一个
            defaultIndex = chapters.size() - 1;
        }
        return defaultIndex;
    }

    private void selectChapter(int index) {
        if (isAdded() && index >= 0 && index < chapters.size()) {
            // selectedIndex must be a valid position in the current list, which is why
            // onChaptersLoaded resets it to 0 after replacing the list.
            chapters.get(selectedIndex).isSelected = false;
            chapters.get(index).isSelected = true;
            selectedIndex = index;
        }
        // The refresh, scroll and arrow update run even when the range check failed, and then use
        // the unchanged selectedIndex.
        adapter.notifyDataSetChanged();
        scrollTo(selectedIndex);
        // In a 10-chapter list, index 4 gives ascending true, so the button jumps to the top,
        // while index 5 gives false, so it jumps to the bottom.
        if (selectedIndex < chapters.size() / 2) {
            ascending = true;
        } else {
            ascending = false;
        }
        updateDirectionArrow();
    }

    /**
     * Needs book to be set. Stored progress supplies both a title, which findChapterIndex prefers,
     * and a stored index as the fallback. Without progress the fallback is 0.
     */
    private int getSavedChapterIndex() {
        int chapterIndex = 0;
        String chapterTitle;

        final Progresses histModel = BookManager
                .getInstance()
                .findProgress(book.getId());

        if (histModel != null) {
            chapterTitle = histModel.realmGet$chapter_title();
            chapterIndex = histModel.getChapterIndex();
            Logger.d("ChapterActivity getIndex chapterTitle:" + chapterTitle);
            Logger.d("ChapterActivity getIndex chapterIndex:" + chapterIndex);
        } else {
            chapterTitle = "";
            chapterIndex = 0;
        }

        return findChapterIndex(chapterTitle, chapterIndex);
    }

    private void scrollTo(final int pos) {
        Logger.d("scrollTo:" + pos);
        // The visible range is read when the delayed code runs, 300 ms later. With positions 20 to
        // 30 visible and pos 40, it selects 40 - 10/2 = 35, which places pos roughly mid-screen. A
        // result below 0 is clamped to 0.
        lvChapters.postDelayed(() -> {
            int idx = pos - Math.abs(lvChapters.getLastVisiblePosition()
                    - lvChapters.getFirstVisiblePosition()) / 2;
            if (idx < 0) {
                idx = 0;
            }
            lvChapters.setSelection(idx);
        }, 300);
    }

    /**
     * If a title appears more than once, it maps to its last position, because later puts
     * overwrite earlier ones.
     */
    private void buildTitleIndex() {
        titleIndexes.clear();
        for (int i = 0; i < chapters.size(); i++) {
            titleIndexes.put(chapters.get(i).title, i);
        }
    }

    private void updateDirectionArrow() {
        ivDirection.setRotation(ascending ? 180f : 0);
    }

    /**
     * Called from both initData and setBook. It does nothing until both book and the injected
     * presenter exist.
     */
    public void loadChapters() {
        if (book != null && presenter != null) {
            presenter.loadChapters(book.getId(), book.realmGet$mirror_id());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The onEvent overloads below receive events from here on, until onDestroy unregisters.
        EventBusHelper.register(this);

        adapter = new ChapterAdapter(getContext(), chapters);
        lvChapters.setAdapter(adapter);
        lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only posts the chapter and scrolls. The selection moves only in the
                // onEvent handlers.
                ChapterHolder holder = new ChapterHolder(chapters.get(position));
                EventBus.getDefault().post(holder);

                scrollTo(position);
            }
        });

        loadChapters();
    }


    public void setBook(Book book) {
        this.book = book;
        loadChapters();
    }

    @Override
    public void onChaptersLoaded(ChapterList chapterList) {
        chapters.clear();
        chapters.addAll(chapterList.result);
        // The old selection was a position in the old list.
        selectedIndex = 0;
        // The title map has to match the new list before the delayed selection looks titles up in
        // it.
        buildTitleIndex();
        adapter.notifyDataSetChanged();

        // The chapter the reader shows, or else the saved position, is selected only after the new
        // list has had a second to render.
        lvChapters.postDelayed(() -> {
            // A shown title that is missing from the new list falls back to position 0, not to
            // saved progress.
            selectChapter(shownTitle != null ? findChapterIndex(shownTitle, 0) : getSavedChapterIndex());
        }, 1000);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter;
    }

    @Override
    public void initViews() {
        super.initViews();

        // ChapterModule wraps this fragment as the view the presenter reports to, and inject then
        // sets presenter.
        DaggerChapterComponent.builder()
                .setModule(new ChapterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @OnClick(R.id.btn_direction)
    public void changeDirection() {
        // The jump uses the current state, which is then flipped: while ascending it goes to
        // position 0, and the next tap goes to the last position.
        lvChapters.setSelection(ascending ? 0 : chapters.size() - 1);
        ascending = !ascending;
        updateDirectionArrow();
    }

    /**
     * 选中指定章节
     */
    @Subscribe
    public void onEvent(Chapter selected) {
        // Keeps the title so that a later reload reselects this chapter. An unknown title selects
        // position 0.
        shownTitle = selected.title;
        int idx = findChapterIndex(selected.title, 0);
        selectChapter(idx);
    }

    /**
     * 按章节标题选中章节
     */
    @Subscribe
    public void onEvent(TextHolder holder) {
        // Same as the Chapter event, but keyed only by a title string.
        shownTitle = holder.text;
        int idx = findChapterIndex(holder.text, 0);
        selectChapter(idx);
    }

    /**
     * EventBus，当前书籍有更新时刷新列表
     */
    @Subscribe
    public void onEvent(KeyHolder keyHolder) {
        // Refreshes only for the book this list shows, once setBook has given one.
        if (book != null && keyHolder.key.equals(book.getId())) {
            // Only redraws the rows and does not reload the chapter list.
            adapter.notifyDataSetChanged();
        }
    }

}
