/*
 * Shows the screen reached at the end of a book: a title saying whether the book is finished or
 * waiting for updates, and a list of related books to read next. showBookStatus sets that title
 * and asks the presenter for related books. The presenter answers through showBooks, which refills
 * the shared books list in place and refreshes the adapter. Tapping a related book opens its
 * detail page and closes the host activity. Tapping the header also closes the activity.
 */
package com.milebex.android.act.reader;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.adapters.RelatedAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.ui.fragment.BaseFragment;
import com.milebex.android.util.BookNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读完成界面
 */
public class ReadFinishFragment extends BaseFragment implements ReadFinishContract.BookListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Book> books = new ArrayList<>();
    private RelatedAdapter bookAdapter;

    /**
     * Built when the field is initialised, with this fragment as its view, so related-book results
     * come back through showBooks.
     */
    private RelatedBooksPresenter presenter = new RelatedBooksPresenter(this);

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter gets the same books list that showBooks clears and refills in place.
        bookAdapter = new RelatedAdapter(getContext(), books);
        recyclerView.setAdapter(bookAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        bookAdapter.setOnItemClickListener(new AbsRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes books directly because that is the list the adapter displays.
                BookNavigator.openBookDetail(getActivity(), books.get(position));
                getActivity().finish();
            }
        });
    }


    /**
     * 显示书的更新状态
     */
    public void showBookStatus(Book book) {
        presenter.loadRelatedBooks(book.getId());
        // A finish value of 1 selects the finished title; any other value selects the
        // waiting-for-updates title.
        if (book.realmGet$finish() == 1)
            tvTitle.setText("已经完结");
        else
            tvTitle.setText("暂无更多章节，等待更新");

    }

    @OnClick(R.id.layout_header)
    public void returnBookself() {
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_finish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView and tvTitle and wires the header click to returnBookself, using the
        // view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

	@Override
	public void showBooks(List<Book> results) {
		// Clears before adding so each delivered list replaces the previous one instead of being
		// appended to it.
		books.clear();
        books.addAll(results);
        bookAdapter.notifyDataSetChanged();
	}
}
