// Stand-in for the content repository API (com.ibm.pcm.apis.transport): makes the in-process transport.
package com.ibm.pcm.apis.transport;

public class TransportFactory {
    public static PCMTransport createLocalTransport(final String user, int mode) throws TransportException {
        if (user == null) throw new TransportException("no user");
        return new PCMTransport() {
            public String getUser() {
                return user;
            }
        };
    }
}
