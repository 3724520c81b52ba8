package com.maven.sunsetplayer;

/**
 * The only resource id of its resource type.
 */
public final class SingleResourceIds {

    /**
     * Package 0x7f, type byte 0x05, entry 0x0000: the first and only entry of its type.
     */
    public static final int singleIda = 0x7f050000;
}
