/*
 * Groups eight fixed integer constants under letter-suffixed names; the class has no other
 * members, and nothing here computes or changes them.
 */
package com.maven.sunsetplayer;

public final class ControlIds {
    public static final int controlIdA = 0x7f060005;
    public static final int controlIdB = 0x7f060003;
    public static final int controlIdC = 0x7f060001;
    public static final int controlIdD = 0x7f060006;
    public static final int controlIdE = 0x7f060002;
    public static final int controlIdF = 0x7f060004;
    public static final int controlIdG = 0x7f060000;
    public static final int controlIdH = 0x7f060007;
}
