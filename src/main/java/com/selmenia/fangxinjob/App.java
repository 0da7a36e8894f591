/*
 * Runs once per process at start-up, before any screen exists. It prepares the utility library and
 * stores the application context for singletons such as ConfigManager and MMKVUtils.
 */
package com.selmenia.fangxinjob;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.selmenia.fangxinjob.utils.AppContext;

/**
 * The application. It sets up only what needs no privacy consent; the SDKs are started by the
 * splash screen once the user has agreed.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Library set-up that the libraries' own manifests would have registered
        Utils.init(this);
        // AppContext.getContext returns null until this line has run, so it must stay in onCreate.
        AppContext.getInstance().init(this);
    }
}
