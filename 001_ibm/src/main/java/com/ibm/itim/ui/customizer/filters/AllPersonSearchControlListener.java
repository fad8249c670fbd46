/*
 * Drives the person search page used to choose people for a form field. setupSelectFilter builds a
 * PersonFilterView from the inherited search state and sets this object as its select handler and
 * a PersonFilterFindListener as its finder. It then configures single or multiple selection on the
 * results. performSearch runs the query through PersonSearch under "AllPersons", scoped by the
 * session's business unit, and processEntity keeps each chosen person's name and ID.
 * resetFilterPage drops the session entry for the filter page.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class AllPersonSearchControlListener extends BaseSearchControlListener {

	public static Logger logger = Logger.getLogger(AllPersonSearchControlListener.class.getPackage().getName());
	
	private static final String HELP_KEY = "userSearch";
	
    /**
     * Both constructors put "cn" into the inherited attr, which getDefaultAttr returns.
     */
    private final static String DEFAULT_ATTRIBUTE_VALUE = "cn";
	
	public AllPersonSearchControlListener(WSelectionBox selectBox, String currentUrl) {
		super(selectBox, currentUrl);
    	attr = DEFAULT_ATTRIBUTE_VALUE;
	}
	
	public AllPersonSearchControlListener(WTextEntry textEntry, String currentUrl, DisplayableValue defaultValue) {
		super(textEntry, currentUrl, defaultValue);
    	attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	public void setupSelectFilter(CommandEvent ce) {
		
		HttpServletRequest req = (HttpServletRequest)ce.getTriggerContext().getRequest();
		String title1 = PSUtils.getTaskTitle(req);
		String title2 = JspUtils.getTitle(req, getTitleKey());
		// The title joins the task title and this page's title through JspUtils.getArrowed.
		String title = JspUtils.getArrowed(req, title1, title2);
		
//		create a view to keep track of the various states of the page layout
		view = new PersonFilterView(sessionWrapper, locale);
        // The view is seeded with the inherited attr, operator, value and searchClass before the
        // rest of setup.
        view.setSearchParameters(attr, operator, value, searchClass);
	
        try {
        	// True only when a selection box is set, which switches the results to multiple
        	// selection; a text entry gets single selection.
        	boolean allowMultiselect = (selectBox != null);
        	
        	//set the view's title
        	view.setTitle(title); 
        	
        	view.setInstructionKey(getInstructionKey());
			view.setInstructionArgs(new String[] { NLSUtils.getInstruction (locale,"SEARCH_BEHAVIOR")});
        	
			view.setSelectCommandInfos(this, this);
			
			view.setFindListener(new PersonFilterFindListener(view, this)); 
			
			FilterResultsView resultsView = view.getResultsView();
			resultsView.setInstructionKey(getResultsInstructionKey());
			if(allowMultiselect) {
                resultsView.setSelectionMode("multiple");
			} else {
                resultsView.setSelectionMode("single");
			}
			
			// After doFinalSetup, the results title and help key are set, and set() is called
			// last.
			view.doFinalSetup();
			
			view.getResultsView().setTitleKey(getResultsTitleKey());
			view.setHelpKey(getHelpKey());
			view.set();
        } catch (ITIMUIException e) {
        	// Errors are logged at SEVERE and not rethrown, so the caller sees no failure and view
        	// may be only partly set up.
        	logger.log(Level.SEVERE, e.getMessage(), e);

        }
	}	

	public String getUrl() {
		return "/jsp/person/person_filter.jsp";
	}

	protected void resetFilterPage(SessionWrapper wrapper, CommandEvent ce) {
		// Removes the "pagename.person.filter" session attribute that holds the filter page.
		wrapper.removeAttribute("pagename.person.filter");
	}

	protected DisplayableValue processEntity(Object entity) {
		Person person = (Person) entity;
		DisplayableValue dv = new DisplayableValue(person.getName(), person.getId());
		
		return dv;
	}

	public List performSearch(Object[] searchParams) throws ITIMUIException {
        PersonSearch search = modelFactory.getPersonSearch(sessionWrapper.getSession());
        List results = null;
        
        // May be null; in that case the branch below that is not a subtree search passes null as
        // the unit.
        BusinessUnit bu = (BusinessUnit) sessionWrapper.getAttribute("business.unit");

        String attribute;
        String searchText;
        String operator;
        
        // two parameters are search text and attribute; otherwise attribute, operator and search text
        if(searchParams.length == 2) {
        	// For example, {"Smith", "sn"} searches attribute sn for "Smith" with the fixed
        	// operator "0".
        	attribute = (String) searchParams[1];
        	searchText = (String) searchParams[0];
        	operator = "0";
        } else {
        	// An array of three or more elements is read as attribute, operator and text at
        	// indexes 0 to 2. A one-element array throws ArrayIndexOutOfBoundsException here.
        	attribute = (String) searchParams[0];
        	operator = (String) searchParams[1];
        	searchText = (String) searchParams[2];
        }
        
        BusinessUnit parentOrganization = null;
        // With a unit in the session and subtree search on, runSearch starts at the unit's parent
        // organization. Otherwise searchPersonsByBusinessUnit is scoped to the stored unit. Both
        // calls pass searchClass.
        if(null != bu && orgSubTreeSearch) {
			parentOrganization = bu.getParentOrganization();
	        results = search.runSearch("AllPersons",
	        						   attribute,
	        						   operator,
	        						   searchText,
	        						   searchClass,
	        						   parentOrganization);
			
        } else {

        results = search.searchPersonsByBusinessUnit("AllPersons",
                 									 attribute,
                 									 operator,
                 									 searchText,
                 									 searchClass,
                 									 bu); 
        }
 
		return results;
	}

	public String getDefaultAttr() {
		return attr;
	}

	protected String getInstructionKey() {
	    	return "CUSTOM_FORM_SELECT_PEOPLE_DESC";
	}
	
	protected String getResultsInstructionKey() {
			return "CUSTOM_FORM_SELECT_PEOPLE_RESULTS";
	}
	
	protected String getTitleKey() {
	    	return "CUSTOM_FORM_SELECT_PEOPLE";
	}
	
	protected String getResultsTitleKey() {
	    	return "RESULTS_PERSON_FILTER";
	}
	
	public String getHelpKey() {
		return HELP_KEY;
	}
	
	/**
	 * This listener supplies no column widths, keys or rows; each table hook returns null.
	 */
	public int[] getColumnPreferredWidths() {
		return null;
	}

	public String[] getTableColumnKeys() {
		return null;
	}

	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {
		return null;
	}
}
