package com.dravavel.book.slr;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
