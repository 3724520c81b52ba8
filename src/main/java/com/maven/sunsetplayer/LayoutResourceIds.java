/*
 * Lists 50 int constants that share the high half 0x7f03 and count up by one in declaration order
 * from 0x7f030000, so the values are distinct and sorted. The names are single letters only, a to
 * z and then A to X, in the same order as the drawable table. As compile-time constants, the
 * values are copied into the class files that read them.
 */
package com.maven.sunsetplayer;

/**
 * Resource ids for layouts.
 */
public final class LayoutResourceIds {

    /**
     * Position 0. Each following field is the one before plus one, so a field's value minus
     * 0x7f030000 equals its position counted from zero.
     */
    public static final int layoutIda = 0x7f030000;

    public static final int layoutIdb = 0x7f030001;

    public static final int layoutIdc = 0x7f030002;

    public static final int layoutIdd = 0x7f030003;

    public static final int layoutIde = 0x7f030004;

    public static final int layoutIdf = 0x7f030005;

    public static final int layoutIdg = 0x7f030006;

    public static final int layoutIdh = 0x7f030007;

    public static final int layoutIdi = 0x7f030008;

    public static final int layoutIdj = 0x7f030009;

    public static final int layoutIdk = 0x7f03000a;

    public static final int layoutIdl = 0x7f03000b;

    public static final int layoutIdm = 0x7f03000c;

    public static final int layoutIdn = 0x7f03000d;

    public static final int layoutIdo = 0x7f03000e;

    public static final int layoutIdp = 0x7f03000f;

    public static final int layoutIdq = 0x7f030010;

    public static final int layoutIdr = 0x7f030011;

    public static final int layoutIds = 0x7f030012;

    public static final int layoutIdt = 0x7f030013;

    public static final int layoutIdu = 0x7f030014;

    public static final int layoutIdv = 0x7f030015;

    public static final int layoutIdw = 0x7f030016;

    public static final int layoutIdx = 0x7f030017;

    public static final int layoutIdy = 0x7f030018;

    /**
     * layoutIdz is position 25 = 0x19, the end of the lower-case names.
     */
    public static final int layoutIdz = 0x7f030019;

    /**
     * Upper case continues the count without a restart: layoutIdA is 26 = 0x1a.
     */
    public static final int layoutIdA = 0x7f03001a;

    public static final int layoutIdB = 0x7f03001b;

    public static final int layoutIdC = 0x7f03001c;

    public static final int layoutIdD = 0x7f03001d;

    public static final int layoutIdE = 0x7f03001e;

    public static final int layoutIdF = 0x7f03001f;

    public static final int layoutIdG = 0x7f030020;

    public static final int layoutIdH = 0x7f030021;

    public static final int layoutIdI = 0x7f030022;

    public static final int layoutIdJ = 0x7f030023;

    public static final int layoutIdK = 0x7f030024;

    public static final int layoutIdL = 0x7f030025;

    public static final int layoutIdM = 0x7f030026;

    public static final int layoutIdN = 0x7f030027;

    public static final int layoutIdO = 0x7f030028;

    public static final int layoutIdP = 0x7f030029;

    public static final int layoutIdQ = 0x7f03002a;

    public static final int layoutIdR = 0x7f03002b;

    public static final int layoutIdS = 0x7f03002c;

    public static final int layoutIdT = 0x7f03002d;

    public static final int layoutIdU = 0x7f03002e;

    public static final int layoutIdV = 0x7f03002f;

    public static final int layoutIdW = 0x7f030030;

    /**
     * layoutIdX is position 26 + 23 = 49 = 0x31, so the class holds 50 constants and its names
     * stop at X.
     */
    public static final int layoutIdX = 0x7f030031;
}
