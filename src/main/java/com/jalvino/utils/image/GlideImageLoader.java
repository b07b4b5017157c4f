/*
 * Turns an ImageOption into a Glide request. load checks the target view and picks a GIF or plain
 * drawable request. into then applies cache, size, placeholder, error, shape and fade settings
 * before loading the uri into that same view.
 */
package com.jalvino.utils.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * IImageLoader on Glide.
 */
class GlideImageLoader implements IImageLoader {

    @Override
    public void load(ImageOption<?> option) {
        ImageView view = option.getView();
        if (view == null || isDestroyed(view.getContext())) {
            // Glide refuses loads for a destroyed activity
            return;
        }
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
        RequestManager manager = Glide.with(view);
        if (option.isGif()) {
            into(manager.asGif(), option);
        } else {
            into(manager.asDrawable(), option);
        }
    }

    private static <T extends Drawable> void into(RequestBuilder<T> builder, ImageOption<?> option) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(option.isDiskCacheEnabled() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        // Size is overridden only when both sides are positive; otherwise Glide sizes the image to
        // the view.
        if (option.getWidth() > 0 && option.getHeight() > 0) {
            options = options.override(option.getWidth(), option.getHeight());
        }
        // A value of 0 means no placeholder here and, below, no error image.
        if (option.getLoading() != 0) {
            options = options.placeholder(option.getLoading());
        }
        if (option.getError() != 0) {
            options = options.error(option.getError());
        }
        switch (option.getTransformType()) {
            case CIRCLE:
                options = options.circleCrop();
                break;
            case ROUND:
                // RoundedCorners rejects a radius of 0 or less, so at least 1 px is passed.
                options = options.transform(new RoundedCorners(Math.max(1, option.getRadius())));
                break;
            case SQUARE:
                options = options.centerCrop();
                break;
            case SQUARE_ROUND:
                // Crops first and then rounds, so the corners are cut on the square result.
                options = options.transform(new CenterCrop(), new RoundedCorners(Math.max(1, option.getRadius())));
                break;
            default:
                break;
        }
        RequestBuilder<T> request = builder.load(option.getUri()).apply(options);
        if (option.getCrossFadeDuration() > 0) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(option.getCrossFadeDuration()));
        }
        request.into(option.getView());
    }

    private static boolean isDestroyed(Context context) {
        // Unwraps the context chain down to an Activity. A chain without one, such as the
        // application, counts as not destroyed.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
