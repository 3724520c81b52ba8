/*
 * Holds 210 int constants that share the high half 0x7f0c, and no code. Unlike the drawable and
 * layout tables, declaration order says nothing about value: the names run a to Z, then aa to cZ,
 * then da and db, while the low halves are scattered. Checked one by one, the low halves cover
 * each offset from 0x0000 to 0x00d1 exactly once, so the 210 values are distinct and leave no gap.
 * Because the fields are unsorted, the largest value or a repeat can only be found by scanning
 * every field. As compile-time constants, the values are copied into the class files that read
 * them.
 */
package com.maven.sunsetplayer;

/**
 * Resource ids for views.
 */
public final class ViewResourceIds {

    /**
     * The first declared field does not hold the lowest value. viewIda is 0x9d = 157, while the
     * lowest, 0x7f0c0000, belongs to viewIdd three lines down.
     */
    public static final int viewIda = 0x7f0c009d;

    public static final int viewIdb = 0x7f0c0082;

    public static final int viewIdc = 0x7f0c0070;

    /**
     * Lowest value in the table, offset 0.
     */
    public static final int viewIdd = 0x7f0c0000;

    public static final int viewIde = 0x7f0c000a;

    public static final int viewIdf = 0x7f0c0017;

    /**
     * viewIdg and viewIdh hold offsets 2 and 1, so neighbouring names can hold neighbouring values
     * in reverse order.
     */
    public static final int viewIdg = 0x7f0c0002;

    public static final int viewIdh = 0x7f0c0001;

    public static final int viewIdi = 0x7f0c000c;

    public static final int viewIdj = 0x7f0c000b;

    public static final int viewIdk = 0x7f0c0019;

    public static final int viewIdl = 0x7f0c0018;

    public static final int viewIdm = 0x7f0c0022;

    public static final int viewIdn = 0x7f0c009a;

    public static final int viewIdo = 0x7f0c0005;

    public static final int viewIdp = 0x7f0c0010;

    public static final int viewIdq = 0x7f0c0016;

    /**
     * viewIdr at 0xcf = 207 is the third-highest value. Only 0xd0 (viewIddb) and 0xd1 (viewIdbW)
     * are above it.
     */
    public static final int viewIdr = 0x7f0c00cf;

    public static final int viewIds = 0x7f0c0024;

    public static final int viewIdt = 0x7f0c00b6;

    public static final int viewIdu = 0x7f0c007a;

    public static final int viewIdv = 0x7f0c004d;

    public static final int viewIdw = 0x7f0c00b3;

    public static final int viewIdx = 0x7f0c0053;

    public static final int viewIdy = 0x7f0c0051;

    public static final int viewIdz = 0x7f0c0074;

    public static final int viewIdA = 0x7f0c0043;

    public static final int viewIdB = 0x7f0c002c;

    public static final int viewIdC = 0x7f0c002f;

    public static final int viewIdD = 0x7f0c0077;

    public static final int viewIdE = 0x7f0c0069;

    public static final int viewIdF = 0x7f0c0068;

    public static final int viewIdG = 0x7f0c0067;

    public static final int viewIdH = 0x7f0c006f;

    public static final int viewIdI = 0x7f0c00b5;

    public static final int viewIdJ = 0x7f0c0080;

    public static final int viewIdK = 0x7f0c007f;

    public static final int viewIdL = 0x7f0c0081;

    public static final int viewIdM = 0x7f0c007e;

    public static final int viewIdN = 0x7f0c007d;

    public static final int viewIdO = 0x7f0c0087;

    public static final int viewIdP = 0x7f0c00bb;

    public static final int viewIdQ = 0x7f0c00b9;

    public static final int viewIdR = 0x7f0c00ba;

    public static final int viewIdS = 0x7f0c007c;

    /**
     * viewIdT to viewIdX count down by one, from 0x1f to 0x1b. viewIdY then jumps to 0x20, just
     * above the start of that run.
     */
    public static final int viewIdT = 0x7f0c001f;

    public static final int viewIdU = 0x7f0c001e;

    public static final int viewIdV = 0x7f0c001d;

    public static final int viewIdW = 0x7f0c001c;

    public static final int viewIdX = 0x7f0c001b;

    public static final int viewIdY = 0x7f0c0020;

    public static final int viewIdZ = 0x7f0c0036;

    public static final int viewIdaa = 0x7f0c0090;

    public static final int viewIdab = 0x7f0c00b4;

    /**
     * viewIdac to viewIdah alternate between two runs that step down by one: 0x08, 0x07, 0x06 and
     * 0x13, 0x12, 0x11. Each pair is 0x0b = 11 apart.
     */
    public static final int viewIdac = 0x7f0c0008;

    public static final int viewIdad = 0x7f0c0013;

    public static final int viewIdae = 0x7f0c0007;

    public static final int viewIdaf = 0x7f0c0012;

    public static final int viewIdag = 0x7f0c0006;

    public static final int viewIdah = 0x7f0c0011;

    public static final int viewIdai = 0x7f0c003a;

    public static final int viewIdaj = 0x7f0c003f;

    public static final int viewIdak = 0x7f0c003e;

    public static final int viewIdal = 0x7f0c0040;

    public static final int viewIdam = 0x7f0c003d;

    public static final int viewIdan = 0x7f0c0054;

    public static final int viewIdao = 0x7f0c0035;

    public static final int viewIdap = 0x7f0c0092;

    public static final int viewIdaq = 0x7f0c0009;

    public static final int viewIdar = 0x7f0c000d;

    public static final int viewIdas = 0x7f0c001a;

    public static final int viewIdat = 0x7f0c00c4;

    public static final int viewIdau = 0x7f0c00be;

    public static final int viewIdav = 0x7f0c0037;

    public static final int viewIdaw = 0x7f0c0038;

    public static final int viewIdax = 0x7f0c0023;

    public static final int viewIday = 0x7f0c0041;

    public static final int viewIdaz = 0x7f0c0072;

    public static final int viewIdaA = 0x7f0c0078;

    public static final int viewIdaB = 0x7f0c0083;

    public static final int viewIdaC = 0x7f0c0048;

    public static final int viewIdaD = 0x7f0c0046;

    public static final int viewIdaE = 0x7f0c0045;

    public static final int viewIdaF = 0x7f0c0044;

    public static final int viewIdaG = 0x7f0c0047;

    public static final int viewIdaH = 0x7f0c0049;

    public static final int viewIdaI = 0x7f0c0066;

    public static final int viewIdaJ = 0x7f0c0071;

    public static final int viewIdaK = 0x7f0c0098;

    public static final int viewIdaL = 0x7f0c004e;

    public static final int viewIdaM = 0x7f0c004c;

    public static final int viewIdaN = 0x7f0c004f;

    public static final int viewIdaO = 0x7f0c0060;

    public static final int viewIdaP = 0x7f0c005c;

    public static final int viewIdaQ = 0x7f0c005e;

    public static final int viewIdaR = 0x7f0c0093;

    public static final int viewIdaS = 0x7f0c0094;

    public static final int viewIdaT = 0x7f0c008e;

    public static final int viewIdaU = 0x7f0c004b;

    public static final int viewIdaV = 0x7f0c009c;

    public static final int viewIdaW = 0x7f0c009b;

    public static final int viewIdaX = 0x7f0c004a;

    public static final int viewIdaY = 0x7f0c0050;

    public static final int viewIdaZ = 0x7f0c0032;

    public static final int viewIdba = 0x7f0c0026;

    public static final int viewIdbb = 0x7f0c002b;

    public static final int viewIdbc = 0x7f0c002e;

    public static final int viewIdbd = 0x7f0c002a;

    public static final int viewIdbe = 0x7f0c0028;

    public static final int viewIdbf = 0x7f0c0097;

    public static final int viewIdbg = 0x7f0c0033;

    public static final int viewIdbh = 0x7f0c008a;

    public static final int viewIdbi = 0x7f0c003b;

    public static final int viewIdbj = 0x7f0c0027;

    public static final int viewIdbk = 0x7f0c0031;

    public static final int viewIdbl = 0x7f0c00c0;

    public static final int viewIdbm = 0x7f0c0096;

    public static final int viewIdbn = 0x7f0c008f;

    public static final int viewIdbo = 0x7f0c0095;

    public static final int viewIdbp = 0x7f0c0039;

    public static final int viewIdbq = 0x7f0c0025;

    public static final int viewIdbr = 0x7f0c00bd;

    public static final int viewIdbs = 0x7f0c00bc;

    public static final int viewIdbt = 0x7f0c008d;

    public static final int viewIdbu = 0x7f0c0034;

    public static final int viewIdbv = 0x7f0c0091;

    public static final int viewIdbw = 0x7f0c005b;

    public static final int viewIdbx = 0x7f0c0058;

    public static final int viewIdby = 0x7f0c005a;

    public static final int viewIdbz = 0x7f0c0056;

    public static final int viewIdbA = 0x7f0c0059;

    public static final int viewIdbB = 0x7f0c0057;

    public static final int viewIdbC = 0x7f0c0042;

    public static final int viewIdbD = 0x7f0c0055;

    public static final int viewIdbE = 0x7f0c0073;

    public static final int viewIdbF = 0x7f0c008c;

    public static final int viewIdbG = 0x7f0c0089;

    public static final int viewIdbH = 0x7f0c00c3;

    public static final int viewIdbI = 0x7f0c00c6;

    /**
     * viewIdbJ to viewIdbP step by three, from 0xa0 to 0xb2. Together with viewIdcq to viewIdcw
     * (0x9f to 0xb1) and viewIdcx to viewIdcD (0x9e to 0xb0), they interleave to fill 0x9e to
     * 0xb2: 21 offsets, each used once.
     */
    public static final int viewIdbJ = 0x7f0c00a0;

    public static final int viewIdbK = 0x7f0c00a3;

    public static final int viewIdbL = 0x7f0c00a6;

    public static final int viewIdbM = 0x7f0c00a9;

    public static final int viewIdbN = 0x7f0c00ac;

    public static final int viewIdbO = 0x7f0c00af;

    public static final int viewIdbP = 0x7f0c00b2;

    public static final int viewIdbQ = 0x7f0c0061;

    public static final int viewIdbR = 0x7f0c006d;

    public static final int viewIdbS = 0x7f0c0085;

    public static final int viewIdbT = 0x7f0c00b8;

    public static final int viewIdbU = 0x7f0c00c1;

    public static final int viewIdbV = 0x7f0c00c2;

    /**
     * viewIdbW holds the highest value, 0xd1 = 209. With 210 constants and offsets starting at 0,
     * this is the top of a range with no gaps.
     */
    public static final int viewIdbW = 0x7f0c00d1;

    public static final int viewIdbX = 0x7f0c0021;

    public static final int viewIdbY = 0x7f0c00bf;

    public static final int viewIdbZ = 0x7f0c0079;

    public static final int viewIdca = 0x7f0c0099;

    /**
     * viewIdcb to viewIdcg repeat the paired pattern seen at viewIdac: 0x04, 0x0f, 0x15 and then
     * 0x03, 0x0e, 0x14, with each value in the second triple one below its partner in the first.
     */
    public static final int viewIdcb = 0x7f0c0004;

    public static final int viewIdcc = 0x7f0c000f;

    public static final int viewIdcd = 0x7f0c0015;

    public static final int viewIdce = 0x7f0c0003;

    public static final int viewIdcf = 0x7f0c000e;

    public static final int viewIdcg = 0x7f0c0014;

    public static final int viewIdch = 0x7f0c003c;

    public static final int viewIdci = 0x7f0c00ce;

    public static final int viewIdcj = 0x7f0c0062;

    public static final int viewIdck = 0x7f0c0076;

    public static final int viewIdcl = 0x7f0c007b;

    public static final int viewIdcm = 0x7f0c0065;

    public static final int viewIdcn = 0x7f0c0064;

    public static final int viewIdco = 0x7f0c0088;

    public static final int viewIdcp = 0x7f0c0052;

    public static final int viewIdcq = 0x7f0c009f;

    public static final int viewIdcr = 0x7f0c00a2;

    public static final int viewIdcs = 0x7f0c00a5;

    public static final int viewIdct = 0x7f0c00a8;

    public static final int viewIdcu = 0x7f0c00ab;

    public static final int viewIdcv = 0x7f0c00ae;

    public static final int viewIdcw = 0x7f0c00b1;

    public static final int viewIdcx = 0x7f0c009e;

    public static final int viewIdcy = 0x7f0c00a1;

    public static final int viewIdcz = 0x7f0c00a4;

    public static final int viewIdcA = 0x7f0c00a7;

    public static final int viewIdcB = 0x7f0c00aa;

    public static final int viewIdcC = 0x7f0c00ad;

    public static final int viewIdcD = 0x7f0c00b0;

    public static final int viewIdcE = 0x7f0c002d;

    public static final int viewIdcF = 0x7f0c0030;

    public static final int viewIdcG = 0x7f0c006b;

    public static final int viewIdcH = 0x7f0c006c;

    public static final int viewIdcI = 0x7f0c006e;

    public static final int viewIdcJ = 0x7f0c006a;

    public static final int viewIdcK = 0x7f0c00c5;

    public static final int viewIdcL = 0x7f0c0084;

    public static final int viewIdcM = 0x7f0c0086;

    /**
     * viewIdcN to viewIdcT hold 0xc7 to 0xcd out of order (0xc7, 0xc9, 0xca, 0xcb, 0xcd, 0xcc,
     * 0xc8). The 0xc8 skipped after the first of them is held by the last.
     */
    public static final int viewIdcN = 0x7f0c00c7;

    public static final int viewIdcO = 0x7f0c00c9;

    public static final int viewIdcP = 0x7f0c00ca;

    public static final int viewIdcQ = 0x7f0c00cb;

    public static final int viewIdcR = 0x7f0c00cd;

    public static final int viewIdcS = 0x7f0c00cc;

    public static final int viewIdcT = 0x7f0c00c8;

    public static final int viewIdcU = 0x7f0c0075;

    public static final int viewIdcV = 0x7f0c0063;

    public static final int viewIdcW = 0x7f0c00b7;

    public static final int viewIdcX = 0x7f0c008b;

    public static final int viewIdcY = 0x7f0c0029;

    public static final int viewIdcZ = 0x7f0c005d;

    public static final int viewIdda = 0x7f0c005f;

    /**
     * The last declared field, viewIddb, holds 0xd0, one below the maximum held by viewIdbW. The
     * last line is therefore not where the highest value sits.
     */
    public static final int viewIddb = 0x7f0c00d0;

}
