// Stand-in for the content repository API (com.ibm.pcm.apis.transport): how a session reaches the store.
package com.ibm.pcm.apis.transport;

public interface PCMTransport {
    String getUser();
}
