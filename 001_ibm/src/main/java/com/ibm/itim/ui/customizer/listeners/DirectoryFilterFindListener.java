/*
 * Runs directory searches for a filter page and turns each result into a table row.
 * getSearchParameters reads the search text and attribute from the page. performSearch checks the
 * text's length, combines it into an LDAP filter with a base request's filter, and searches the
 * directory, scoped to a business unit's parent organization when one is in the session.
 * getTableRow builds the label columns and trims labels at a delimiter. A listener built without a
 * view fetches the DirectoryFilterView from the session on its first command.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.DirectoryFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class DirectoryFilterFindListener extends AbstractFilterFindListener {

	private static final String copyright = "Example Corp Confidential - OCO Source Materials " +
    	"(C) COPYRIGHT Example Corp. 2006 " +
		"The source code for this program is not published or otherwise divested of its trade " +
    	"secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger("com.ibm.itim.ui");
	
	public static final String ATTR_NAME_X121_ADDRESS = "x121address";
	public static final String ATTR_NAME_ISDN_NUMBER = "internationalisdnnumber";
	
	/**
	 * Maximum search-text lengths enforced by validateSearchPattern for the two attributes above.
	 */
	public static final int ATTR_LENGTH_LIMIT_X121_ADDRESS = 15;
	public static final int ATTR_LENGTH_LIMIT_ISDN_NUMBER = 16;
	

	/**
	 * True once _view is set; the view-less constructors clear it so commandPerformed looks the
	 * view up.
	 */
	private boolean _initialized = true;
	/**
	 * Template request: its filter and sort attribute are read, and each search works on a clone
	 * of it.
	 */
	private SearchRequest searchRequest;
	private String delimiter;
	private String secondaryDisplayAttribute;

    public DirectoryFilterFindListener(DirectoryFilterView view, SearchRequest searchRequest) {
			super(view);
			_initialized = true;
			this.searchRequest = searchRequest;
			// An empty delimiter turns off label trimming in getTableRow.
			delimiter = "";
	}
	
    public DirectoryFilterFindListener(SearchRequest searchRequest, String delimiter) {
		super();
        _initialized = false;
		this.searchRequest = searchRequest;
        this.delimiter = delimiter;
	}
	
    public DirectoryFilterFindListener(SearchRequest searchRequest, String delimiter, String secondaryDisplayAttribute) {
		super();
        _initialized = false;
		this.searchRequest = searchRequest;
        this.delimiter = delimiter;
        this.secondaryDisplayAttribute = secondaryDisplayAttribute;
	}
	
	@Override
	public void commandPerformed(CommandEvent ce) {
		// The view is fetched from the session before the superclass handles the command, and only
		// once per listener.
		if(!_initialized) {
	        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
			_view = (DirectoryFilterView)DirectoryFilterView.get(wrapper);
			_initialized = true;
		}
		super.commandPerformed(ce);
	}
	

	/**
	 * Build the parameters needed to run the search.
	 *
	 * @param eventSource The WComponent which has actually triggered the event.
	 * @param tc The TriggerContext of the current event chain.
	 */
	@Override
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc)
	{
		// Returns {searchString, searchAttribute}, and getSearchString and performSearch rely on
		// this order. The attribute is the value of the DisplayableValue selected in the
		// attrname.value combo box.
		AWPage page = eventSource.getAWPage();
		WTextEntry directoryInfoEntry =(WTextEntry)page.findComponentById("id_textentry_directory_info");
		WComboBox  attrCombo = (WComboBox)page.findComponentById("attrname.value");
		String searchAttribute = (String)((DisplayableValue)attrCombo.getSelectedObject()).getValue();
		
		String searchString = "";
		
		if ((directoryInfoEntry != null) && (directoryInfoEntry.getText() != null)) {
			searchString = directoryInfoEntry.getText().trim();
		}
		
		// A missing or blank entry becomes *, which performSearch turns into a presence match on
		// the attribute.
		if(searchString.length() == 0) {
			searchString = "*";
		}
		
		return new Object[]{searchString, searchAttribute};
	}

	/**
	 * Utility method to provide convenience of Object[] unpacking for use in concrete classes
	 *
	 * @param searchParams An Object[] holding whatever search parameters are needed for this type of search.
	 *
	 * @return The value of the search string. This parameter itself is usually passed to the search engine.
	 */
	@Override
	protected String getSearchString(Object[] searchParams)
	{
		return (String)searchParams[0];
	}
	
	@Override
	public Object[] getTableRow(Object data, Locale locale) {
		DirectoryObject dobject = (DirectoryObject) data;
        // get the main attribute 
		String label = dobject.getAttributeValue(searchRequest.getSortAttribute());
        
        String secondaryLabel = null;
        // get the secondary attribute if provided
        if (secondaryDisplayAttribute != null &&!secondaryDisplayAttribute.isEmpty()){
            secondaryLabel = dobject.getAttributeValue(secondaryDisplayAttribute);
            // A configured secondary attribute always yields a three-column row, with an empty
            // string when the object lacks that attribute.
            if(secondaryLabel == null){
                secondaryLabel = "";
            }
        }
        // strip everything that follows the delimiter
		if(delimiter != null && !delimiter.equals("")){
			// Keeps the text before the first delimiter: with delimiter , the label Smith, Ann
			// becomes Smith. If that prefix is blank, as for ,Ann, the full label is kept.
			String tmpLabel = label;
			int index = label.indexOf(delimiter);
			if (index != -1) {
				label = label.substring(0,index);
				if(label.trim().equals("")) label = tmpLabel;
			}
		}
		if (secondaryLabel != null){
			return new Object[] {Boolean.TRUE, label, secondaryLabel};
		}
		else{
			return new Object[] {Boolean.TRUE, label};
		}
	}
	 
	@Override
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException{
 		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		BusinessUnit businessUnit = (BusinessUnit)wrapper.getAttribute("business.unit");
		List resultList = new ArrayList();
		
		String searchPattern = (String)searchParams[0];
		String searchAttribute = (String)searchParams[1];

		// Length is checked against the attribute that is searched.
		validateSearchPattern(searchAttribute, searchPattern);

		// Cloning leaves the shared template's filter unchanged across searches.
		SearchRequest sr = (SearchRequest) searchRequest.clone();
		// With attribute cn and base filter (objectclass=person), pattern * gives
		// (&(objectclass=person)(cn=*)). Pattern ab(c gives (&(objectclass=person)(cn=*ab\28c*)),
		// a substring match on the escaped text.
		if (searchPattern!=null && searchPattern.equals("*")) {
			sr.setSearchFilter("(&" + searchRequest.getSearchFilter() +
					"(" + searchAttribute + "=" + searchPattern + "))");
			
		} else {
			sr.setSearchFilter("(&" + searchRequest.getSearchFilter() +
					"(" + searchAttribute + "=*" + escapeFilterValue(searchPattern) + "*))");
		}
		
		// Without a sort attribute no search runs and the empty list is returned.
		if (searchRequest.getSortAttribute() != null &&
				!searchRequest.getSortAttribute().equals("")) {
			if(null != businessUnit) {
				resultList = modelFactory.getSystemSearch((HttpSession)tc.getSession())
						.searchDirectory(sr, businessUnit.getParentOrganization());
			} else {
				resultList = modelFactory.getSystemSearch((HttpSession)tc.getSession()).searchDirectory(sr);
			}
		}
		return resultList;
	}

	/**
	 * Escape the characters that would change the structure of an LDAP filter,
	 * leaving '*' so that user wildcards keep working.
	 */
	private static String escapeFilterValue(String value) {
		// Each listed character becomes a backslash plus its two-digit hex code, so a)b becomes
		// a\29b. All other characters, including *, are copied unchanged, and null is returned as
		// is.
		if (value == null) {
			return value;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\5c"); break;
				case '(':  sb.append("\\28"); break;
				case ')':  sb.append("\\29"); break;
				case '\0': sb.append("\\00"); break;
				default:   sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Validate the search pattern entered by the user in order to meet
	 * the UI requirements(String length, etc.)
	 * @param attributeName
	 * @param searchPattern
	 * @throws ITIMUIException
	 */
	private void validateSearchPattern(String attributeName,
			String searchPattern) throws ITIMUIException {
		// limit stays 0 unless the pattern is too long; a nonzero value is both the failure flag
		// and the message argument. A null attribute is held to the x121address limit. For
		// internationalisdnnumber, 16 characters pass and 17 fail with 16 as the argument, and
		// other attributes have no limit. The raw pattern is measured, before escaping.
		int limit = 0;
		int patternLength = searchPattern.length();
		
		if((attributeName == null) || (ATTR_NAME_X121_ADDRESS.equals(attributeName))) {
			if(patternLength > ATTR_LENGTH_LIMIT_X121_ADDRESS) {
				limit = ATTR_LENGTH_LIMIT_X121_ADDRESS;
			}
		} else if((ATTR_NAME_ISDN_NUMBER.equals(attributeName))) {
			if(patternLength > ATTR_LENGTH_LIMIT_ISDN_NUMBER) {
				limit = ATTR_LENGTH_LIMIT_ISDN_NUMBER;
			}
		}
		
		if(limit > 0) {
			throw new ITIMUIException("SEARCH_STRING_TOO_LONG", 
					new String[]{String.valueOf(limit)});
		}
	}


	@Override
	protected void doAfterSearch(List resultList, TriggerContext tc){
		
	}
}
