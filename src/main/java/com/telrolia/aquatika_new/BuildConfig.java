package com.telrolia.aquatika_new;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
