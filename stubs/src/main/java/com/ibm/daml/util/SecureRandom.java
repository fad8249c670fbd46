// Stands in for the directory access library's shared secure random source (com.ibm.daml.util.SecureRandom):
// one seeded java.security.SecureRandom a process, made on first use.
package com.ibm.daml.util;

public class SecureRandom {

    private static java.security.SecureRandom instance;

    public static synchronized java.security.SecureRandom getInstance() {
        if (instance == null) {
            java.security.SecureRandom random = new java.security.SecureRandom();
            random.nextBytes(new byte[1]);
            instance = random;
        }
        return instance;
    }
}
