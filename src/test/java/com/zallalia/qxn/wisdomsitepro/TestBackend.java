package com.zallalia.qxn.wisdomsitepro;

import backend.BackendServer;

import java.io.IOException;

/**
 * Starts the backend stand-in on this machine once per test JVM and points the app's host
 * setting at it, before any app class reads its hosts.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", server.getUrl());
            System.setProperty("backend.mqtt", server.getMqttUrl());
        }
        return server;
    }
}
