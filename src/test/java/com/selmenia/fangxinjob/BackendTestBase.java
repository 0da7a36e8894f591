package com.selmenia.fangxinjob;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/**
 * A fresh stand-in backend for each test, the app pointed at it. At the end utilcode's global tap debounce is ended:
 * the delayed task that would end it is dropped with the test's looper.
 */
public abstract class BackendTestBase {
    protected BackendServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopServer() {
        AppTestSupport.enableTaps();
        server.stop();
    }
}
