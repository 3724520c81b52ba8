/*
 * Holds four fixed integer constants under letter-suffixed names, with no logic.
 */
package com.maven.sunsetplayer;

public final class DrawableIds {
    public static final int drawableIdA = 0x7f080003;
    public static final int drawableIdB = 0x7f080002;
    public static final int drawableIdC = 0x7f080001;
    public static final int drawableIdD = 0x7f080000;
}
