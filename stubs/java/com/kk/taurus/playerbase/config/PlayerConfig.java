// Stand-in for playerbase (com.kk.taurus, not served): global player switches, kept as given.
package com.kk.taurus.playerbase.config;

public class PlayerConfig {

    private static boolean playRecord;
    private static boolean useDefaultNetworkEventProducer;

    public static void playRecord(boolean open) {
        playRecord = open;
    }

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        useDefaultNetworkEventProducer = use;
    }
}
