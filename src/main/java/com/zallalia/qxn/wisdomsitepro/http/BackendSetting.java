package com.zallalia.qxn.wisdomsitepro.http;

/**
 * The one setting that points every backend address the code names at another server: the Java
 * system property "backend.url", e.g. "http://127.0.0.1:18080". When it is given, an address keeps
 * its path and takes the setting's scheme, host and port; when it is not, the address stays as the
 * code gives it. The MQTT broker takes "backend.mqtt" (a whole "tcp://host:port"), or else the
 * setting's host with the broker's own scheme and port.
 */
public final class BackendSetting {

    public static final String URL_PROPERTY = "backend.url";
    public static final String MQTT_PROPERTY = "backend.mqtt";

    private BackendSetting() {
    }

    /**
     * The address pointed at the configured base, e.g. "http://10.2.100.253:8083/member-app/"
     * becomes "http://127.0.0.1:18080/member-app/".
     */
    public static String url(String address) {
        String base = System.getProperty(URL_PROPERTY);
        if (isEmpty(base) || address == null || !address.contains("://")) {
            return address;
        }
        return root(base) + address.substring(root(address).length());
    }

    /**
     * The broker address ("tcp://host:port") pointed at the configured host.
     */
    public static String mqtt(String address) {
        String broker = System.getProperty(MQTT_PROPERTY);
        if (!isEmpty(broker)) {
            return broker;
        }
        String base = System.getProperty(URL_PROPERTY);
        if (isEmpty(base) || address == null || !address.contains("://")) {
            return address;
        }
        String authority = root(address).substring(address.indexOf("://") + 3);
        int colon = authority.lastIndexOf(':');
        String port = colon < 0 ? "" : authority.substring(colon);
        String baseAuthority = root(base).substring(base.indexOf("://") + 3);
        int baseColon = baseAuthority.lastIndexOf(':');
        String host = baseColon < 0 ? baseAuthority : baseAuthority.substring(0, baseColon);
        return address.substring(0, address.indexOf("://") + 3) + host + port
                + address.substring(root(address).length());
    }

    /** "scheme://host:port" of an address, without the path. */
    private static String root(String address) {
        int start = address.indexOf("://") + 3;
        int slash = address.indexOf('/', start);
        return slash < 0 ? address : address.substring(0, slash);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
