/*
 * Collects display settings for loading one image source into an ImageView, then hands them over
 * by passing the builder itself to the ImageOption constructor. Each setter changes one field and
 * returns the builder so calls can be chained. All four transform methods write the same
 * transformType, so the last one called wins. load() is build() followed by load() on the new
 * option.
 */
package com.jalvino.utils.image;

import android.widget.ImageView;

import java.io.File;

public final class ImageOptionBuilder<SourceType> {
  IImageLoader loader;
  ImageView view;
  SourceType uri;
  int width;
  int height;
  TransformType transformType;
  int radius;
  boolean isGif;
  int error;
  int loading;
  boolean diskCacheEnabled;
  int crossFadeDuration;

  public ImageOptionBuilder(IImageLoader imageloader, ImageView view, SourceType uri) {
    this.loader = imageloader;
    this.view = view;
    this.uri = uri;
    transformType = TransformType.NONE;
    // The default depends on the source type: a String source gets true, and a File or Integer
    // source gets false. A later diskCacheEnabled call overrides it.
    diskCacheEnabled(!(uri instanceof Integer) && !(uri instanceof File));
  }

  public ImageOptionBuilder(
      IImageLoader imageloader, ImageView view, SourceType uri, int width, int height) {
    this.loader = imageloader;
    this.view = view;
    this.uri = uri;
    transformType = TransformType.NONE;
    this.width = width;
    this.height = height;
    diskCacheEnabled(!(uri instanceof Integer) && !(uri instanceof File));
  }

  public ImageOptionBuilder asGif() {
    isGif = true;
    return this;
  }

  public ImageOptionBuilder diskCacheEnabled(boolean enabled) {
    this.diskCacheEnabled = enabled;
    return this;
  }

  public ImageOptionBuilder transformCircle() {
    transformType = TransformType.CIRCLE;
    return this;
  }

  /**
   * Only this method and transformSquareRound set radius; transformCircle and transformSquare
   * leave any earlier radius in place.
   */
  public ImageOptionBuilder transformRound(int radius) {
    transformType = TransformType.ROUND;
    this.radius = radius;
    return this;
  }

  public ImageOptionBuilder transformSquare() {
    transformType = TransformType.SQUARE;
    return this;
  }

  public ImageOptionBuilder transformSquareRound(int radius) {
    transformType = TransformType.SQUARE_ROUND;
    this.radius = radius;
    return this;
  }

  public ImageOptionBuilder crossFade(int duration) {
    this.crossFadeDuration = duration;
    return this;
  }

  public ImageOptionBuilder error(int resdid) {
    this.error = resdid;
    return this;
  }

  public ImageOptionBuilder loading(int resdid) {
    this.loading = resdid;
    return this;
  }

  public ImageOption<SourceType> build() {
    return new ImageOption<>(this);
  }

  // will build
  public void load() {
    build().load();
  }
}
