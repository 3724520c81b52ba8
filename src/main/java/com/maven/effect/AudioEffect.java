package com.maven.effect;

/**
 * Common base of the effect objects that MavenEffect holds.
 */
public abstract class AudioEffect {
}
