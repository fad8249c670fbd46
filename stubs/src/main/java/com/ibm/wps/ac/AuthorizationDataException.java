// Stand-in for the portal access control's data failure (com.ibm.wps.ac).
package com.ibm.wps.ac;

public class AuthorizationDataException extends Exception {
    public AuthorizationDataException(String message) {
        super(message);
    }
}
