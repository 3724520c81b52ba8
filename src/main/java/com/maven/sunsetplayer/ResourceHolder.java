/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.maven.sunsetplayer;

public final class ResourceHolder {
}
