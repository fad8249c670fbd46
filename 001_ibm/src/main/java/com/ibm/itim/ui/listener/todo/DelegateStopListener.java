package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.todo.DelegateView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Logger;

/**  
 * The listener for the STOP button in DelegateView
 * This controller stops the current delegation and forwards back to the delegate.jsp page.
 * 
 * Action pages:    delegate.jsp
 * Next failure:    delegate.jsp
 * Next Success:    delegate.jsp
 * 
 */

public class DelegateStopListener extends ITIMListener
{
    /** Default copyright message to be added in all source files */
    private static final String copyright = "Sample Software Confidential "
            + "- OCO Source Materials (C) COPYRIGHT Sample Software 2005 "
            + "The source code for this program is not published or "
            + "otherwise divested of its trade secrets, irrespective "
            + "of what has been deposited with the U.S. Copyright Office.";

    /** Class specific logging object */
    private static Logger logger = Logger.getLogger(DelegateStopListener.class
            .getName());

    /**
     * Required by commandPerformed, so build with the DelegateView constructor.
     */
    DelegateView view = null;

    public DelegateStopListener(DelegateView v)
    {
        this.view = v;
    }

    public DelegateStopListener(AbstractITIMManagerFactory managerFactory)
    {
        super(managerFactory);
    }

    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
    
        TriggerContext tc = ce.getTriggerContext();
        // The delegation stopped is always the delegator's from the view, never the logged-in
        // user's.
        Person currentPerson = view.getDelegator();
    
        try
        {
            // On failure the page goes to the error view, and the message and button are left
            // unchanged.
            currentPerson.stopDelegating();
        }
        catch (ITIMUIException e)
        {
            forwardToErrorPage(ce, e);
            return;
        }
    
        // Clearing the message means DelegateOkListener no longer stops a delegation just because
        // this message was shown.
        view.setDelegateCurrentMessage(null);
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(),
                "DELEGATE_STOP", UIMessageResources.class.getName(), super
                        .getTmsId("DELEGATE_STOP"),
                3,
                0, null, false);
        messageInfo.setId(view.getErrorMessageBoxId());
        // The button is disabled so the repainted page cannot submit a second stop.
        addMessageInfo(messageInfo);
    
        ((WButton) ce.getSource()).setEnabled(false);
    
        // repaint the page with the stop message
        super.setForward(ce, "/jsp/todo/delegate.jsp");
    }
}
