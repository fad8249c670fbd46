/*
 * Handles the "search for a target" step of the request filter, for a person, an account (system
 * user) or a service. The first command comes from the request filter page: it builds a search
 * view of the matching kind and forwards the user to it. This listener is also registered as that
 * view's select command. A later command therefore comes from the search page: it stores the
 * chosen item on the request filter view, runs the request search again and returns to the filter
 * page. All views and the session wrapper are read back from the session on each command.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.listener.sysuser.SystemUserFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener when user searches for a target in the RequestFilter.
 * 
 */
public class RFTargetSearchListener extends FilterCommandListener
{
    private static Logger log = Logger.getLogger(RFTargetSearchListener.class.getPackage().getName());

    /* Search Types */
    public static final int PERSON_SEARCH = 0;
    public static final int SYSTEMUSER_SEARCH = 1;
    public static final int SERVICE_SEARCH = 2;
    /**
     * MORE_SYSTEMUSER_SEARCH builds the same account search as SYSTEMUSER_SEARCH; it differs only
     * in processSelectedTarget, where the chosen account fills the view's more-submit-by slot
     * instead of its main target.
     */
    public static final int MORE_SYSTEMUSER_SEARCH = 3;

    /**
     * Both fields are reassigned from the session at the start of every command, so the view
     * passed to the constructor is used only until the first event arrives.
     */
    protected   SessionWrapper          wrapper_;
    protected   RequestFilterView       filterView_;

    /**
     * Passed to the service and account find listeners when they are created.
     */
    private     boolean                 checkACIs_;
    private     Locale                  locale_;

    private     ITIMListener            targetFilterFindListener;
    /**
     * Shared by every search view built here as its cancel command, so cancelling any target
     * search returns to the request filter page.
     */
    private     ITIMListener            cancelListener = new BackListener(
                    "/jsp/requests/request_filter.jsp");

    /**
     * Holds the last search view built; each get...FilterView method clears this view's page
     * before building and storing a new one.
     */
    private     FilterResultsPageView   targetFilterView = null;
    protected   int                     searchType = PERSON_SEARCH;


    /**
     * Constructor.
     * 
     */
    public     RFTargetSearchListener(
                RequestFilterView view, int searchType, boolean checkACIs)
    throws ITIMUIException
    {
        filterView_ = view;
        this.searchType = searchType;
        checkACIs_ = checkACIs;

        // The account types leave targetFilterFindListener null here because
        // SystemUserFilterFindListener needs the view it serves, so createSystemUserFilterView
        // creates it; a search type not listed also leaves it null.
        switch (searchType)
        {
        case PERSON_SEARCH:
            targetFilterFindListener = new ViewRequestPersonFilterFindListener();
            break;
        case SERVICE_SEARCH:
            targetFilterFindListener = new ServiceFilterFindListener(checkACIs);
            break;
        case SYSTEMUSER_SEARCH:
        case MORE_SYSTEMUSER_SEARCH:
            break;
        }
    }

    /**
     * Event handler method.
     * 
     */
    @Override
    public void       commandPerformed(CommandEvent ce)
    {
        // The parent handling runs first. Only ITIMUIException is caught, logged at SEVERE and
        // turned into a message for the user; any other exception propagates.
        super.commandPerformed(ce);

        try
        {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            log.log(Level.SEVERE,
                    "RFTargetSearchListener internal error", e);
            addMessageInfo(exceptionHelper.getMessageInfo(e));
        }
    }

    public void       safeCommandPerformed(CommandEvent ce)
    throws ITIMUIException
    {
        // The wrapper must be set before processSelectedTarget runs, because it reads the selected
        // results through it. The request filter view is the one kept under
        // "view_requests_session_id", which ViewRequestsByServiceResouceListener also writes.
        wrapper_ = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
        locale_ = ce.getTriggerContext().getLocale();
        filterView_ = (RequestFilterView)wrapper_.getAttribute(
                                             "view_requests_session_id");

        // Click on search for target, or submit search for target results
        String pageName = ((AWInputComponent)ce.getSource()).getPageName();
        // A source page whose name starts with the filter page's name means the search button on
        // the filter page was clicked. Any other page is the target search page, whose select
        // command is this listener.
        if (pageName.startsWith(filterView_.getPageName()))
        {
            setupTargetSearchFilter(ce);
        }
        else
        {
            processSelectedTarget(ce);
        }
    }

    /**
     * Sets up the target search filter for the current search type.
     */
    private void    setupTargetSearchFilter(CommandEvent ce)
    throws ITIMUIException
    {
        // Each case builds a fresh search view and forwards to that view's URL; a search type not
        // listed forwards nowhere.
        switch (searchType)
        {
        case PERSON_SEARCH:
            PersonFilterView personFilterView = getPersonFilterView();
            setForward(ce, personFilterView.getUrl());
            break;
        case SYSTEMUSER_SEARCH:
        case MORE_SYSTEMUSER_SEARCH:
            SystemUserFilterView systemUserFilterView = getSystemUserFilterView();
            setForward(ce, systemUserFilterView.getUrl());
            break;
        case SERVICE_SEARCH:
            ServiceFilterView serviceFilterView = getServiceFilterView();
            setForward(ce, serviceFilterView.getUrl());
            break;
        }
    }

    /**
     * Sets up the person filter view used to search for a target person.
     */
    private PersonFilterView    getPersonFilterView()
    throws ITIMUIException
    {
        if (targetFilterView != null)
        {
            // Clearing the previous view's page first stops its components from lingering when the
            // user starts another search.
            targetFilterView.clearPage();
        }

        targetFilterView = createPersonFilterView();
        return (PersonFilterView)targetFilterView;
    }

    private PersonFilterView createPersonFilterView()
    throws ITIMUIException
    {
        PersonFilterView  personFilterView;

        // Every create method follows the same sequence: set the title, instructions, select and
        // cancel commands and find listener, switch the results view to single selection, then
        // call doFinalSetup and set last.
        personFilterView = new PersonFilterView(wrapper_, locale_);
        personFilterView.setTitle(filterView_.getTargetSearchTitle(searchType));
        personFilterView.setInstructionKey(filterView_.getTargetSearchDescriptionKey(searchType));
        personFilterView.setInstructionArgs(new String[] {
                                NLSUtils.getInstruction(locale,"SEARCH_BEHAVIOR") });

        personFilterView.setSelectCommandInfos(this, cancelListener);
        personFilterView.setFindListener(targetFilterFindListener);

        FilterResultsView resultsView = personFilterView.getResultsView();
        resultsView.setInstructionKey(filterView_.getTargetSearchResultsDescriptionKey());
        // Single selection matches processSelectedTarget, which reads only the first selected
        // result.
        resultsView.setSelectionMode("single");

        personFilterView.doFinalSetup();
        personFilterView.set();

        return personFilterView;
    }

    /**
     * Sets up the system user filter view used to search for a target account.
     */
    private SystemUserFilterView    getSystemUserFilterView()
    throws ITIMUIException
    {
        if (targetFilterView != null)
        {
            targetFilterView.clearPage();
        }

        targetFilterView = createSystemUserFilterView();
        return (SystemUserFilterView)targetFilterView;
    }

    private SystemUserFilterView createSystemUserFilterView()
    throws ITIMUIException
    {
        SystemUserFilterView  systemUserFilterView;

        systemUserFilterView = new SystemUserFilterView(wrapper_, locale_);
        systemUserFilterView.setSearchParameters("", "", "", "ITIMAccount");
        systemUserFilterView.setTitle(filterView_.getTargetSearchTitle(searchType));
        systemUserFilterView.setInstructionKey(filterView_.getTargetSearchDescriptionKey(searchType));
        systemUserFilterView.setInstructionArgs(new String[] {
                                NLSUtils.getInstruction(locale,"SEARCH_BEHAVIOR") });
        // This is the URL that setupTargetSearchFilter forwards to for both account search types.
        systemUserFilterView.setUrl("/jsp/sysuser/sysuser_simple_filter.jsp");

        systemUserFilterView.setSelectCommandInfos(this, cancelListener);

        // A new find listener is created for each new view and replaces the field's previous
        // value, so the listener always searches through the view just built.
        targetFilterFindListener = new SystemUserFilterFindListener(
                                            systemUserFilterView, checkACIs_);
        systemUserFilterView.setFindListener(targetFilterFindListener);

        FilterResultsView resultsView = systemUserFilterView.getResultsView();
        resultsView.setInstructionKey(filterView_.getTargetSearchResultsDescriptionKey());
        resultsView.setSelectionMode("single");

        systemUserFilterView.doFinalSetup();
        systemUserFilterView.set();

        return systemUserFilterView;
    }

    /**
     * Sets up the service filter view used to search for a target service.
     */
    private ServiceFilterView   getServiceFilterView()
    throws ITIMUIException
    {
        if (targetFilterView != null)
        {
            targetFilterView.clearPage();
        }

        targetFilterView = createServiceFilterView();
        return (ServiceFilterView)targetFilterView;
    }

    private ServiceFilterView   createServiceFilterView()
    throws ITIMUIException
    {
        ServiceFilterView   serviceFilterView;

        serviceFilterView = new ServiceFilterView(wrapper_, locale_);
        serviceFilterView.setTitle(filterView_.getTargetSearchTitle(searchType));
        serviceFilterView.setInstructionKey(filterView_.getTargetSearchDescriptionKey(searchType));
        serviceFilterView.setInstructionArgs(new String[] {
                        NLSUtils.getInstruction(locale,"SEARCH_BEHAVIOR") });

        serviceFilterView.setSelectCommandInfos(this, cancelListener);
        serviceFilterView.setFindListener(targetFilterFindListener);

        FilterResultsView resultsView = serviceFilterView.getResultsView();
        resultsView.setInstructionKey(filterView_.getTargetSearchResultsDescriptionKey());
        resultsView.setSelectionMode("single");

        serviceFilterView.doFinalSetup();
        serviceFilterView.set();

        return serviceFilterView;
    }

    /**
     * Processes a selected person, system user or service to perform the search on.
     */
    protected void      processSelectedTarget(CommandEvent ce)
    throws ITIMUIException
    {
        // Get fresh list of selected results
        List  targetList = getSelectedResultsList(wrapper_);

        // Each case takes element 0 of the selection list and replaces the stored target only when
        // it differs from the current one. For an account, the displayed target name is the
        // owner's name, not the account's.
        switch (searchType)
        {
        case PERSON_SEARCH:
            // Get selected person and store it on the filter view if it has changed
            Person person = (Person)targetList.get(0);
            Person currentPerson = (Person)filterView_.getTarget();
            if (!person.equals(currentPerson))
            {
                filterView_.setTargetName(person.getName());
                filterView_.setTarget(person);
            }
            break;
        case SYSTEMUSER_SEARCH:
            // Get selected system user and store it on the filter view if it has changed
            Account user = (Account)targetList.get(0);
            Account itimAccount = (Account)filterView_.getTarget();
            if (!user.equals(itimAccount))
            {
                filterView_.setTargetName( user.getOwner().getName() );
                filterView_.setTarget(user);
            }
            break;
        case SERVICE_SEARCH:
            // Get selected target service and store it on the filter view if it has changed
            Service service = (Service)targetList.get(0);
            Service currentService = (Service)filterView_.getTarget();
            if (!service.equals(currentService))
            {
                filterView_.setTargetName(service.getName());
                filterView_.setTarget(service);
            }
            break;
        case MORE_SYSTEMUSER_SEARCH:
            // Get selected system user and store it on the filter view if it has changed
            Account moreUser = (Account)targetList.get(0);
            // This case reads and writes the separate more-submit-by target and its name, leaving
            // the main target untouched.
            Account moreItimAccount = (Account)filterView_.getMoreSubmitByTarget();
            if (!moreUser.equals(moreItimAccount))
            {
                filterView_.setMoreSubmitByTargetName( moreUser.getOwner().getName() );
                filterView_.setMoreSubmitByTarget(moreUser);
            }
            break;
        }

        // Reset request find flag and clear result table
        filterView_.setDateRequestFindEnabled(true);
        filterView_.resetResultsTable();

        // Find requests and redisplay requests page
        RFRequestFindListener findListener = (RFRequestFindListener)filterView_.getRequestFindListener();
        // The find listener is read from the filter view and must be an RFRequestFindListener for
        // this cast to succeed.
        findListener.findRequests(
                        wrapper_,
                        ce.getTriggerContext().getLocale(),
                        (HttpSession)ce.getTriggerContext().getSession(), null);
        setForward(ce, "/jsp/requests/request_filter.jsp");
    }

}
