/*
 * Closes the current task when the reconcile-now setup is cancelled, leaving the stored query view
 * untouched.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ReconNowSelectQueryView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Closes the task when the reconcile-now setup is cancelled.
 */
public class ReconNowSetupCancelListener extends ITIMListener {
    
    private static Logger log = Logger.getLogger(ReconNowSetupCancelListener.class.getPackage().getName());
    private ReconNowSelectQueryView view;

    public ReconNowSetupCancelListener(ReconNowSelectQueryView view) {
        super();
        this.view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        
        super.commandPerformed(ce);
        
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            // A failure to close is logged at SEVERE under the exception's message key and then
            // shown to the user as a page message.
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        // Closing is the only step, so any ITIMUIException here comes from closeTask.
        closeTask(ce);
    }
}
