package com.ibm.itim.dataservices.model.policy;

import java.io.Serializable;

/**
 * How the values that several policies give one account attribute are joined: the directive type
 * (erdirectivetype) and its custom data (erjavascript), which names a custom join class after
 * PREFIX_JAVA.
 */
public class JoinDirectiveInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String PREFIX_JAVA = "java:";

    private final String customData;

    public JoinDirectiveInfo(String customData) {
        this.customData = customData;
    }

    /** The custom data ("" when the directive has none). */
    public String getCustomData() {
        return customData;
    }
}
