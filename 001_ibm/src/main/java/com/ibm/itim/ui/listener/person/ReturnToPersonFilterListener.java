/*
 * Returns the user to the person filter page when a filter view is still held in the session, and
 * closes the current task otherwise.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

public class ReturnToPersonFilterListener extends ITIMListener {
    
    private static final long serialVersionUID = -1506016302671740343L;
    private Logger logger =
        Logger.getLogger(ReturnToPersonFilterListener.class.getPackage()
            .getName());
 

    public void commandPerformed(CommandEvent ce) 
    {
        //always do this
        super.commandPerformed(ce);
        
      
        // When the session holds no filter view, the filter page has nothing to show, so the
        // listener closes the task instead of forwarding to its JSP.
        PersonFilterView view =(PersonFilterView)PersonFilterView.get(sessionWrapper) ;
        if (view != null)
            super.setForward(ce, "/jsp/person/person_filter.jsp");
        else
            PSUtils.closeCurrentTask(ce);
    }
}
