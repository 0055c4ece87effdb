package com.denzcoskun.imageslider.constants;

/**
 * Small replacement for the image slider library's scale types.
 */
public enum ScaleTypes {
    FIT
}
