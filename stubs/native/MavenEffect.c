/*
 * Stand-in for the maker's native effect library "MavenEffect", which cannot be had.
 * It implements every native method of com.maven.Maven.MavenEffect: the setters keep their
 * values and return 0, and MavenSoundProcess leaves the samples as they are and returns the count.
 */
#include <jni.h>

static jint balanceMode;
static jint subVolumeStep;
static jint fadeMode;
static jint fadeValue;
static jint sampleRate;
static jint channelCount;
static jint effectParams[4];
static jshort equalizerParams[10];
static jint outputPath;

JNIEXPORT void JNICALL Java_com_maven_Maven_MavenEffect_MavenInit(JNIEnv *env, jobject self) {
    fadeMode = 0;
    fadeValue = 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenFadeInit(JNIEnv *env, jobject self) {
    fadeMode = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setBalanceMode(JNIEnv *env, jobject self, jint mode) {
    balanceMode = mode;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setSubVolumeStep(JNIEnv *env, jobject self, jint steps) {
    subVolumeStep = steps;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setFadeSetMode(JNIEnv *env, jobject self, jint mode,
        jint value1) {
    fadeMode = mode;
    fadeValue = value1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenContentProperty(JNIEnv *env, jobject self, jint mode,
        jint value1) {
    sampleRate = mode;
    channelCount = value1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenEffectSetParam(JNIEnv *env, jclass cls, jint mode,
        jint param1, jint param2, jint param3) {
    effectParams[0] = mode;
    effectParams[1] = param1;
    effectParams[2] = param2;
    effectParams[3] = param3;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenEqualizerSetParam(JNIEnv *env, jclass cls, jint mode,
        jshort eqParam1, jshort eqParam2, jshort eqParam3, jshort eqParam4, jshort eqParam5, jshort eqParam6,
        jshort eqParam7, jshort eqParam8, jshort eqParam9) {
    equalizerParams[0] = (jshort) mode;
    equalizerParams[1] = eqParam1;
    equalizerParams[2] = eqParam2;
    equalizerParams[3] = eqParam3;
    equalizerParams[4] = eqParam4;
    equalizerParams[5] = eqParam5;
    equalizerParams[6] = eqParam6;
    equalizerParams[7] = eqParam7;
    equalizerParams[8] = eqParam8;
    equalizerParams[9] = eqParam9;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setOutputPath(JNIEnv *env, jobject self,
        jint isHeadphoneConnected) {
    outputPath = isHeadphoneConnected;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenSoundProcess(JNIEnv *env, jclass cls, jshortArray in,
        jint nSampleLength) {
    return nSampleLength;
}
