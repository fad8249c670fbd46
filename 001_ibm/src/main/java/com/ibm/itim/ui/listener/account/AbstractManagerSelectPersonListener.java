/*
 * Shows the accounts of a person picked from a filtered result list, or a message page when that
 * person has none. commandPerformed runs the base handling, takes the first selected person and
 * passes it to handlePersonSelection. That method pushes session state, builds the page and
 * forwards to its URL. A UI exception forwards to the error page instead. Subclasses supply the
 * account table and person table views, so the same flow can serve different tables.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.MessagePageView;
import com.ibm.itim.ui.view.account.AccountTableView;
import com.ibm.itim.ui.view.person.PersonTableView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.Locale;

public abstract class AbstractManagerSelectPersonListener extends
                ITIMListener {

    public abstract AccountTableView getAccountTableView();
    
    public abstract PersonTableView getPersonTableView();

    public AbstractManagerSelectPersonListener()
    {
        super();
    }

    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed( ce );
        
        FilterCommandListener listener = new FilterCommandListener();
        List selectedPersonList = listener.getSelectedResultsList( sessionWrapper );
        // Only the first selection is used. An empty list makes get(0) throw
        // IndexOutOfBoundsException, which nothing here catches.
        Person selectedPerson = (Person)selectedPersonList.get( 0 );
        
        handlePersonSelection(ce, selectedPerson);
    }
    
    protected void handlePersonSelection(CommandEvent ce,
            Person selectedPerson) {
        try
        {
            // The state is pushed before setupAccountTable runs, so it stays pushed even when
            // setup throws and the error page is shown.
            sessionWrapper.pushState();
            
            String url = setupAccountTable( selectedPerson, ce.getTriggerContext().getLocale() );
            
            setForward( ce, url );
        }
        catch (ITIMUIException uiException)
        {
            forwardToErrorPage( ce, uiException );
        }
    }

    /*
     * Private methods
     */
    
    private String setupAccountTable( Person person, Locale locale ) throws ITIMUIException
    {
        String url = null;

        // If the person has no accounts, show an informational message page
        List accountList = person.getAccounts();
        
        // A null list and an empty list both fall through to the message page.
        if ( accountList != null && !accountList.isEmpty() )
        {
            AccountTableView accountTableView = getAccountTableView();
            // The person's name is the only instruction argument. The message branch passes the
            // same name to its message.
            accountTableView.setInstructionArgs( new String []{ person.getName() } );
            accountTableView.setAccountList( accountList );
            // The view is finished, cleared and set before getUrl is read, so the returned URL
            // points at the prepared page.
            accountTableView.doFinalSetup();
            accountTableView.clearPage();
            accountTableView.set();
            url = accountTableView.getUrl();
        }
        else
        {
            // There were no accounts to display.  Show an informational message
            MessagePageView messagePageView = new MessagePageView( sessionWrapper, locale, "", "" );
            // The title comes from the account table view, so both branches show the same heading.
            messagePageView.setTitle( getAccountTableView().getTitle() );
            messagePageView.setMessageKey( "MANAGER_NO_ACCOUNTS" );
            messagePageView.setMessageArgs( new String []{ person.getName() } );
            // Back returns to the person table's URL, with 1 passed as it stands.
            messagePageView.setSubmitListener( new BackListener( getPersonTableView().getUrl(), 1 ) );
            messagePageView.clearPage();
            messagePageView.set();
            url = messagePageView.getUrl();
        }

        return url;
    }
}
