/*
 * Gives each test a fresh backend with the app pointed at it and clears the IM SDK's static event
 * map, so subscribers from earlier tests get no events. After each test, the tap debounce is ended
 * and the server stopped.
 */
package com.selmenia.fangxinjob;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/**
 * A fresh stand-in backend for each test, the app pointed at it, and no IM event subscriber left from an earlier test.
 * At the end utilcode's global tap debounce is ended: the delayed task that would end it is dropped with the test's
 * looper.
 */
public abstract class BackendTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = AppTestSupport.startBackend();
        // the IM SDK's event subscribers live as long as the process: a test is a fresh start of the app
        java.lang.reflect.Field events = com.tencent.qcloud.tuicore.TUICore.class.getDeclaredField("eventMap");
        events.setAccessible(true);
        ((java.util.Map<?, ?>) events.get(null)).clear();
    }

    @After
    public void stopServer() {
        AppTestSupport.enableTaps();
        server.stop();
    }
}
