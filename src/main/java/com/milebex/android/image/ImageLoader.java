package com.milebex.android.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milebex.android.utils.SettingUtils;

/**
 * Image loader.
 * <p>
 * 在这个类中，我们可以使用 Glide、Fresco，也可以使用 Universal Image Loader 等图片加载库。
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }

    /**
     * Unlike the overload below, this loads without checking the image setting.
     */
    public void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * When SettingUtils.showImage() is false, nothing is loaded. An earlier load into the view is
     * cleared, so a recycled row shows that load's placeholder, not its last image.
     */
    public void load(String url, int defaultSrc, ImageView imageView) {
        if (SettingUtils.showImage())
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(RequestOptions.placeholderOf(defaultSrc))
                    .into(imageView);
        else
            Glide.with(imageView.getContext()).clear(imageView);
    }

    // Inner class single instance.
    private static class ImageLoaderHolder {
        /**
         * Created on first getInstance call. JVM class initialisation makes the creation
         * thread-safe.
         */
        private static final ImageLoader INSTANCE = new ImageLoader();
    }
}
