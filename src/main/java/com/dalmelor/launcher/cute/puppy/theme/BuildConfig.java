package com.dalmelor.launcher.cute.puppy.theme;

final public class BuildConfig {
    final public static boolean DEBUG = false;
}
