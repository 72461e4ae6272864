/*
 * Shows one book's detail screen: a header with cover, metadata, intro and an optional native ad,
 * followed by a non-paged list of the book's ranks and related books. newInstance wraps the book
 * into the arguments; initViews injects the presenter, and initData unwraps the book, adds the
 * header and starts loading. The presenter calls back showBooks, showError and showAddState. Those
 * callbacks fill the list, end loading, and switch the add button between add and remove labels.
 * Clicks on list rows open either another book or a rank list depending on the row's type.
 */
package com.milebex.android.act.bookdetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lid.lib.LabelTextView;
import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.act.chapter.ChapterActivity;
import com.milebex.android.adapters.BookDetailsAdapter;
import com.milebex.android.config.DeviceInfo;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Rank;
import com.milebex.android.entity.Section;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.ui.fragment.RVFragment;
import com.milebex.android.util.AdHelper;
import com.milebex.android.util.BookNavigator;
import com.milebex.android.util.Navigator;
import com.milebex.android.util.StringUtils2;

import java.util.List;

import javax.inject.Inject;

public class BookDetailFragment
        extends RVFragment<Object> implements BookListContract.BookListView {

    /**
     * Set only by initData; startLoading, showBooks and addOrRemove dereference or pass it, so
     * they rely on it being non-null.
     */
    private Book book;

    private HeaderViewHolder headerViewHolder;
    /**
     * Bound from the fragment layout's btnAdd, a different view from the header's btn_add.
     */
    @BindView(R.id.btnAdd)
    TextView btnAdd;

    @Inject
    BookDetailPresenter presenter;

    public static BookDetailFragment newInstance(Book book) {
        BookDetailFragment fragment = new BookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_BOOK", org.parceler.Parcels.wrap(book));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_detail;
    }

    /**
     * Injection happens here, so the presenter must be ready before initData calls startLoading.
     */
    @Override
    public void initViews() {
        DaggerBookDetailComponent.builder().setModule(
                new BookDetailModule(this)).build().inject(this);
    }

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        // setClearOnLoad(false) keeps the section rows that showBooks adds before appending
        // related books.
        return super.loadConfig()
                .setClearOnLoad(false)
                .setPageable(false)
                .setSwipeEnabled(false)
                .setAutoRefresh(true)
                .build();
    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);

        // Loading starts only when a book unwraps successfully; with no book the screen shows no
        // header and never loads.
        if (args != null && args.containsKey("ARG_BOOK")) {
            book = org.parceler.Parcels.unwrap(args.getParcelable("ARG_BOOK"));
            if (book != null) {
                headerViewHolder = new HeaderViewHolder();
                recyclerView.addHeader(headerViewHolder.getView());
                headerViewHolder.bind(book);
                startLoading();
            }
        }

        getAdapter().setOnItemClickListener((view, position) -> {
            // Items mix Book, Rank and Section objects; rows of any other type, such as section
            // titles, ignore the click.
            if (items.get(position) instanceof Book) {
                Navigator.getInstance().openBookDetail(getContext(), (Book) items.get(position));
            } else if (items.get(position) instanceof Rank) {
                Navigator.getInstance().openRankList(getContext(), (Rank) items.get(position));
            }
        });

    }


    @Override
    public void showBooks(List<Book> books) {
        // Builds the list in a fixed order: a rank section title and the book's ranks (only if it
        // has any), then a related-books title, then the loaded books. For a book with 2 ranks and
        // 5 related books, items grow by 1 + 2 + 1 + 5 = 9.
        if (!book.getRanks().isEmpty()) {
            Section sectionRanks = new Section();
            sectionRanks.title = getString(R.string.str_book_detail_rank);
            items.add(sectionRanks);
            items.addAll(book.getRanks());
        }

        Section sectionRelated = new Section();
        sectionRelated.title = getString(R.string.book_intro_related);
        items.add(sectionRelated);
        appendItems(books);
        finishLoading();
    }

    @Override
    public void showAddState(boolean isAdd) {
        // true means the book is already added, so the button offers removal.
        if (isAdd) {
            showRemoveLabel();
        }else {
            showAddLabel();
        }
    }

    @OnClick(R.id.btnAdd)
    public void addOrRemove() {
        // The presenter decides whether to add or remove and reports back through showAddState.
        presenter.toggle(book);
    }

    private void showAddLabel() {
        btnAdd.setText(R.string.book_intro_add);
        btnAdd.setAlpha(1.0f);
    }

    private void showRemoveLabel() {
        btnAdd.setText(R.string.book_intro_remove);
        // The half alpha visually marks the remove state; showAddLabel restores full opacity.
        btnAdd.setAlpha(0.5f);
    }

    @Override
    public AbsRVAdapter createAdapter() {
        return new BookDetailsAdapter(getActivity(), items);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Recommended books are requested by the current book's id, so book must be set before any
        // call.
        presenter.loadRecommended(book.getId());
    }


    @Override
    public void showError() {
        // On error the loading state ends without adding any rows.
        finishLoading();
    }

    public Bitmap getCoverBitmap() {
        // buildDrawingCache renders the cover into a cache bitmap that getDrawingCache returns;
        // headerViewHolder must exist, which requires a book in the arguments.
        headerViewHolder.ivCover.buildDrawingCache();
        return headerViewHolder.ivCover.getDrawingCache();
    }

    public final class HeaderViewHolder {
        private View headerView;

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_status)
        LabelTextView tvStatus;
        @BindView(R.id.btn_chapter)
        TextView btnChapter;
        @BindView(R.id.btn_add)
        TextView btnAdd;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.adContainer)
        RelativeLayout adContainer;

        /**
         * Tracks whether the intro is showing all lines; starts collapsed.
         */
        private boolean expanded = false;

        public HeaderViewHolder() {
            // Inflated with the application context and no parent, so the view has no layout
            // params until addHeader attaches it.
            this.headerView = LayoutInflater.from(getActivity().getApplicationContext())
                    .inflate(R.layout.header_book_detail, null);
            ButterKnife.bind(this, headerView);
        }

        private View getView() {
            return headerView;
        }

        public void loadAd() {

            // The ad loads only when AdHelper enables ads; ContainerListener is given adContainer
            // so the ad can be placed into it.
            if (AdHelper.isAdEnabled()) {
                String appId = getString(R.string.ad_tencent_app_id);
                String userPosId = getString(R.string.ad_tencent_native_chapter);
                com.qq.e.ads.nativ.ADSize adSize = new com.qq.e.ads.nativ.ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                com.qq.e.ads.nativ.NativeExpressAD nativeExpressAD = new com.qq.e.ads.nativ.NativeExpressAD(getActivity(), adSize, appId, userPosId, new AdHelper.ContainerListener(adContainer));
                // Requests a single ad.
                nativeExpressAD.loadAD(1);
            }
        }

        public void bind(Book book) {
            // Title, author and intro pass through StringUtils2.convert; title and author are
            // trimmed first, so both must be non-null.
            tvTitle.setText(StringUtils2.convert(book.getTitle().trim()));
            tvAuthor.setText(String.format(getString(R.string.book_intro_author_format),
                    StringUtils2.convert(book.getAuthor().trim())));

            // Only the first category is shown, with a fallback string when the list is empty.
            if (!book.getCategories().isEmpty()) {
                tvCategory.setText(StringUtils2.convert(book.getCategories().get(0).trim()));
            } else {
                tvCategory.setText(R.string.str_unknown);
            }

            // A finish value of 1 selects the primary-colour finished label; every other value
            // selects the green unfinished label.
            if (book.getFinish() == 1) {
                tvStatus.setLabelBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                tvStatus.setLabelText(getString(R.string.label_finished));
            } else {
                tvStatus.setLabelBackgroundColor(ContextCompat.getColor(getContext(), R.color.green));
                tvStatus.setLabelText(getString(R.string.label_unfinished));
            }

            ImageLoader.getInstance().load(book.getCover(), ivCover);

            // A positive coverWidth replaces the cover's width and height with
            // DeviceInfo.coverWidth and DeviceInfo.coverHeight; otherwise the layout's own size
            // stays.
            if (DeviceInfo.coverWidth > 0) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
                lp.width = DeviceInfo.coverWidth;
                lp.height = DeviceInfo.coverHeight;
            }

            tvIntro.setText(StringUtils2.convert(book.getDescription()));

            // Binding each book also triggers an ad request.
            loadAd();
        }

        @OnClick(R.id.tv_author)
        public void clickAuthor() {
        }

        // Toggles the description between collapsed and expanded.
        @OnClick(R.id.tv_intro)
        public void clickIntro() {
            // Collapsed shows at most 3 lines; 999 serves as an effectively unlimited line count
            // when expanded.
            if (expanded) {
                expanded = false;
                tvIntro.setMaxLines(3);
            } else {
                expanded = true;
                tvIntro.setMaxLines(999);
            }
        }
    }

    @OnClick(R.id.btnRead)
    public void read() {
        // Reading resumes only when a book was loaded from the arguments.
        if (book != null) {
            BookNavigator.resumeReading(getActivity(), book);
        }
    }

    @OnClick(R.id.btnChapters)
    public void showChapters() {
        Bundle bundle = new Bundle();
        // The current book is passed to the chapter screen under the same "ARG_BOOK" key this
        // fragment uses.
        bundle.putParcelable("ARG_BOOK", org.parceler.Parcels.wrap(book));
        Navigator.getInstance().startActivity(getActivity(), ChapterActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cancels any pending recommended-books load when the fragment is destroyed.
            presenter.cancelLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the add/remove label on every resume, so changes made on other screens are
        // reflected.
        if (book != null) {
            presenter.showAddState(book);
        }
    }
}
