/*
 * Drives the business-unit search page used to choose organizational units for a form field.
 * setupSelectFilter builds a BusinessUnitFilterView from the inherited search state and wires it
 * to this object for selection and to a BusinessUnitFilterFindListener for finding. performSearch
 * then runs each query through OrgContainerSearch, and processEntity turns each chosen unit into a
 * DisplayableValue. resetFilterPage clears the view cached in the session. The table hooks return
 * null here.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class AllBusinessUnitSearchControlListener 
	extends BaseSearchControlListener {

	public static Logger logger = Logger.getLogger(AllBusinessUnitSearchControlListener.class.getPackage().getName());
	
	/**
	 * Passed as the search-by value when the caller gives three parameters; the name marks it as
	 * searching across all attributes.
	 */
	private static final int DEFAULT_SEARCH_ALL_VALUE = -1;
	
	private static final String HELP_KEY = "businessUnitSearch";
	
	public AllBusinessUnitSearchControlListener(WSelectionBox selectBox, String currentUrl) {
		super(selectBox, currentUrl);
	}
	
	public AllBusinessUnitSearchControlListener(WTextEntry textEntry, String currentUrl, DisplayableValue defaultValue) {
		super(textEntry, currentUrl, defaultValue);
	}
	
	public void setupSelectFilter(CommandEvent ce) {
		
		HttpServletRequest req = (HttpServletRequest)ce.getTriggerContext().getRequest();
		String title1 = PSUtils.getTaskTitle(req);
		String title2 = JspUtils.getTitle(req, getTitleKey());
		// The page title joins the task title and this page's title through JspUtils.getArrowed.
		String title = JspUtils.getArrowed(req, title1, title2);
		
//		create a view to keep track of the various states of the page layout
		view = new BusinessUnitFilterView(sessionWrapper, locale);
        // The view receives the inherited attr, operator, value and searchClass before any other
        // setup, so it opens with the current search.
        view.setSearchParameters(attr, operator, value, searchClass);
	
        try {
        	// A selection box means several units may be chosen; a text entry allows only one.
        	boolean allowMultiselect = (selectBox != null);
        	
        	//set the view's title
        	view.setTitle(title); 
        	
        	view.setInstructionKey(getInstructionKey());
			view.setInstructionArgs(new String[] { NLSUtils.getInstruction (locale,"SEARCH_BEHAVIOR")});
        	
			// This listener is passed for both of the view's select command handlers.
			view.setSelectCommandInfos(this, this);
			
			view.setFindListener(new BusinessUnitFilterFindListener(view, this, locale)); 
			
			FilterResultsView resultsView = view.getResultsView();
			resultsView.setInstructionKey(getResultsInstructionKey());
			if(allowMultiselect) {
                resultsView.setSelectionMode("multiple");
			} else {
                resultsView.setSelectionMode("single");
			}
			
			// doFinalSetup runs after the find listener and results view are configured. The help
			// key and results title are set after it, and set() is called last.
			view.doFinalSetup();
			view.setHelpKey(getHelpKey());
			view.getResultsView().setTitleKey(getResultsTitleKey());
			view.set();
        } catch (ITIMUIException e) {
        	logger.log(Level.SEVERE, e.getMessage(), e);

        }
	}
	
	public String getUrl() {
		return "/jsp/container/business_unit_filter.jsp";
	};

	/**
	 * Clears the page of the view cached under "policy_business_unit"; nothing happens when none
	 * is cached.
	 */
	protected void resetFilterPage(SessionWrapper wrapper, CommandEvent ce) {
		BusinessUnitFilterView buFilterView = 
				(BusinessUnitFilterView) wrapper.getAttribute("policy_business_unit");
		if(buFilterView != null) {
			buFilterView.clearPage();
		}		
	}

	protected DisplayableValue processEntity(Object entity) {
		BusinessUnit bu = (BusinessUnit)entity;
		DisplayableValue dv = new DisplayableValue(bu.getName(), bu.getId());
		
		return dv;
	}

	protected String getInstructionKey() {
		return "BUSINESS_UNIT_SEARCH";
	}

	protected String getTitleKey() {
		return "BUSINESS_UNIT_SEARCH";
	}

	protected String getResultsInstructionKey() {
		return "BUSINESS_UNIT_SEARCH_RESULTS";
	}

	public List performSearch(Object[] searchParams) throws ITIMUIException {
        String searchString;
        Integer searchBy;
        List businessUnit = null;
        
        // three parameters: search text comes last and the search covers all attributes
        if(searchParams.length == 3) {
        	searchString = (String)searchParams[2];
        	searchBy = DEFAULT_SEARCH_ALL_VALUE;
        } else {
        	// Otherwise the text is read from index 0 and the search-by value from index 1, which
        	// must be an Integer. For example, {"Sales", 2} searches for "Sales" with searchBy 2,
        	// while any three-element array searches its third element with searchBy -1.
        	searchString = (String)searchParams[0];
        	searchBy = (Integer)searchParams[1];
        }
        
		OrgContainerSearch search = modelFactory.getOrgContainerSearch(sessionWrapper
                .getSession());
		
		BusinessUnit bu = (BusinessUnit) sessionWrapper.getAttribute("business.unit");
		// With a unit in the session and subtree search on, the search starts from that unit's
		// parent organization. Otherwise it starts at the unit itself, or passes null when none is
		// stored.
		if(null != bu && orgSubTreeSearch) {
			businessUnit = search.searchBusinessUnit(
					searchString, searchBy, bu.getParentOrganization());
		} else {
			businessUnit = search.searchBusinessUnit(
					searchString, searchBy, bu);
		}
		
		return businessUnit;
	}

	public String getDefaultAttr() {
		return attr;
	}

	protected String getResultsTitleKey() {
		return "BUSINESS_UNIT_SEARCH_RESULTS";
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
