package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Adds no handling of its own; only the base listener processes commands.
 */
public class RequestTreeSubmitListener extends ITIMListener
{
    /**
     * Method called when a command is received from the request tree.
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
    }

}
