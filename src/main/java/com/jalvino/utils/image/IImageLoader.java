/*
 * Contract for the engine that takes a finished ImageOption and loads it.
 */
package com.jalvino.utils.image;

/**
 * 图片加载引擎: loads one ImageOption into its view.
 */
public interface IImageLoader {

    void load(ImageOption<?> option);
}
