package com.ibm.psw.wcc.context;

import com.ibm.psw.wcc.canvas.IWccCanvasProperties;
import com.ibm.psw.wcc.portfolio.IWccPortfolioProperties;
import com.ibm.psw.wcc.taskbar.IWccTaskbarProperties;

/**
 * This interface describes possible extendible keys (the constant strings
 * that can be used as a hashtable key) used in WCC context. In addition to that, 
 * some initial key names are predefined for the keys in WCC context. 
 */
 
public interface IWccContextKeys extends IWccCanvasProperties, IWccPortfolioProperties, 
                                         IWccTaskbarProperties
{

    /**
     * Each key below is the string "IWccContextKeys." followed by its constant name.
     * WccDefaultContext uses the same pattern for the canvas and taskbar keys it seeds, which
     * keeps keys from different interfaces apart. Implementing this interface also brings the
     * canvas, portfolio and taskbar keys into scope.
     */
    static final public String COPYRIGHT = 
        "Example Vendor Licensed Internal Code (See Note)\n" +
        "(C) Copyright Example Vendor 1990-2009\n" +
        "Property of Example Vendor. All rights reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "General Services Administration Automatic Data\n" +
        "Processing Schedule Contract with Example Vendor.\n" +
        "Note: The designation 'Internal Code' is used on\n" +
        "panels to refer to 'Licensed Internal Code'."; 

    /**
     * The key of the launch id.
     */
    static final public String LAUNCH_ID = 
        "IWccContextKeys.LAUNCH_ID";

    /**
     * The key of the portfolio task mananger context.
     */
    static final public String PORTFOLIO_TASK_CONTEXT = 
       "IWccContextKeys.PORTFOLIO_TASK_CONTEXT";

    /**
     * The key of the context property object.
     */
    static final public String CONTEXT_PROPERTY = 
       "IWccContextKeys.CONTEXT_PROPERTY";

    /**
     * The key of the component serviceability object.
     */
    static final public String CONTEXT_SERVICEABILITY = 
       "IWccContextKeys.CONTEXT_SERVICEABILITY";

}
