/*
 * Supplies the search steps for the LDAP class filter page. getSearchParameters reads the class
 * name pattern from the page, performSearch asks the system search service for matching class
 * names, and getTableRow turns each name into a checked table row. The view's super-class flag
 * decides which of two searches runs, and names over 128 characters are dropped from the results.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.system.ManageServiceTypeClassFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Event listener to handle searches for LDAP classes.
 *
 */
public class ManageServiceTypeClassFilterFindListener extends AbstractFilterFindListener 
{
    
    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2006 "
            + "The source code for this program is not published or otherwise divested "
            + "of its trade secrets, irrespective of what has been deposited with the "
            + "U.S. Copyright Office.";

    // logger object
    private static final Logger logger = 
        Logger.getLogger(ManageServiceTypeClassFilterFindListener.class.getPackage().getName());
    
    public ManageServiceTypeClassFilterFindListener(ManageServiceTypeClassFilterView view) {
        super(view);
    }

    @Override
    protected Object[] getSearchParameters(WComponent eventSource,
            TriggerContext tc) {
        // get the input parameters
        AWPage page = eventSource.getAWPage();
        WTextEntry objectClassPattern = (WTextEntry)
            page.findComponentById("text.entry.class.name.pattern[manage.service.type.object.class.filter.id]");
        String searchString = objectClassPattern.getText();
        // An empty pattern is replaced by the wildcard *, so the search never receives an empty
        // string.
        if (searchString.length() == 0)  {
            searchString = "*";
        }
        
        // create the input parameter array
        Object[] answer = new String[] { searchString };
        return answer;
    }

    @Override
    protected String getSearchString(Object[] searchParams) {
        return (String)searchParams[0];
    }
    
    /**
     * Builds a table row holding a selected flag and the class name.
     */
    @Override
    public Object[] getTableRow(Object data, Locale locale)
    throws ITIMUIException {
    return (new Object[] { Boolean.TRUE, data.toString() });
}
    
    @Override
    public List performSearch(Object[] searchParams, TriggerContext tc)
            throws ITIMUIException {
         List searchResult = null;
        // Outside super-class mode only structural custom classes are searched; otherwise custom
        // LDAP classes are searched. Both results are copied into a new ArrayList so entries can
        // be removed below.
        if (!((ManageServiceTypeClassFilterView)_view).isSuperClass()) {
            
            
            SystemSearch search = AbstractITIMManagerFactory
            .getFactory().getSystemSearch(sessionWrapper.getSession());
            
            searchResult = new ArrayList(
                    search.getStructuralCustomClasses(searchParams[0].toString()));
        }
        else {
        SystemSearch search = AbstractITIMManagerFactory
        .getFactory().getSystemSearch(sessionWrapper.getSession());
        
        searchResult = new ArrayList(
            search.searchCustomLDAPClasses(searchParams[0].toString()));

        }
        
        // Every element is cast to String. For example, a 129-character name is removed while one
        // of exactly 128 characters is kept.
        for (Iterator it = searchResult.iterator(); it.hasNext();) {
            String className = (String)it.next();
            if (className.length() > 128) {
                // skip names longer than 128 characters.
                it.remove();
            }
        }
        
        return searchResult;
    }

    /**
     * Nothing is done after the search; the filtered list from performSearch is used as it is.
     */
    @Override
    protected void doAfterSearch(List resultList, TriggerContext tc)
            throws ITIMUIException {
                
    }

}
