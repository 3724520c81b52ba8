/*
 * Eight int constants share the high half 0x7f0a. Their low halves are out of declaration order
 * but cover 0 through 7 exactly once.
 */
package com.maven.sunsetplayer;

/**
 * Resource ids of one further resource type.
 */
public final class OtherResourceIds {

    public static final int otherIda = 0x7f0a0007;

    public static final int otherIdb = 0x7f0a0006;

    public static final int otherIdc = 0x7f0a0004;

    public static final int otherIdd = 0x7f0a0005;

    public static final int otherIde = 0x7f0a0002;

    public static final int otherIdf = 0x7f0a0000;

    public static final int otherIdg = 0x7f0a0001;

    public static final int otherIdh = 0x7f0a0003;
}
