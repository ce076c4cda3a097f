package com.zenvolio.app.util.glide;

/**
 * Which corners of an image GlideTransformation rounds: all four, or only those of one side.
 */
public enum CornerType {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
