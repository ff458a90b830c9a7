package com.Obvotec.FlashLight;

public final class BuildConfig {
    /** Whether the project was build in release or debug mode. */
    public final static boolean DEBUG = true;
}
