// Stand-in for the content repository API (com.ibm.pcm.apis.transport): the remote transport; here it
// only records the server and user, the store being in-process.
package com.ibm.pcm.apis.transport;

public class HttpTransport implements PCMTransport {
    private final String url;
    private final String user;

    public HttpTransport(java.net.URL url, String token) {
        this(url.toString(), token);
    }

    public HttpTransport(String url, String user) {
        this.url = url;
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public String toString() {
        return url;
    }
}
