/*
 * Static shortcuts for loading an image: each call builds one ImageOptionBuilder around a single
 * shared engine and loads at once, so callers never handle the builder or the engine.
 */
package com.jalvino.utils.image;

import android.widget.ImageView;

/**
 * 图片加载入口. The source is anything the engine loads: a url or file path (String), a drawable
 * resource id (Integer), a File, a Uri.
 */
public class ImageLoader {

    /**
     * One engine instance, made when the class loads and shared by every call.
     */
    private static final IImageLoader sLoader = new GlideImageLoader();

    public static void load(ImageView view, Object source) {
        new ImageOptionBuilder<>(sLoader, view, source).load();
    }

    /**
     * Loads at width x height px.
     */
    public static void load(ImageView view, Object source, int width, int height) {
        new ImageOptionBuilder<>(sLoader, view, source, width, height).load();
    }

    /**
     * Shows placeholderRes while loading and when the load fails.
     */
    public static void load(ImageView view, Object source, int placeholderRes) {
        new ImageOptionBuilder<>(sLoader, view, source).loading(placeholderRes).error(placeholderRes).load();
    }
}
