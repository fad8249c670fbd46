package com.ibm.itim.dataservices.model.pim;

import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;

/** The factory of the credentials of the vault (its callers only create it). */
public class CredentialFactory {

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(CredentialFactory.class);

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
