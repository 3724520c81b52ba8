/*
 * Holds five fixed integer constants under letter-suffixed names, with no other logic.
 */
package com.maven.sunsetplayer;

public final class DimenIds {
    public static final int dimenIdA = 0x7f070000;
    public static final int dimenIdB = 0x7f070002;
    public static final int dimenIdC = 0x7f070003;
    public static final int dimenIdD = 0x7f070004;
    public static final int dimenIdE = 0x7f070001;
}
