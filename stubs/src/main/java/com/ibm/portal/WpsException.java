// Stand-in for the portal's base exception (com.ibm.portal.WpsException).
package com.ibm.portal;

public class WpsException extends Exception {
    public WpsException(String message) {
        super(message);
    }
}
