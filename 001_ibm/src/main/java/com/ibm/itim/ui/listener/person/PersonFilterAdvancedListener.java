package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ForwardListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.person.AdvancedPersonSearchView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

public class PersonFilterAdvancedListener extends ITIMListener 
{
    private PersonFilterView _view;
    private BusinessUnit _businessUnit;
    
    public PersonFilterAdvancedListener( final PersonFilterView view )
    {
    	// Without a business unit, the advanced view gets a null selected unit.
    	this( view, null );
    }
    
    public PersonFilterAdvancedListener( final PersonFilterView view, final BusinessUnit bu )
    {
        super();
        this._view = view;
        this._businessUnit = bu;
    }
    
    public void commandPerformed(CommandEvent ce) 
    {
        super.commandPerformed(ce);

        try 
        {
            // check for existing view
            AdvancedPersonSearchView view = AdvancedPersonSearchView.get(sessionWrapper);

            // no view, new search from person filter page
            String forwardUrl = null;

            // On first entry, the view is built and loaded in this order, then published with
            // set(). AdvancedPersonSearchView.get then returns it on later clicks in this session.
            if (view == null) 
            {
                view = new AdvancedPersonSearchView(sessionWrapper, locale);
                view.initForPersonFilter(_view);
                view.loadPersonTypes();
                view.loadFormForSearchAttributes((HttpServletRequest)ce.getTriggerContext().getRequest());
                view.loadPersonAttributeNames();
                view.setSelectedBusinessUnit(_businessUnit);
                view.set();

                // set the view
                forwardUrl = view.getUrl();
            } 
            
            // existing view, check for happy path
            else 
            {
                // A search that came from the filter page leads to the LDAP filter view; otherwise
                // the stored advanced view is shown again unchanged.
                if (view.wasLastSearchFromFilterPage()) 
                {
                    // setup the ldap filter view, and show it
                    forwardUrl = setupLDAPFilterView(view, (HttpServletRequest)ce.getTriggerContext().getRequest());
                    
                } else 
                {
                    // forward to existing view
                    forwardUrl = view.getUrl();
                }
            }

            // forward
            setForward(ce, forwardUrl);

        } catch (ITIMUIException e) 
        {
            forwardToErrorPage(ce, e);
        }

    }
    
    /**
     * Builds the LDAP filter view over the person filter page. Submit reuses the filter's find
     * listener, cancel goes back to the filter, and the fields button returns to the stored
     * advanced view. The advanced view is then reset and stored again. Returns the URL of the LDAP
     * view.
     */
    private String setupLDAPFilterView(AdvancedPersonSearchView advancedView, 
                                       HttpServletRequest request) throws ITIMUIException 
    {
        // NOTE: the submit/"find" listener is the person filter's find listener
        
        // create ldap filter view
        AdvancedSearchLDAPFilterView view 
            = new AdvancedSearchLDAPFilterView(sessionWrapper, locale);
    
        view.setTitle(NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "ENTER_SEARCH_FILTER")));
        view.setInstructionKey("ADVANCED_PERSON_LDAP_SEARCH");

        view.setSubmitListener(_view.getFindListener());

        // the cancel goes back to person filter
        view.setCancelListener(new BackListener(_view.getUrl()));

        // need the advanced search button on this view to go to the last advanced search for this session
        view.setSearchFieldsButtonVisible(true);
        
        view.setSearchFieldsListener(new ForwardListener(advancedView.getUrl()));
        
        // The filter text starts from the last advanced search.
        view.setDefaultFilter(advancedView.getLastSearchFilter());
        
        // get rid of wizard steps
        view.clearPage();
        view.set();
        
        // clear the persisted view as something has changed that warrants
        // a fresh start on re-entry
        advancedView.clearPage();
        // The stored view is rebuilt: the form is reloaded, the extra-fields container is emptied
        // and the first status entry is selected.
        advancedView.loadFormForSearchAttributes(request);
        advancedView.setMoreFieldsContainer(new WContainer());
        advancedView.getStatusListModel().setSelectionInterval(0,0, null);

        // need to set selected Bu (may be a hidden field)
        advancedView.setSelectedBusinessUnit(_businessUnit);
        
        // Storing the view again makes the reset state the one found on the next entry.
        advancedView.set();
        
        return view.getUrl();
    }
}
