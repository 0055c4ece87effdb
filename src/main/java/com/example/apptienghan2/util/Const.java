/*
 * Holds shared string keys and the preferences file name. KEY_LEVEL and KEY_POSITION_LEVEL both
 * hold "level", so an entry stored under either key is read by the other.
 */
package com.example.apptienghan2.util;

public class Const {
    public static final String KEY_ID = "id";
    public static String KEY_TITLE = "KEY_TITLE";
    public static String key_content = "Content";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_RUBY = "RUBY";
    public static final String KEY_POSITION = "position";
    public static final String KEY_POSITION_LEVEL = "level";

    public static final String SHARE_NAME = "SHARE_NAME";

}
