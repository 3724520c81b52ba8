/*
 * Holds five layout resource ids as int constants, each field named after its own hex value.
 */
package com.maven.sunsetplayer;

public final class LayoutIds {
    public static final int layoutId7F040000 = 0x7F040000;
    public static final int layoutId7F040001 = 0x7F040001;
    public static final int layoutId7F040002 = 0x7F040002;
    public static final int layoutId7F040003 = 0x7F040003;
    public static final int layoutId7F040004 = 0x7F040004;
}
