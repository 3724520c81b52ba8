/*
 * Holds a fixed table of int constants and no code. Each public static final field is a
 * compile-time constant that shares the high half 0x7f02. The low half counts up by exactly one
 * per declaration, from 0x0000 for drawableIda to 0x012d for drawableIdeP, so the 302 values are
 * distinct and sorted in declaration order. Names follow the same count: single letters a to z and
 * A to Z, then two-letter names from aa to eP, where each first letter takes a block of 52. Java
 * copies compile-time constants into the class files that read them, so code built against an
 * older value keeps that value until it is recompiled.
 */
package com.maven.sunsetplayer;

/**
 * Resource ids for drawables.
 */
public final class DrawableResourceIds {

    /**
     * Position 0 of the sequence. 0x7f020000 is 2130837504 in decimal, well below
     * Integer.MAX_VALUE, and the largest value here (0x7f02012d) is too, so every constant is a
     * positive int.
     */
    public static final int drawableIda = 0x7f020000;

    /**
     * Each later constant is the previous one plus one, so a field's value minus 0x7f020000 equals
     * its position counted from zero: drawableIdb is position 1, value 0x7f020001.
     */
    public static final int drawableIdb = 0x7f020001;

    public static final int drawableIdc = 0x7f020002;

    public static final int drawableIdd = 0x7f020003;

    public static final int drawableIde = 0x7f020004;

    public static final int drawableIdf = 0x7f020005;

    public static final int drawableIdg = 0x7f020006;

    public static final int drawableIdh = 0x7f020007;

    public static final int drawableIdi = 0x7f020008;

    public static final int drawableIdj = 0x7f020009;

    /**
     * Position 10 is the first whose offset uses a hex letter: 10 is written 0xa, so the value
     * reads 0x7f02000a, not 0x7f020010.
     */
    public static final int drawableIdk = 0x7f02000a;

    public static final int drawableIdl = 0x7f02000b;

    public static final int drawableIdm = 0x7f02000c;

    public static final int drawableIdn = 0x7f02000d;

    public static final int drawableIdo = 0x7f02000e;

    /**
     * Position 15 = 0xf is the last offset with one hex digit. The next line carries into the
     * second digit, giving 0x7f020010 for position 16.
     */
    public static final int drawableIdp = 0x7f02000f;

    public static final int drawableIdq = 0x7f020010;

    public static final int drawableIdr = 0x7f020011;

    public static final int drawableIds = 0x7f020012;

    public static final int drawableIdt = 0x7f020013;

    public static final int drawableIdu = 0x7f020014;

    public static final int drawableIdv = 0x7f020015;

    public static final int drawableIdw = 0x7f020016;

    public static final int drawableIdx = 0x7f020017;

    public static final int drawableIdy = 0x7f020018;

    /**
     * drawableIdz ends the lower-case run at position 25 = 0x19, because the letters a to z take
     * positions 0 through 25.
     */
    public static final int drawableIdz = 0x7f020019;

    /**
     * Upper-case names carry on the same count with no restart, so drawableIdA is position 26 =
     * 0x1a, not 0.
     */
    public static final int drawableIdA = 0x7f02001a;

    public static final int drawableIdB = 0x7f02001b;

    public static final int drawableIdC = 0x7f02001c;

    public static final int drawableIdD = 0x7f02001d;

    public static final int drawableIdE = 0x7f02001e;

    public static final int drawableIdF = 0x7f02001f;

    public static final int drawableIdG = 0x7f020020;

    public static final int drawableIdH = 0x7f020021;

    public static final int drawableIdI = 0x7f020022;

    public static final int drawableIdJ = 0x7f020023;

    public static final int drawableIdK = 0x7f020024;

    public static final int drawableIdL = 0x7f020025;

    public static final int drawableIdM = 0x7f020026;

    public static final int drawableIdN = 0x7f020027;

    public static final int drawableIdO = 0x7f020028;

    public static final int drawableIdP = 0x7f020029;

    public static final int drawableIdQ = 0x7f02002a;

    public static final int drawableIdR = 0x7f02002b;

    public static final int drawableIdS = 0x7f02002c;

    public static final int drawableIdT = 0x7f02002d;

    public static final int drawableIdU = 0x7f02002e;

    public static final int drawableIdV = 0x7f02002f;

    public static final int drawableIdW = 0x7f020030;

    public static final int drawableIdX = 0x7f020031;

    public static final int drawableIdY = 0x7f020032;

    /**
     * drawableIdZ closes the single-letter names at position 51 = 0x33. All 52 letters, lower case
     * then upper case, are used once each.
     */
    public static final int drawableIdZ = 0x7f020033;

    /**
     * Two-letter names start here at position 52 = 0x34. The first letter picks a block of 52 and
     * the second letter gives the place inside it, in the same a-z then A-Z order.
     */
    public static final int drawableIdaa = 0x7f020034;

    public static final int drawableIdab = 0x7f020035;

    public static final int drawableIdac = 0x7f020036;

    public static final int drawableIdad = 0x7f020037;

    public static final int drawableIdae = 0x7f020038;

    public static final int drawableIdaf = 0x7f020039;

    public static final int drawableIdag = 0x7f02003a;

    public static final int drawableIdah = 0x7f02003b;

    public static final int drawableIdai = 0x7f02003c;

    public static final int drawableIdaj = 0x7f02003d;

    public static final int drawableIdak = 0x7f02003e;

    public static final int drawableIdal = 0x7f02003f;

    public static final int drawableIdam = 0x7f020040;

    public static final int drawableIdan = 0x7f020041;

    public static final int drawableIdao = 0x7f020042;

    public static final int drawableIdap = 0x7f020043;

    public static final int drawableIdaq = 0x7f020044;

    public static final int drawableIdar = 0x7f020045;

    public static final int drawableIdas = 0x7f020046;

    public static final int drawableIdat = 0x7f020047;

    public static final int drawableIdau = 0x7f020048;

    public static final int drawableIdav = 0x7f020049;

    public static final int drawableIdaw = 0x7f02004a;

    public static final int drawableIdax = 0x7f02004b;

    public static final int drawableIday = 0x7f02004c;

    /**
     * Inside the a block, drawableIdaz is 52 + 25 = 77 = 0x4d.
     */
    public static final int drawableIdaz = 0x7f02004d;

    /**
     * drawableIdaA is 52 + 26 = 78 = 0x4e, where the a block turns to upper case.
     */
    public static final int drawableIdaA = 0x7f02004e;

    public static final int drawableIdaB = 0x7f02004f;

    public static final int drawableIdaC = 0x7f020050;

    public static final int drawableIdaD = 0x7f020051;

    public static final int drawableIdaE = 0x7f020052;

    public static final int drawableIdaF = 0x7f020053;

    public static final int drawableIdaG = 0x7f020054;

    public static final int drawableIdaH = 0x7f020055;

    public static final int drawableIdaI = 0x7f020056;

    public static final int drawableIdaJ = 0x7f020057;

    public static final int drawableIdaK = 0x7f020058;

    public static final int drawableIdaL = 0x7f020059;

    public static final int drawableIdaM = 0x7f02005a;

    public static final int drawableIdaN = 0x7f02005b;

    public static final int drawableIdaO = 0x7f02005c;

    public static final int drawableIdaP = 0x7f02005d;

    public static final int drawableIdaQ = 0x7f02005e;

    public static final int drawableIdaR = 0x7f02005f;

    public static final int drawableIdaS = 0x7f020060;

    public static final int drawableIdaT = 0x7f020061;

    public static final int drawableIdaU = 0x7f020062;

    public static final int drawableIdaV = 0x7f020063;

    public static final int drawableIdaW = 0x7f020064;

    public static final int drawableIdaX = 0x7f020065;

    public static final int drawableIdaY = 0x7f020066;

    /**
     * drawableIdaZ is 52 + 51 = 103 = 0x67, the end of the a block.
     */
    public static final int drawableIdaZ = 0x7f020067;

    /**
     * The b block starts at 2 × 52 = 104 = 0x68. A name's position is 52 times its block number
     * (no prefix 0, a 1, b 2, and so on) plus the second letter's place; for example, drawableIdbz
     * is 104 + 25 = 129 = 0x81.
     */
    public static final int drawableIdba = 0x7f020068;

    public static final int drawableIdbb = 0x7f020069;

    public static final int drawableIdbc = 0x7f02006a;

    public static final int drawableIdbd = 0x7f02006b;

    public static final int drawableIdbe = 0x7f02006c;

    public static final int drawableIdbf = 0x7f02006d;

    public static final int drawableIdbg = 0x7f02006e;

    public static final int drawableIdbh = 0x7f02006f;

    public static final int drawableIdbi = 0x7f020070;

    public static final int drawableIdbj = 0x7f020071;

    public static final int drawableIdbk = 0x7f020072;

    public static final int drawableIdbl = 0x7f020073;

    public static final int drawableIdbm = 0x7f020074;

    public static final int drawableIdbn = 0x7f020075;

    public static final int drawableIdbo = 0x7f020076;

    public static final int drawableIdbp = 0x7f020077;

    public static final int drawableIdbq = 0x7f020078;

    public static final int drawableIdbr = 0x7f020079;

    public static final int drawableIdbs = 0x7f02007a;

    public static final int drawableIdbt = 0x7f02007b;

    public static final int drawableIdbu = 0x7f02007c;

    public static final int drawableIdbv = 0x7f02007d;

    public static final int drawableIdbw = 0x7f02007e;

    /**
     * drawableIdbx is 104 + 23 = 127 = 0x7f. The next line, drawableIdby at 128, reads 0x7f020080.
     */
    public static final int drawableIdbx = 0x7f02007f;

    public static final int drawableIdby = 0x7f020080;

    public static final int drawableIdbz = 0x7f020081;

    public static final int drawableIdbA = 0x7f020082;

    public static final int drawableIdbB = 0x7f020083;

    public static final int drawableIdbC = 0x7f020084;

    public static final int drawableIdbD = 0x7f020085;

    public static final int drawableIdbE = 0x7f020086;

    public static final int drawableIdbF = 0x7f020087;

    public static final int drawableIdbG = 0x7f020088;

    public static final int drawableIdbH = 0x7f020089;

    public static final int drawableIdbI = 0x7f02008a;

    public static final int drawableIdbJ = 0x7f02008b;

    public static final int drawableIdbK = 0x7f02008c;

    public static final int drawableIdbL = 0x7f02008d;

    public static final int drawableIdbM = 0x7f02008e;

    public static final int drawableIdbN = 0x7f02008f;

    public static final int drawableIdbO = 0x7f020090;

    public static final int drawableIdbP = 0x7f020091;

    public static final int drawableIdbQ = 0x7f020092;

    public static final int drawableIdbR = 0x7f020093;

    public static final int drawableIdbS = 0x7f020094;

    public static final int drawableIdbT = 0x7f020095;

    public static final int drawableIdbU = 0x7f020096;

    public static final int drawableIdbV = 0x7f020097;

    public static final int drawableIdbW = 0x7f020098;

    public static final int drawableIdbX = 0x7f020099;

    public static final int drawableIdbY = 0x7f02009a;

    public static final int drawableIdbZ = 0x7f02009b;

    /**
     * The c block starts at 3 × 52 = 156 = 0x9c.
     */
    public static final int drawableIdca = 0x7f02009c;

    public static final int drawableIdcb = 0x7f02009d;

    public static final int drawableIdcc = 0x7f02009e;

    public static final int drawableIdcd = 0x7f02009f;

    public static final int drawableIdce = 0x7f0200a0;

    public static final int drawableIdcf = 0x7f0200a1;

    public static final int drawableIdcg = 0x7f0200a2;

    public static final int drawableIdch = 0x7f0200a3;

    public static final int drawableIdci = 0x7f0200a4;

    public static final int drawableIdcj = 0x7f0200a5;

    public static final int drawableIdck = 0x7f0200a6;

    public static final int drawableIdcl = 0x7f0200a7;

    public static final int drawableIdcm = 0x7f0200a8;

    public static final int drawableIdcn = 0x7f0200a9;

    public static final int drawableIdco = 0x7f0200aa;

    public static final int drawableIdcp = 0x7f0200ab;

    public static final int drawableIdcq = 0x7f0200ac;

    public static final int drawableIdcr = 0x7f0200ad;

    public static final int drawableIdcs = 0x7f0200ae;

    public static final int drawableIdct = 0x7f0200af;

    public static final int drawableIdcu = 0x7f0200b0;

    public static final int drawableIdcv = 0x7f0200b1;

    public static final int drawableIdcw = 0x7f0200b2;

    public static final int drawableIdcx = 0x7f0200b3;

    /**
     * drawableIdcy is 156 + 24 = 180 = 0xb4, which confirms that the formula still matches the
     * stored value deep in the table.
     */
    public static final int drawableIdcy = 0x7f0200b4;

    public static final int drawableIdcz = 0x7f0200b5;

    public static final int drawableIdcA = 0x7f0200b6;

    public static final int drawableIdcB = 0x7f0200b7;

    public static final int drawableIdcC = 0x7f0200b8;

    public static final int drawableIdcD = 0x7f0200b9;

    public static final int drawableIdcE = 0x7f0200ba;

    public static final int drawableIdcF = 0x7f0200bb;

    public static final int drawableIdcG = 0x7f0200bc;

    public static final int drawableIdcH = 0x7f0200bd;

    public static final int drawableIdcI = 0x7f0200be;

    public static final int drawableIdcJ = 0x7f0200bf;

    public static final int drawableIdcK = 0x7f0200c0;

    public static final int drawableIdcL = 0x7f0200c1;

    public static final int drawableIdcM = 0x7f0200c2;

    public static final int drawableIdcN = 0x7f0200c3;

    public static final int drawableIdcO = 0x7f0200c4;

    public static final int drawableIdcP = 0x7f0200c5;

    public static final int drawableIdcQ = 0x7f0200c6;

    public static final int drawableIdcR = 0x7f0200c7;

    public static final int drawableIdcS = 0x7f0200c8;

    public static final int drawableIdcT = 0x7f0200c9;

    public static final int drawableIdcU = 0x7f0200ca;

    public static final int drawableIdcV = 0x7f0200cb;

    public static final int drawableIdcW = 0x7f0200cc;

    public static final int drawableIdcX = 0x7f0200cd;

    public static final int drawableIdcY = 0x7f0200ce;

    public static final int drawableIdcZ = 0x7f0200cf;

    /**
     * The d block starts at 4 × 52 = 208 = 0xd0.
     */
    public static final int drawableIdda = 0x7f0200d0;

    public static final int drawableIddb = 0x7f0200d1;

    public static final int drawableIddc = 0x7f0200d2;

    public static final int drawableIddd = 0x7f0200d3;

    public static final int drawableIdde = 0x7f0200d4;

    public static final int drawableIddf = 0x7f0200d5;

    public static final int drawableIddg = 0x7f0200d6;

    public static final int drawableIddh = 0x7f0200d7;

    public static final int drawableIddi = 0x7f0200d8;

    public static final int drawableIddj = 0x7f0200d9;

    public static final int drawableIddk = 0x7f0200da;

    public static final int drawableIddl = 0x7f0200db;

    public static final int drawableIddm = 0x7f0200dc;

    public static final int drawableIddn = 0x7f0200dd;

    /**
     * drawableIddo_ keeps its place in the count, 208 + 14 = 222 = 0xde, even though its name ends
     * in an underscore that no other field here has.
     */
    public static final int drawableIddo_ = 0x7f0200de;

    public static final int drawableIddp = 0x7f0200df;

    public static final int drawableIddq = 0x7f0200e0;

    public static final int drawableIddr = 0x7f0200e1;

    public static final int drawableIdds = 0x7f0200e2;

    public static final int drawableIddt = 0x7f0200e3;

    public static final int drawableIddu = 0x7f0200e4;

    public static final int drawableIddv = 0x7f0200e5;

    public static final int drawableIddw = 0x7f0200e6;

    public static final int drawableIddx = 0x7f0200e7;

    public static final int drawableIddy = 0x7f0200e8;

    public static final int drawableIddz = 0x7f0200e9;

    /**
     * drawableIddA is 208 + 26 = 234 = 0xea, the start of the upper-case half of the d block.
     */
    public static final int drawableIddA = 0x7f0200ea;

    public static final int drawableIddB = 0x7f0200eb;

    public static final int drawableIddC = 0x7f0200ec;

    public static final int drawableIddD = 0x7f0200ed;

    public static final int drawableIddE = 0x7f0200ee;

    public static final int drawableIddF = 0x7f0200ef;

    public static final int drawableIddG = 0x7f0200f0;

    public static final int drawableIddH = 0x7f0200f1;

    public static final int drawableIddI = 0x7f0200f2;

    public static final int drawableIddJ = 0x7f0200f3;

    public static final int drawableIddK = 0x7f0200f4;

    public static final int drawableIddL = 0x7f0200f5;

    public static final int drawableIddM = 0x7f0200f6;

    public static final int drawableIddN = 0x7f0200f7;

    public static final int drawableIddO = 0x7f0200f8;

    public static final int drawableIddP = 0x7f0200f9;

    public static final int drawableIddQ = 0x7f0200fa;

    public static final int drawableIddR = 0x7f0200fb;

    public static final int drawableIddS = 0x7f0200fc;

    public static final int drawableIddT = 0x7f0200fd;

    public static final int drawableIddU = 0x7f0200fe;

    /**
     * drawableIddV is position 255 = 0xff, the largest offset that fits in two hex digits.
     */
    public static final int drawableIddV = 0x7f0200ff;

    /**
     * Position 256 carries into a third hex digit, 0x100, with the same step of one. The high half
     * 0x7f02 stays unchanged because the offsets here stay far below 0x10000.
     */
    public static final int drawableIddW = 0x7f020100;

    public static final int drawableIddX = 0x7f020101;

    public static final int drawableIddY = 0x7f020102;

    public static final int drawableIddZ = 0x7f020103;

    /**
     * The e block starts at 5 × 52 = 260 = 0x104 and, unlike the earlier blocks, stops before Z.
     */
    public static final int drawableIdea = 0x7f020104;

    public static final int drawableIdeb = 0x7f020105;

    public static final int drawableIdec = 0x7f020106;

    public static final int drawableIded = 0x7f020107;

    public static final int drawableIdee = 0x7f020108;

    public static final int drawableIdef = 0x7f020109;

    public static final int drawableIdeg = 0x7f02010a;

    public static final int drawableIdeh = 0x7f02010b;

    public static final int drawableIdei = 0x7f02010c;

    public static final int drawableIdej = 0x7f02010d;

    public static final int drawableIdek = 0x7f02010e;

    public static final int drawableIdel = 0x7f02010f;

    public static final int drawableIdem = 0x7f020110;

    public static final int drawableIden = 0x7f020111;

    /**
     * drawableIdeo is 260 + 14 = 274 = 0x112.
     */
    public static final int drawableIdeo = 0x7f020112;

    public static final int drawableIdep = 0x7f020113;

    public static final int drawableIdeq = 0x7f020114;

    public static final int drawableIder = 0x7f020115;

    public static final int drawableIdes = 0x7f020116;

    public static final int drawableIdet = 0x7f020117;

    public static final int drawableIdeu = 0x7f020118;

    public static final int drawableIdev = 0x7f020119;

    public static final int drawableIdew = 0x7f02011a;

    public static final int drawableIdex = 0x7f02011b;

    public static final int drawableIdey = 0x7f02011c;

    public static final int drawableIdez = 0x7f02011d;

    /**
     * The upper-case part of the e block begins at 260 + 26 = 286 = 0x11e.
     */
    public static final int drawableIdeA = 0x7f02011e;

    public static final int drawableIdeB = 0x7f02011f;

    public static final int drawableIdeC = 0x7f020120;

    public static final int drawableIdeD = 0x7f020121;

    public static final int drawableIdeE = 0x7f020122;

    public static final int drawableIdeF = 0x7f020123;

    public static final int drawableIdeG = 0x7f020124;

    public static final int drawableIdeH = 0x7f020125;

    public static final int drawableIdeI = 0x7f020126;

    public static final int drawableIdeJ = 0x7f020127;

    public static final int drawableIdeK = 0x7f020128;

    public static final int drawableIdeL = 0x7f020129;

    public static final int drawableIdeM = 0x7f02012a;

    public static final int drawableIdeN = 0x7f02012b;

    /**
     * drawableIdeO is 260 + 26 + 14 = 300 = 0x12c.
     */
    public static final int drawableIdeO = 0x7f02012c;

    /**
     * Last entry, at position 301 = 0x12d. The class therefore has 302 constants, and 0x7f02012d
     * is the highest value among them.
     */
    public static final int drawableIdeP = 0x7f02012d;

}
