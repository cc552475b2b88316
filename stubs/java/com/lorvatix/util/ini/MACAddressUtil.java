// Stand-in for the lorvatix toolkit's MAC address helper (com.lorvatix.util.ini, outside code that
// can't be had): the hardware address of the first network interface that is up and has one.
package com.lorvatix.util.ini;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MACAddressUtil {

    /** As "02:FC:00:00:00:01"; IOException when no interface gives one. */
    public static String getMacAddress() throws IOException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces != null && interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            if (!ni.isUp() || ni.isLoopback()) {
                continue;
            }
            byte[] address = ni.getHardwareAddress();
            if (address == null || address.length == 0) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < address.length; i++) {
                if (i > 0) {
                    text.append(':');
                }
                text.append(String.format("%02X", address[i] & 0xFF));
            }
            return text.toString();
        }
        throw new IOException("no network interface with a hardware address");
    }
}
