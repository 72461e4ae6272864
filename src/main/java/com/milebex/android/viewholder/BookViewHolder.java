/*
 * Inflates the book item layout, binds the cover and three text views through ButterKnife, and
 * fills them from a Book. Binding happens in the constructor, so bindBook can rely on the fields
 * being set.
 */
package com.milebex.android.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;
import com.milebex.android.config.DeviceInfo;
import com.milebex.android.entity.Book;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.StringUtils2;

public class BookViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_iv_cover)
    RoundedImageView itemIvCover;
    @BindView(R.id.item_tv_title)
    TextView itemTvTitle;
    @BindView(R.id.item_tv_author)
    TextView itemTvAuthor;
    @BindView(R.id.item_tv_desc)
    TextView itemTvDesc;

    public BookViewHolder(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        super(inflater.inflate(R.layout.item_book, container, attachToRoot));

        ButterKnife.bind(this, itemView);
    }

    public void bindBook(Book book) {
        itemTvTitle.setText(StringUtils2.ensureText(book.realmGet$title()));
        // The description passes through ensureText first, so stripBlank receives the ensured text
        // rather than the raw Realm value.
        itemTvDesc.setText(StringUtils2.stripBlank(StringUtils2.ensureText(book.realmGet$description())));
        itemTvAuthor.setText(StringUtils2.ensureText(book.realmGet$author()));

        ImageLoader.getInstance().load(book.realmGet$cover(), R.drawable.icon_place_holder, itemIvCover);

        // The cover size comes from DeviceInfo's shared cover dimensions and is written into the
        // existing layout params. The cast requires the parent to supply margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemIvCover.getLayoutParams();
        params.width = DeviceInfo.coverWidth;
        params.height = DeviceInfo.coverHeight;
    }
}
