/*
 * Receives the persons chosen for suspension and sends the user to a confirmation page for them.
 * commandPerformed gets the selection from the filter results and passes it to handleEvent.
 * handleEvent stores the list in the session and reads the suspend mode, which must already be in
 * the session. It then checks access for each person and builds the confirmation view, whose
 * Suspend button listener is given the same list and account flag. Persons who fail the access
 * check get a warning on that page rather than an error page.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Suspends one or more Persons
 */
public class SuspendPersonSelectedListener extends FilterCommandListener implements IResourceListener
{

    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    private static final Logger logger=Logger.getLogger(SuspendPersonSelectedListener.class.getPackage().getName());
    
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce); 
        
        // get the selected people
        List selectedPersonList = getSelectedResultsList(sessionWrapper);
        
        // Lets a selection list and an externally built list go through the same path.
        handleEvent(ce, selectedPersonList);
    }

    /**
     * Called when one or more persons has been selected 
     * @param ce - CommandEvent
     * @param resourceList - the collection of people with which to interact
     */
    public void handleEvent(CommandEvent ce, List resourceList)
    {   
        // place the selected person in the session wrapper
        sessionWrapper.setAttribute("person", resourceList);

        // "mode.restore" must already be in the session; if it is missing, intValue below fails
        // with a NullPointerException.
        Integer suspendModeInt = (Integer) sessionWrapper.getAttribute("mode.restore");
        // Only bit 0 is tested: a mode of 3 gives true (accounts are suspended too), and 2 gives
        // false.
        boolean suspendAccounts = (suspendModeInt.intValue() & 1) != 0;
        
        try
        {
            ListenerACIHelper ACIHelper = new ListenerACIHelper(sessionWrapper, locale, modelFactory);
            // check ACI for the selected persons
            List unauthorizedList = ACIHelper.authorizeForPeople(resourceList, suspendAccounts, "suspend", "SUSPEND_PERSON");
            
            // redirect to the confirmation page
            ConfirmationView view = setupConfirmView(resourceList, suspendAccounts);
            // Called after setupConfirmView has set up the view and before any access warning is
            // added.
            view.clearPage();
            
            // if there are (some) unauthorized persons, display a warning msg on the confirmation page
            if (unauthorizedList.size() > 0)
                ACIHelper.addAuthorizationErrorForPeople(view, unauthorizedList, suspendAccounts, "SUSPEND_PERSON");
            // The confirmation page is shown even when some persons failed the access check.
            super.setForward(ce, view.getUrl());
        }
        catch (ITIMUIException e)
        {
            // An ITIMUIException from the access check or from building the view leads to the
            // error page instead.
            forwardToErrorPage(ce, e);
        }        
    }
    
    public ConfirmationView setupConfirmView(List personList, boolean suspendAccounts)
    {
        // define the button commands
        LinkedHashMap buttonMap = new LinkedHashMap();
        // The confirm listener gets the full selected list, including persons that failed the
        // access check, plus the account flag.
        buttonMap.put("SUSPEND", new SuspendPersonConfirmListener(personList, suspendAccounts));
        buttonMap.put("CANCEL", TaskCloseListener.getInstance());
    
        // Message key and arguments are null here; the branches below supply the confirmation
        // text.
        ConfirmationView view = new ScheduleConfirmationWithInputView(sessionWrapper, locale,
                "MANAGE_PEOPLE", "SUSPEND_PERSON", (String) null, (String[]) null,
                "SUSPEND", (ICommandListener) buttonMap.get("SUSPEND"), "CANCEL",
                (ICommandListener) buttonMap.get("CANCEL"));

        // With up to 10 persons each name is listed; above that, only the count is shown.
        if (personList.size() <= 10)
        {        
            List personNameList = new LinkedList();
            Iterator it = personList.iterator();
            while (it.hasNext())
            {
                Person P1 = (Person) it.next();
                personNameList.add(P1.getName());
            }            
            String shortListKey = null;
            if (suspendAccounts) shortListKey = "SUSPEND_PERSON_ACCOUNTS_ITEMS";
            else                 shortListKey = "SUSPEND_PERSON_ITEMS";
            // For example, 3 persons with the account flag set list their names under
            // "SUSPEND_PERSON_ACCOUNTS_ITEMS".
            view.setListAsMessageArg(personNameList, shortListKey, null);
        }
        else
        {
            if (suspendAccounts) view.setConfirmationKey("SUSPEND_PERSON_ACCOUNTS_NUMBER");
            else                 view.setConfirmationKey("SUSPEND_PERSON_NUMBER");
            // For 12 persons the arguments are "12" and the localized "CONFIRM_PROCEED" text.
            view.setConfirmationMessageArgs(new String [] { String.valueOf(personList.size()), NLSUtils.getLocalizedString(
                    locale, UIConfirmationResources.class.getName(), "CONFIRM_PROCEED")});
        }
        // Called only after the message key and arguments have been set on the view.
        view.set();   
        return view;
    }

}
