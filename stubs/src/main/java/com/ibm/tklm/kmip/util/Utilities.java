// Stands in for the KMIP library's helpers (com.ibm.tklm.kmip.util.Utilities).
package com.ibm.tklm.kmip.util;

public class Utilities {

    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
