package com.game.chinamobile.jelly;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
