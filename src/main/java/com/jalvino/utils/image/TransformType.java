/*
 * Names the shape transforms a builder can request; NONE is the builder's default.
 */
package com.jalvino.utils.image;

public enum TransformType {
  NONE,
  CIRCLE,
  ROUND,
  SQUARE,
  SQUARE_ROUND,
}
