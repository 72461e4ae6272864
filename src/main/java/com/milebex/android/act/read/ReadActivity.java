/*
 * Sets up the reader from the intent extras, the saved theme and brightness, then places the page,
 * end-of-book and chapter-list fragments and listens on the event bus. Events drive the screen:
 * FlagHolder toggles the menus, BaseHolder shows the end cover, ChapterHolder jumps to a chapter
 * and a Chapter updates the download panel. The bottom grid opens the drawer, the display panel or
 * the download panel, or flips night mode. Theme and night changes go through refreshTheme so
 * background and pages stay in step, and brightness and font size are saved and applied within
 * bounds.
 */
package com.milebex.android.act.read;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.liuguangqiang.framework.utils.ToastUtils;
import com.milebex.android.R;
import com.milebex.android.act.chapter.ChapterFragment;
import com.milebex.android.act.reader.ReadFinishFragment;
import com.milebex.android.adapters.ReadMenuAdapter;
import com.milebex.android.adapters.ReadThemeAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.ReadMenu;
import com.milebex.android.entity.ReadTheme;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.event.BaseHolder;
import com.milebex.android.event.ChapterHolder;
import com.milebex.android.event.EmptyHolder;
import com.milebex.android.event.FlagHolder;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.network.helper.ApiHelper;
import com.milebex.android.ui.OfflineMenu;

import com.milebex.android.util.BrightnessHelper;
import com.milebex.android.util.EventBusHelper;
import com.milebex.android.util.ReaderTheme;
import com.milebex.android.util.StringUtils2;

import com.milebex.android.util.WxShareUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.parceler.Parcels;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader: ReadFragment shows the pages, ChapterFragment lists the chapters in the drawer and
 * ReadFinishFragment covers the pages at the end of the book. A tap on the page centre shows the
 * top menu (close, report, share) and the bottom menu (contents, display, night, download).
 * Extras as BookNavigator.openReader puts them: "book", "chapterId" (the chapter title),
 * "ARG_PAGE_INDEX" and "ARG_CHAPTER_INDEX".
 */
public class ReadActivity extends AppCompatActivity {

    /**
     * Font size moves 2 at a time between 12 and 36 inclusive; a step leaving that range is
     * dropped, not clamped.
     */
    private static final int FONT_SIZE_STEP = 2;
    private static final int MIN_FONT_SIZE = 12;
    private static final int MAX_FONT_SIZE = 36;
    /**
     * Brightness moves 25 at a time on the 1 to 255 scale that changeBrightness clamps to.
     */
    private static final int BRIGHTNESS_STEP = 25;

    @BindView(R.id.layout_read_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_top_menu)
    LinearLayout topMenu;
    @BindView(R.id.layout_bottom_menu)
    RelativeLayout layoutBottomMenu;
    @BindView(R.id.layout_menu_aa_set)
    RelativeLayout layoutMenuAaSet;
    @BindView(R.id.layout_menu_offline)
    LinearLayout layoutMenuOffline;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.gv_menu)
    GridView gvBottomMenu;
    @BindView(R.id.offline_menu)
    OfflineMenu offlineMenu;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    private Unbinder unbinder;

    private Book book;

    /**
     * Created in onCreate and used by the theme, font, report and chapter handlers, which all
     * assume it exists.
     */
    private ReadFragment readFragment;
    private ReadFinishFragment readFinishFragment;

    /**
     * Four theme entries at positions 0 to 3 followed by the language entry at 4, as initThemes
     * fills it; click positions index straight into it.
     */
    private List<ReadTheme> themes = new ArrayList<>();
    private ReadThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        unbinder = ButterKnife.bind(this);

        // Page and chapter indexes default to 0 when absent, since Bundle.getInt returns 0 for a
        // missing key.
        Bundle extras = getIntent().getExtras();
        book = Parcels.unwrap(extras.getParcelable("book"));
        String chapterTitle = extras.getString("chapterId");
        int pageIndex = extras.getInt("ARG_PAGE_INDEX");
        int chapterIndex = extras.getInt("ARG_CHAPTER_INDEX");

        // Stored settings are loaded before applyTheme reads the theme and the night flag.
        ReaderTheme.loadSettings(this);
        applyTheme();
        // The saved brightness is applied to the window on every start.
        BrightnessHelper.setWindowBrightness(this, BrightnessHelper.getBrightness(this));

        tvBookTitle.setText(StringUtils2.convert(book.getTitle()));
        ImageLoader.getInstance().load(book.getCover(), R.drawable.icon_place_holder, ivCover);
        initBottomMenu();
        initThemes();
        offlineMenu.setBook(book);

        readFragment = new ReadFragment();
        readFinishFragment = new ReadFinishFragment();
        ChapterFragment chapterFragment = new ChapterFragment();
        // All three fragments go into one transaction, so they are attached together.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_read_fragment, readFragment)
                .replace(R.id.layout_read_finish, readFinishFragment)
                .replace(R.id.layout_chapter_container, chapterFragment)
                .commit();
        readFragment.setBook(book);
        // The reader opens at the chapter title and the page and chapter indexes taken from the
        // extras.
        readFragment.initReader(chapterTitle, pageIndex, chapterIndex);
        chapterFragment.setBook(book);

        // Registered last, after the views and fragments the handlers use are in place.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before unbind, so no event handler runs against cleared views.
        EventBusHelper.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    private void initBottomMenu() {
        // icons and titles are parallel arrays; their order (chapters, display, night, download)
        // fixes the positions 0 to 3 that the click switch tests.
        int[] icons = {R.drawable.ic_read_chapters, R.drawable.ic_read_theme, R.drawable.ic_read_night, R.drawable.ic_read_download};
        int[] titles = {R.string.read_menu_chapters, R.string.read_menu_display, R.string.read_menu_night, R.string.read_menu_download};
        List<ReadMenu> menus = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            ReadMenu menu = new ReadMenu();
            menu.icon = icons[i];
            menu.title = getString(titles[i]);
            menus.add(menu);
        }
        gvBottomMenu.setAdapter(new ReadMenuAdapter(this, menus));
        gvBottomMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The menus are hidden before the chapter drawer opens over the pages.
                        hideMenus();
                        drawerLayout.openDrawer(GravityCompat.START);
                        break;
                    case 1:
                        // The display and download panels are exclusive: the other one is hidden
                        // and this one toggled, so a second tap closes it.
                        layoutMenuOffline.setVisibility(View.GONE);
                        toggle(layoutMenuAaSet);
                        break;
                    case 2:
                        // Night mode flips from its current value, then refreshTheme repaints the
                        // background and the pages.
                        ReaderTheme.setNightMode(ReadActivity.this, !ReaderTheme.isNightMode());
                        refreshTheme();
                        break;
                    case 3:
                        layoutMenuAaSet.setVisibility(View.GONE);
                        toggle(layoutMenuOffline);
                        break;
                }
            }
        });
    }

    /**
     * Four background themes (0 white, 1 yellow, 2 green, 3 paper), then the language entry.
     */
    private void initThemes() {
        for (int i = 0; i < 4; i++) {
            ReadTheme theme = new ReadTheme();
            theme.theme = i;
            // The selected flag marks the stored theme, so with theme 2 stored the third entry
            // starts selected.
            theme.selected = i == ReaderTheme.getTheme();
            themes.add(theme);
        }
        // The language entry has no theme value and is recognised by isLanguageSetting instead.
        ReadTheme language = new ReadTheme();
        language.title = getString(R.string.read_language);
        language.isLanguageSetting = true;
        themes.add(language);

        themeAdapter = new ReadThemeAdapter(this, themes);
        GridView gvTheme = findViewById(R.id.gv_theme);
        gvTheme.setAdapter(themeAdapter);
        gvTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadTheme selected = themes.get(position);
                if (selected.isLanguageSetting) {
                    // The pages convert their text when they are bound again.
                    StringUtils2.keepOriginal = !StringUtils2.keepOriginal;
                    EventBus.getDefault().post(new EmptyHolder());
                    return;
                }
                // Picking a background also turns night mode off; afterwards only the picked entry
                // stays selected, compared by identity.
                ReaderTheme.setTheme(ReadActivity.this, selected.theme);
                ReaderTheme.setNightMode(ReadActivity.this, false);
                for (ReadTheme theme : themes) {
                    theme.selected = theme == selected;
                }
                themeAdapter.notifyDataSetChanged();
                refreshTheme();
            }
        });
    }

    private void applyTheme() {
        // Night mode takes precedence over the chosen theme, which is kept and used again once
        // night mode is off.
        if (ReaderTheme.isNightMode()) {
            ReaderTheme.applyNightBackground(layoutContainer);
        } else {
            ReaderTheme.applyThemeBackground(ReaderTheme.getTheme(), layoutContainer);
        }
    }

    private void refreshTheme() {
        // Background first, then the fragment redraws its pages with the new settings.
        applyTheme();
        readFragment.refreshDisplay();
    }

    private void toggle(View panel) {
        // GONE rather than INVISIBLE, so a closed panel takes no space.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides both menus and both option panels, leaving the pages alone.
     */
    private void hideMenus() {
        topMenu.setVisibility(View.GONE);
        layoutBottomMenu.setVisibility(View.GONE);
        layoutMenuAaSet.setVisibility(View.GONE);
        layoutMenuOffline.setVisibility(View.GONE);
    }

    /**
     * A tap on the page centre shows both menus, or hides them with their panels.
     */
    @Subscribe
    public void onEvent(FlagHolder holder) {
        // The top menu's visibility stands for both menus; when they are shown, the panels stay
        // closed until picked from the bottom grid.
        if (topMenu.getVisibility() == View.VISIBLE) {
            hideMenus();
        } else {
            topMenu.setVisibility(View.VISIBLE);
            layoutBottomMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Past the last page of the book.
     */
    @Subscribe
    public void onEvent(BaseHolder holder) {
        hideMenus();
        // The finish layout covers the pages and shows the book's status.
        findViewById(R.id.layout_read_finish).setVisibility(View.VISIBLE);
        readFinishFragment.showBookStatus(book);
    }

    /**
     * A chapter picked in the drawer.
     */
    @Subscribe
    public void onEvent(ChapterHolder holder) {
        // Hides the end cover in case the reader had passed the last page, then clears the reader
        // before opening the chapter at its first page, index 0.
        findViewById(R.id.layout_read_finish).setVisibility(View.GONE);
        readFragment.resetReader();
        readFragment.openChapterAt(holder.chapter.getId(), 0);
        drawerLayout.closeDrawers();
    }

    /**
     * The chapter now read; downloads start from it.
     */
    @Subscribe
    public void onEvent(Chapter chapter) {
        offlineMenu.setChapter(chapter);
    }

    @OnClick(R.id.tv_book_title)
    public void onFinish() {
        finish();
    }

    @OnClick(R.id.iv_brightness_minus)
    public void minusBrightness() {
        changeBrightness(-BRIGHTNESS_STEP);
    }

    @OnClick(R.id.iv_brightness_plus)
    public void plusBirghtness() {
        changeBrightness(BRIGHTNESS_STEP);
    }

    private void changeBrightness(int step) {
        // Clamped to 1..255: at 240, plus 25 gives 265 and stores 255; at 10, minus 25 gives -15
        // and stores 1. The value is saved before it is applied, so the next start uses it.
        int brightness = Math.max(1, Math.min(255, BrightnessHelper.getBrightness(this) + step));
        BrightnessHelper.saveBrightness(this, brightness);
        BrightnessHelper.setWindowBrightness(this, brightness);
    }

    @OnClick(R.id.tv_fontsize_minus)
    public void minusFontSize() {
        changeFontSize(-FONT_SIZE_STEP);
    }

    @OnClick(R.id.tv_fontsize_plus)
    public void plusFontSize() {
        changeFontSize(FONT_SIZE_STEP);
    }

    private void changeFontSize(int step) {
        // At 36, plus 2 gives 38, past MAX_FONT_SIZE, so nothing changes; at 20, plus 2 saves 22
        // and passes it to the pages.
        int size = StringUtils2.getTextSize(this) + step;
        if (size < MIN_FONT_SIZE || size > MAX_FONT_SIZE) return;
        StringUtils2.setTextSize(this, size);
        readFragment.setTextSize(size);
    }

    /**
     * Reports an error in the chapter being read, as a feedback tied to the chapter.
     */
    @OnClick(R.id.btn_report)
    public void showReport() {
        Chapter chapter = readFragment.getCurrentChapter();
        // Without a current chapter there is nothing to tie the report to, so no request is made.
        if (chapter == null) return;
        // The report text carries the chapter title and the request carries the chapter's id.
        new ApiHelper().sendFeedback(getString(R.string.read_report_content, chapter.title), chapter.getId())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the generic network error message.
                        ToastUtils.show(getApplicationContext(), R.string.error_network);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        ToastUtils.show(getApplicationContext(), R.string.read_report_sent);
                    }
                });
    }

    /**
     * Shares the book as the detail screen does, with the drawer's cover.
     */
    @OnClick(R.id.btn_share)
    public void share() {
        com.j.b.c_2.a(getApplicationContext(), "share_book");
        // Builds the drawing cache so getDrawingCache returns the cover as the image view draws it
        // now.
        ivCover.buildDrawingCache();
        Bitmap cover = ivCover.getDrawingCache();
        // Shares a web page for the book's id, with its title and description and the cover bitmap
        // as the image.
        WxShareUtils.shareWebpage("http://site.example/books/view/" + book.getId(),
                book.realmGet$title(), book.realmGet$description(), cover);
    }
}
