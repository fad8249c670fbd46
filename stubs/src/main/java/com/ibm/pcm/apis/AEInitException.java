// Stand-in for the content repository API (com.ibm.pcm.apis): an authoring environment that cannot start.
package com.ibm.pcm.apis;

public class AEInitException extends Exception {
    public AEInitException(String message) {
        super(message);
    }
}
