/*
 * Holds a single resource id as an int constant.
 */
package com.maven.sunsetplayer;

public final class MiscResourceIds {
    public static final int miscResourceId = 0x7F0B0000;
}
