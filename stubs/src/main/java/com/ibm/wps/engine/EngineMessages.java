// Stand-in for the portal engine's message codes (com.ibm.wps.engine.EngineMessages).
package com.ibm.wps.engine;

import com.ibm.wps.util.MessageCode;

public class EngineMessages {
    public static final MessageCode ERROR_UNEXPECTED_EXCEPTION =
            new MessageCode("EJPEE0000E", "com.ibm.wps.engine.EngineMessages", "ERROR_UNEXPECTED_EXCEPTION", EngineMessages.class.getClassLoader());
}
