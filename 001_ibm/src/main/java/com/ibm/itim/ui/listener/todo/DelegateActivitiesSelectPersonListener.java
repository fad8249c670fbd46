/*
 * Handles choosing the person whose to-do activities are to be delegated. Delegation goes ahead
 * only if the first chosen person has at least one active ITIM account. In that case it builds the
 * delegate view, titles it, and marks it as not the user's own when the chosen person differs from
 * the current person. Then it forwards to the delegate page. A person with accounts but none
 * active gets an error page naming them.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.todo.DelegateView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DelegateActivitiesSelectPersonListener extends ITIMListener
    implements IResourceListener
{
    private static Logger LOGGER = Logger.getLogger( DelegateActivitiesSelectPersonListener.class.getPackage().getName() ); 
    
    public void handleEvent(CommandEvent ce, List resourceList)
    {
    	try
    	{
            // Only the first element of the list is used; an empty list makes get(0) throw.
            Person selectedPerson = (Person)resourceList.get(0);
            List itimAccounts = selectedPerson.getItimAccounts();
            // When getItimAccounts returns null, the method neither forwards nor adds a message.
            if(itimAccounts != null)
            {
	            boolean showDelegatePage = false;
	            ITIMAccount itimAccount = null;
		        for (Iterator iter = itimAccounts.iterator(); iter.hasNext();)
		        {
		        	itimAccount = (ITIMAccount)iter.next();
		        	// The scan stops at the first active account, since one is enough to allow
		        	// delegation.
		        	if(itimAccount.isActive())
		        	{
		        		showDelegatePage = true;
		        		break;
		        	}
		        }
              	// Delegation requires at least one active ITIM account.
	            if(showDelegatePage)
	            {
	                DelegateView view = new DelegateView(sessionWrapper, locale, selectedPerson);
	                view.setCurrentMessage();
	
		            String title1 = JspUtils.getPortfolio(locale, "MANAGE_PEOPLE");
		            String title2 = JspUtils.getPortfolio(locale, "DELEGATE_TODOS");
	                view.setTitle(title1, title2);
		            // Mark the view when delegating for someone other than the current user.
		            ItimSystem itimSystem = modelFactory.getSystemInstance(sessionWrapper.getSession());
		            Person currentPerson = itimSystem.getCurrentPerson();
		            // The view's self flag is changed only when the chosen person differs from the
		            // current one.
		            if (!currentPerson.equals(selectedPerson))
		            {
		            	view.setIsSelf(false);
		            }
		            
	                view.set();
	                setForward(ce, "/jsp/todo/delegate.jsp");
	                return;
	            }
	            else
	            {
		        	// user has no active ITIM account, we won't show the delegate todos page.
                    CustomMessageInfo customMessageInfo = new CustomMessageInfo( locale, "ERROR_NO_ITIM_ACCOUNT_TO_DELEGATE", UIMessageResources.class.getName(), null, 1, 0, new String[]{selectedPerson.getName()}, false );
                    // The message takes the chosen person's name as its only argument.
                    forwardToErrorPage(ce, customMessageInfo);
		        	return;
		        		
	            }
            }
    	}
    	catch(ITIMUIException e)
    	{
            // A failure is logged and added as a message on this listener, and no forward is set
            // here.
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            addMessageInfoForException(e, locale);
        }
    }
    
    private static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 " +
        "The source code for this program is not published or otherwise " +
        "divested of its trade secrets, irrespective of what has been " +
        "deposited with the U.S. Copyright Office.";
    
}
