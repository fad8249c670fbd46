// Stand-in for the collaboration platform's authoring environment cache (com.ibm.workplace.util.pcmcache):
// one local and one remote session on the content store, made on first use.
package com.ibm.workplace.util.pcmcache;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.transport.HttpTransport;
import com.ibm.pcm.apis.transport.TransportFactory;
import com.ibm.ws.security.core.SecurityContext;

public class AuthoringEnvironmentCacheManager {
    private static final AuthoringEnvironmentCacheManager INSTANCE = new AuthoringEnvironmentCacheManager();
    private AuthoringEnvironment local;
    private AuthoringEnvironment remote;

    public static AuthoringEnvironmentCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized AuthoringEnvironment getLocalAuthEnv() throws Exception {
        if (local == null) local = new AuthoringEnvironment(TransportFactory.createLocalTransport("LWP_USER", 1));
        return local;
    }

    public synchronized AuthoringEnvironment getRemoteAuthEnv(String url) throws Exception {
        if (remote == null) remote = new AuthoringEnvironment(new HttpTransport(url, SecurityContext.getUser()));
        return remote;
    }
}
