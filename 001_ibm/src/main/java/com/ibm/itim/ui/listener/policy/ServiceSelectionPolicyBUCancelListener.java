package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the listener for ServiceSelectionPolicyDetails Cancel properties
 * Button.
 */
public class ServiceSelectionPolicyBUCancelListener extends ITIMListener {
	
    private BusinessUnitFilterView view = null;
    
    /**
     * Only the package name is used, and both classes share the same package, so this is the
     * package logger.
     */
    private static Logger log = Logger.getLogger(ServiceSelectionPolicyBUCancelListener.class.getPackage().getName());

    /**
     * Default constructor.
     * 
     * @param view the business unit filter view.
     */
    public ServiceSelectionPolicyBUCancelListener(final BusinessUnitFilterView view){
         super();
         this.view = view;
    }

    /**
     * Clients call this method to handle a Command event. We overwrite the
     * commandPerformed from ITIMListener.
     * 
     * @param ce the command event.
     */
    @Override
    public void commandPerformed(final CommandEvent ce) {
        // Base processing runs first. Errors from the cancel handling are logged and then shown in
        // the message box instead of propagating.
        super.commandPerformed(ce);
        
        try {
            safeCommandPerformed(ce);
        } catch (final ITIMUIException e) {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }
    
    /**
     * Clients call this method to handle a Command event. We do the actual safe processing here.
     * 
     * @param ce the command event.
     */
    public void safeCommandPerformed(final CommandEvent ce) throws ITIMUIException {
        String forwardUrl =null;
       
    	// The business unit filter is cleared before the session state is popped.
    	view.clearPage();
		// forward back to the name/desc display page
		forwardUrl = "/jsp/policy/ServiceSelectionPolicyDetails.jsp";
	    // Return to the underlying pane.
		sessionWrapper.popState();       
                
        // forwardUrl is always set above, so the forward always happens.
        if ( forwardUrl != null){
            super.setForward(ce, forwardUrl);
        }
    }
}
