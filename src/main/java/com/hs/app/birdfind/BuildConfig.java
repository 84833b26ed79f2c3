package com.hs.app.birdfind;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
