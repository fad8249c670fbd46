/*
 * Runs the object search behind the export filter page through the hooks of
 * AbstractFilterFindListener. Search text and a category index are read from the form and
 * normalized into a wildcard pattern. Lifecycle operations and lifecycle rules come from
 * MigrationExportManager. Every other category becomes an LDAP directory search, with its filter
 * built from the category's search attribute. Each result is turned into a table row whose
 * selected flag starts true.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.sdo.store.itim.model.ITIMLifecycleOperation;
import com.ibm.itim.sdo.store.itim.model.ITIMLifecycleRule;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.LdapSearchFilterUtils;
import com.ibm.itim.ui.api.MigrationExportManager;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExportFilterObjectListener extends AbstractFilterFindListener {

    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    @Override
    public void commandPerformed( CommandEvent ce ){
    	super.commandPerformed(ce);
    }

	@Override
	protected Object[] getSearchParameters(WComponent eventSource,
		TriggerContext tc){
	    
	    // Both inputs are looked up by id in the enclosing form; a missing or blank search field
	    // becomes "*".
	    WTextEntry searchValue = ((WTextEntry)AWInputComponent.findParentWForm(eventSource).findComponentById( "search_value" ));
	    WComboBox objTypeCombo = ((WComboBox)AWInputComponent.findParentWForm(eventSource).findComponentById("object_type"));
	    
	    String searchString = null;
	    if(searchValue != null ) { 
	    	searchString = searchValue.getText().trim();
	    } 
	    
	    // The combo value is a numeric index into the exportable categories, resolved later by
	    // getCategoryAndSearchAttribute.
	    String categoryId=objTypeCombo.getCurrentValue().toString();
	    if (searchString == null || searchString.length() == 0){
			searchString = "*";
		}
	    
	    // Position 0 holds the pattern and position 1 the category index; getSearchString and
	    // performSearch read these positions.
	    Object[] searchParameters = new String[2];
	    searchParameters[0] = searchString;
	    searchParameters[1] = categoryId;
	    return searchParameters;
	}
	
	/**
	 * Builds the table row of a search result: selected flag, name,
	 * description and parent name.
	 */
	@Override
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		
		try {
			// Lifecycle operations and rules have no parent column value; directory objects get
			// their parent's name from erparent. Any failure is rethrown as an ITIMUIException
			// carrying only the message.
			if(data instanceof ITIMLifecycleOperation){
				ITIMLifecycleOperation obj= (ITIMLifecycleOperation) data;
				return new Object[] {Boolean.TRUE,obj.getName(),obj.getDescription(),""};
			}else if(data instanceof ITIMLifecycleRule){
				ITIMLifecycleRule obj= (ITIMLifecycleRule) data;
				return new Object[] {Boolean.TRUE,obj.getName(),obj.getDescription(),""};
				
			}else{
				DirectoryObject obj = (DirectoryObject) data;
				
				return new Object[] {
					Boolean.TRUE, 							//selected  
					obj.getName(), 							//name		
					obj.getDescription(), 					//description
					getParentName(obj.getAttributeValue("erparent"))	//parent
				};
			}

		} catch (Exception e) {
			throw new ITIMUIException(e.getMessage());
		} 
		
		
	}

	/**
	 * A null parent id gives an empty cell; otherwise each row makes its own business unit lookup
	 * by id.
	 */
	private String getParentName(String parentId) throws ITIMUIException {
		
		if (parentId==null)
			return "";

		OrgContainerSearch search = AbstractITIMManagerFactory.getFactory().getOrgContainerSearch(sessionWrapper.getSession());
		return search.findBusinessUnitById(parentId).getName();
	}

	@Override
	protected void doAfterSearch(List resultList, TriggerContext tc)
			throws ITIMUIException {
		//Nothing to do here
	}

	@Override
	protected String getSearchString(Object[] params) {
		return (String)params[0];
	}

	@Override
	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
		
		List results=new ArrayList();
		// Get the parameters 
		String pattern = (String)searchParams[0];
		String[] strArr=getCategoryAndSearchAttribute((String)searchParams[1]);
		String category = strArr[0];

		// Normalization examples: "" and "***" become "*", "abc" becomes "abc*", and "a*c" is kept
		// because it already holds a wildcard.
		if (pattern.equals("")) {
			pattern = "*";
		} 
		else {
			if (isAllStars(pattern)) {
				pattern="*";
			} else if(!pattern.contains("*")){
				pattern = pattern +"*";
			}
		}
		
		if ("LifecycleOperation".equals(category)) {
			MigrationExportManager migrationManager = modelFactory.getMigrationExportManager(sessionWrapper.getSession());
			results=migrationManager.getAllLifeCycleOperations(pattern);
		}else{
			
			if ("LifecycleRule".equals(strArr[0])){
				MigrationExportManager migrationManager = modelFactory.getMigrationExportManager(sessionWrapper.getSession());
				results=migrationManager.getAllLifeCycleRules(pattern);
		
			}else
			{
				// Builds "(attribute=pattern)" from the category's search attribute and the
				// escaped pattern; for CustomProcess it becomes
				// "(&(attribute=pattern)(erparent=*))", so only entries with an erparent value
				// match.
				SearchRequest sr = AbstractITIMManagerFactory.getFactory().createSearchRequest();
				sr.setCategory(strArr[0]);
				pattern = LdapSearchFilterUtils.instance.escapeSpecialCharactersForLDAPSearchFilter(pattern);
				String filter="("+strArr[1]+"="+pattern+")";
				if("CustomProcess".equals(category)){
					filter="(&"+filter+"(erparent=*))";
				}
				sr.setSearchFilter(filter);
				sr.setScope(2);
				SystemSearch search = modelFactory.getSystemSearch(sessionWrapper.getSession());
				results=search.searchDirectory(sr,null);
			}
			
		}
		return results;
	}
	
	   /**
     * Checks whether the specified string is of "all star".
     * For example "*****" is all star
     * @param pattern
     */
    private boolean isAllStars(String pattern) {
        // An empty string also counts as all stars, though performSearch handles "" before calling
        // this.
        char star='*'; 
        for (int i=0;i<pattern.length();i++) {
            if (pattern.charAt(i)!=star){
                return false;
            }
        }
        return true;
    }

	/**
	 * The id is parsed as an Integer and used as a list index, so a non-numeric or out-of-range id
	 * throws; each entry is a String array of category and search attribute.
	 */
	private String[] getCategoryAndSearchAttribute(String id) throws ITIMUIException { 
		
		MigrationExportManager migrationManager = modelFactory.getMigrationExportManager(sessionWrapper.getSession());
		List categories=migrationManager.getExportableCategories();
		String[] cat=(String[]) categories.get(new Integer(id));
		return cat; 
	}  
}
