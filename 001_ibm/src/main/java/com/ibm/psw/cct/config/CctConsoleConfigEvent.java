/*
 * Event whose source is a console config and which carries one ICctConfig, returned by getConfig.
 */
package com.ibm.psw.cct.config;

import java.util.EventObject;

/**
 * ICctConsoleConfig Event
 */

public class CctConsoleConfigEvent extends EventObject
{

    public CctConsoleConfigEvent(ICctConsoleConfig source,ICctConfig config)
    {
        super(source);
        config_ = config;
    }


    public ICctConfig getConfig()
    {
        return config_;
    }

    private ICctConfig config_ = null;

}
