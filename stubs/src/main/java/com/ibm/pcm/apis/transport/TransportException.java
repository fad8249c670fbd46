// Stand-in for the content repository API (com.ibm.pcm.apis.transport): a transport that cannot be made.
package com.ibm.pcm.apis.transport;

public class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }
}
