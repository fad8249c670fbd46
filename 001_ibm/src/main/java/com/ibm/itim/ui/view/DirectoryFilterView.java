/*
 * Filter page for picking directory entries, built on the filter base class with a results table
 * of selectable and name columns, plus a description column when a secondary attribute name is
 * given. The constructors set up the shared results view's title, sort column and preferred
 * widths, and can switch off paging. doFinalSetup then builds the search-criteria list from the
 * searchable attribute names of the current search class, labeled through the CustomLabels bundle
 * and sorted by label, with the entry matching attr preselected. set() publishes the view in the
 * session under a fixed id.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class DirectoryFilterView extends AbstractFilterPageView {
	public static final String COPYRIGHT 
	= "Sample Vendor Confidential - OCO Source Materials (C) COPYRIGHT Sample Vendor Ltd. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
	private static final String ID= "view.directory_filter";    

	/**
	 * Default two-column layout, used whenever no secondary attribute was given.
	 */
	private static String[] TABLE_COLUMN_KEYS = {"SELECTABLE", "NAME"};
	
	/**Helper variable to determine if the search view should sport an extra
	 * column for a secondary attribute.
	 */
	private boolean secondaryAttrExist=false;
	
	/**
	 * Sorting starts on column 1, which is NAME in both layouts.
	 */
	private static final int COLUMNINDEX_VIEW_SORT = 1;
	public DirectoryFilterView(SessionWrapper wrapper, Locale locale, String attributeDisplayName)
		{
			super(wrapper, locale);
        	secondaryAttrExist=false;
			// These two constructors keep the base table model and set widths for columns 0 and 2
			// only.
			_resultsView.setTitleKey(attributeDisplayName);
			_resultsView.setSortColumnIndex(COLUMNINDEX_VIEW_SORT);			
			_resultsView.addColumnPreferredWidth(0, 100);
			_resultsView.addColumnPreferredWidth(2, 350);
		  		}
	public DirectoryFilterView(SessionWrapper wrapper, Locale locale, String attributeDisplayName, boolean isPagingEnabled)
	{
	    // Reuses the full setup above, then only swaps in the non-paging feature set when paging
	    // is off.
	    this(wrapper, locale, attributeDisplayName);
		if (!isPagingEnabled) {
			_resultsView.setFeatures(PSUtils.TABLE_FEATURES_WITHOUT_PAGING);
		}
        secondaryAttrExist=false;
        
	}
    
    /**Constructor for creating a search view that displays primary and
     * secondary key attribute column.
     * 
     * @param wrapper
     * @param locale
     * @param attributeDisplayName
     * @param isPagingEnabled
		   @param secondaryAttributeName Another attribute name in the profile
		   to display along side the primary key. If a value is not provided or
		   the an empty string is provided then the table will not display a sub 
		   path column for this entity.
     */
    public DirectoryFilterView(SessionWrapper wrapper, Locale locale, String attributeDisplayName,boolean isPagingEnabled, String secondaryAttributeName){
        // Uses the three-argument base constructor; this constructor then builds its own table
        // model below.
        super(wrapper,locale,false);
		// Only a name that is neither null nor empty turns on the description column.
		if (secondaryAttributeName!=null && !secondaryAttributeName.isEmpty()){
			secondaryAttrExist=true;
		}
        //they need to be set in this order as the table model is based on these values
        _resultsView.setTableModel(_resultsView.createTableModel(this.getTableColumnKeys()));
        _resultsView.setInitialResultsText("");
        _resultsView.setTitleKey(attributeDisplayName);
        _resultsView.setSortColumnIndex(COLUMNINDEX_VIEW_SORT);         
        _resultsView.addColumnPreferredWidth(0, 100);
        if(secondaryAttributeName!=null){
            _resultsView.addColumnPreferredWidth(2, 350);
            _resultsView.addColumnPreferredWidth(3, 350);
        } else {
            _resultsView.addColumnPreferredWidth(2, 350);
        }

        if (!isPagingEnabled){
            _resultsView.setFeatures(PSUtils.TABLE_FEATURES_WITHOUT_PAGING);        
        }
            }
		
    	/**
    	 * With the flag set, a new three-key array is returned on each call; otherwise the shared
    	 * static default array.
    	 */
    	protected String[] getTableColumnKeys(){
    		if (secondaryAttrExist){
    			return new String[] {"SELECTABLE", "NAME",  "DESCRIPTION"};
    		} else {
    			return TABLE_COLUMN_KEYS;
    		}
    	}
    
    @Override
    public String getPageName()
    {
    	return "pagename.directory.filter";
    }
    
    /**
     * A URL supplied by the base class wins; the directory filter page is only the fallback.
     */
    public String getUrl() {
    	String url = super.getUrl();
    	if (url==null) {
    		url = "/jsp/common/directory_filter.jsp";
    	}
    	return url;
    }
    
    public void set()
    {
        super.set();
        _wrapper.setAttribute(ID, this);
    }
    
    /**
     * Declared with the base return type but casts to this class, so a different object stored
     * under the id causes ClassCastException.
     */
    public static FilterResultsPageView get(SessionWrapper wrapper)
    {
        return (DirectoryFilterView) wrapper.getAttribute(ID);
    }
    
    /**
     * The base setup runs first, then attr decides which criteria entry starts selected.
     */
    public void doFinalSetup() throws ITIMUIException{
		super.doFinalSetup();
		
		// create list model and set selected attribute
		super.setCriteriaListModel(createCriteriaListModel(attr));

	}
    
    private DefaultExtendedListModel createCriteriaListModel(String attribute) throws ITIMUIException{
    	DisplayableValue[] values = getAttributes();
    	DefaultExtendedListModel criteriaListModel = new DefaultExtendedListModel();
    	
    	for (int i = 0; i < values.length; i++) {
    		criteriaListModel.addElement(values[i]);
    		
    		// Values are compared with the lower-cased attribute, e.g. "CN" selects an entry whose
    		// value is "cn"; each match selects only its own index.
    		if (attribute!=null && values[i].getValue().equals(attribute.toLowerCase())) {
    			criteriaListModel.setSelectionInterval(i, i, null);
    		}
    	}
    	
    	return criteriaListModel;
    }

	public DisplayableValue[] getAttributes() throws ITIMUIException {

		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		SystemSearch search = factory.getSystemSearch( _wrapper.getSession() );
		
		// Names come from the system search object for the current session, for the class held in
		// searchClass.
		String attributeNames[] = search.getSearchableAttributeNames(searchClass);
		DisplayableValue attributes[] = new DisplayableValue[attributeNames.length];		
		I18NMessage message = new I18NMessage(_locale, "CustomLabels");
		for (int i = 0; i < attributeNames.length; i++) {		    
			// Each entry pairs the localized label with the raw attribute name as its value.
			attributes[i] = new DisplayableValue(message.getMessage(attributeNames[i]), attributeNames[i]);			
		}
		
		// Sorting reorders the array before the list model is built, so selection indices refer to
		// the label-sorted order.
		Arrays.sort(attributes, DV_COMPARATOR);			
				
		return attributes;
	}

	private static final Comparator DV_COMPARATOR = new Comparator() {
		public int compare(Object o1, Object o2) {
			DisplayableValue dv1 = (DisplayableValue) o1;
			DisplayableValue dv2 = (DisplayableValue) o2;
			// Plain String comparison: case-sensitive and not locale-aware.
			return dv1.getLabel().compareTo(dv2.getLabel());
		}
	};

}
