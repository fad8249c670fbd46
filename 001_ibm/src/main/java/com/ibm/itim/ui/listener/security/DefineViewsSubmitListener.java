/*
 * Serves the Define Views page's submit button by passing the command event to
 * ITIMListener.commandPerformed and doing nothing more.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

/**
 * The submit listener for the submit button of the <B>Define Views</B> page.
 * 
 */
public class DefineViewsSubmitListener extends ITIMListener {
    public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger LOGGER = Logger.getLogger(DefineViewsSubmitListener.class.getPackage().getName());

    /**
     * Any submit behaviour comes only from the inherited commandPerformed.
     */
    public void commandPerformed(final CommandEvent ce) {
        super.commandPerformed(ce);
    }
}
