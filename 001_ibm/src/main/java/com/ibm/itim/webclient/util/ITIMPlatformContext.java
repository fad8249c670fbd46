package com.ibm.itim.webclient.util;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.impl.PlatformContextImpl;

/**
 * The platform context of the web client: the application beans are found in the naming service
 * of the server the web client runs in.
 */
public class ITIMPlatformContext {

    private static final String INITIAL_CONTEXT_FACTORY = "com.ibm.ws.naming.util.WsnInitCtxFactory";

    private static final Long ID = Long.valueOf(1);

    private static PlatformContext instance;

    public static synchronized PlatformContext getInstance() throws ApplicationException {
        if (instance == null) {
            instance = new PlatformContextImpl(ID, null, null,
                    INITIAL_CONTEXT_FACTORY);
        }
        return instance;
    }
}
