/*
 * A single instance, created eagerly, that stores the application context; getContext returns null
 * until init has run.
 */
package com.selmenia.fangxinjob.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. Set up by the Application class.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();

    private Context context;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Stores the application context even when given an Activity, so the static holder never
        // keeps a screen alive.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
