/*
 * Immutable bundle of the settings for one image load, copied field by field from an
 * ImageOptionBuilder. The builder makes it, and load() then passes it to the IImageLoader the
 * builder carried. That engine reads the settings back through the getters. Nothing here checks or
 * changes the values, so sizes, radius and resource ids reach the engine exactly as the builder
 * held them.
 */
package com.jalvino.utils.image;

import android.widget.ImageView;

/**
 * The settings of one load, fixed when ImageOptionBuilder.build() makes it; load() hands it to the
 * builder's engine.
 */
public class ImageOption<SourceType> {
    private final IImageLoader loader;
    private final ImageView view;
    private final SourceType uri;
    private final int width;
    private final int height;
    private final TransformType transformType;
    private final int radius;
    private final boolean isGif;
    private final int error;
    private final int loading;
    private final boolean diskCacheEnabled;
    private final int crossFadeDuration;

    /**
     * Reads the builder's fields directly and keeps its own copies, so later changes to the
     * builder's primitive fields do not reach an option already made.
     */
    public ImageOption(ImageOptionBuilder<SourceType> builder) {
        this.loader = builder.loader;
        this.view = builder.view;
        this.uri = builder.uri;
        this.width = builder.width;
        this.height = builder.height;
        this.transformType = builder.transformType;
        this.radius = builder.radius;
        this.isGif = builder.isGif;
        this.error = builder.error;
        this.loading = builder.loading;
        this.diskCacheEnabled = builder.diskCacheEnabled;
        this.crossFadeDuration = builder.crossFadeDuration;
    }

    /**
     * The option does no loading itself; the engine decides what each setting means.
     */
    public void load() {
        loader.load(this);
    }

    public ImageView getView() {
        return view;
    }

    public SourceType getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TransformType getTransformType() {
        return transformType;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isGif() {
        return isGif;
    }

    public int getError() {
        return error;
    }

    public int getLoading() {
        return loading;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public int getCrossFadeDuration() {
        return crossFadeDuration;
    }
}
