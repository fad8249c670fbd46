/*
 * Supplies the recertification-policy parts of a shared filter-and-find flow. getSearchParameters
 * reads the search text, using "*" when it is blank, along with the selected criterion.
 * performSearch runs one of three searches chosen by the criterion index. getTableRow turns each
 * result into a table row, building the targets column differently for each policy type.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.api.ServiceTarget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class RecertificationPolicyFilterFindListener extends AbstractFilterFindListener {
	private static final long serialVersionUID = -2323232813977214262L;

	private static final String
	        copyright =
	            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2008 " +
	            "The source code for this program is not published " +
	            "or otherwise divested of its trade secrets, " +
	            "irrespective of what has been deposited" +
	            " with the U.S. Copyright Office.";

	
	private static final Logger log = Logger.getLogger(RecertificationPolicyFilterFindListener.class.getPackage().getName());

	
	public RecertificationPolicyFilterFindListener (){
		
	}
	
	public RecertificationPolicyFilterFindListener (RecertificationPolicyFilterView view){
		super (view);
	}
	
	protected RecertificationPolicyFilterFindListener (RecertificationPolicyFilterView view, AbstractITIMManagerFactory modelFactory) {
		super (view, modelFactory);
	}

	/**
	 * The search string is contained in the text entry box whose component ID is <code>textentry.criteria</code>.  The 
	 * selected criteria is taken from the criteria list model of the view.
	 * 
	 * @see AbstractFilterFindListener#getSearchParameters
	 */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
	    AWPage page = eventSource.getAWPage();        
	    //Get search string based on search criteria       
	    WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");        
	    // Null, empty or whitespace-only text becomes "*".
	    String searchString = searchTextEntry.getText();        
	    if (searchString == null || searchString.trim().length() == 0) {
	        searchString = "*";
	    }  

	    // getMinSelectionIndex gives the first selected criterion, and the criteria model's
	    // element at that index becomes the second parameter.
	    int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();        
	    return new Object[] {searchString,
	    		_view.getCriteriaListModel().get(selectedIndex)};
	}

	/**
	 * The search string is the first search parameter.
	 */
	protected String getSearchString(Object[] searchParams) {
		return (String)searchParams[0];
	}

	/**
	 * this method compose a recertification policy object into 
	 * 
	 * row data for the table coming with the findbox.
	 * 
	 */
	public Object[] getTableRow(Object data, Locale locale) {
		// ACCOUNT and ACCESS policies list their service targets, and IDENTITY policies show their
		// localized user class. Any other type leaves the targets column as an empty string.
		RecertificationPolicy recertificationPolicy = (RecertificationPolicy)data;
		
		String targets = "";
		
		if ( "ACCOUNT".equals(recertificationPolicy.getType())
				 || "ACCESS".equals(recertificationPolicy.getType())){
			
			targets = getTargetsForAccountOrAccess(recertificationPolicy);

		} else  if ( "IDENTITY".equals(recertificationPolicy.getType())){
			
			targets = getTargetsForUser(recertificationPolicy, locale);

		}
		
		//compose the row object into a array of objects (A row of data in the table)
		Object[] rowData = { 
				Boolean.TRUE, 
				recertificationPolicy.getName(), 
				recertificationPolicy.getDescription(), 
				(recertificationPolicy.isEnabled()
					?
						  NLSUtils.getText(locale, "ENABLED")
					:
						  NLSUtils.getText(locale, "DISABLED")
				),
				targets,
				recertificationPolicy.getType(locale)
		};

		// The six cells, in column order, are Boolean.TRUE, name, description, localized ENABLED
		// or DISABLED text, targets and the localized type.
		return rowData;
	}



	@SuppressWarnings("unchecked")
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		// The criterion index is read again from the view rather than from searchParams. Index 0
		// searches by policy name, 1 by service name and 2 by access name. Any other index,
		// including -1 when nothing is selected, returns the empty list.
		int selectedCriteriaIndex = _view.getCriteriaListModel().getMinSelectionIndex();      
		List resultList = Collections.EMPTY_LIST;
		
		if (selectedCriteriaIndex == 0) {
			// Recertification policy name 
			resultList = factory.getPolicySearch(_view.getSessionWrapper().getSession()).searchRecertPolicy(getSearchString(searchParams));
			
		} else if (selectedCriteriaIndex == 1) {
			// Recertification target service name 
			resultList = factory.getPolicySearch(_view.getSessionWrapper().getSession()).searchRecertPolicyByServiceName(getSearchString(searchParams));
			
		} else if (selectedCriteriaIndex == 2) {
			// Recertification target access name 
			resultList = factory.getPolicySearch(_view.getSessionWrapper().getSession()).searchRecertPolicyByAccessName(getSearchString(searchParams));
		}
		
		return resultList;
	}

	@SuppressWarnings("unchecked")
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
	}
	
	/**
	 * Joins the targets' toString values with ", " and skips null or empty names so no separator
	 * is doubled. Example: targets named A, "", B give "A, B". No targets give "".
	 */
	protected String getTargetsForAccountOrAccess (RecertificationPolicy recertificationPolicy){
		StringBuffer targetsBuffer = new StringBuffer();
		
		List<ServiceTarget> targets = recertificationPolicy.getServiceTargets();
		
		for (Iterator i=targets.iterator(); i.hasNext();){
			
			ServiceTarget target = (ServiceTarget)i.next();
			
			String targetName = target.toString();
			
			if ( (targetName != null) && (targetName.length() > 0 ) ){
				
				if (targetsBuffer.length() > 0 ){
					
					targetsBuffer.append(", ");
				}
				targetsBuffer.append(targetName);
		
			}
			
		}
		
		return targetsBuffer.toString();
	}

	/**
	 * ALL, PERSON and BPPERSON are each looked up with the same text as the NLS key. Any other
	 * value, including null, gives "".
	 */
	protected String getTargetsForUser (RecertificationPolicy recertificationPolicy, Locale locale){
		String targets = "";
		
		String userClass = recertificationPolicy.getUserClass();
		
		if ( "ALL".equals(userClass) ){
			targets = NLSUtils.getText(locale, "ALL");
		} else if ("PERSON".equals(userClass) ){
			targets = NLSUtils.getText(locale, "PERSON");
			
		} else if ("BPPERSON".equals(userClass) ){
			targets = NLSUtils.getText(locale, "BPPERSON");
		}
		
		return targets;
	}	
}
