/*
 * Builds the filter page for searching access definitions by access type. The constructor sets the
 * result table's sort column and column widths, and doFinalSetup runs the base setup and then
 * fills the criteria list box. The list entries come from the system search's access types, with
 * an "ALL" entry in front of the real types, which are sorted by label. set stores this view in
 * the session under SESSION_ID, while getMessageBox and clearPage work on the page stored in the
 * session under getPageName().
 */
package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * This class is used to view the list of access definitions in the system and their corresponding details.
 */
public class AccessDefinitionFilterView extends AbstractFilterPageView {

	/** The URL of the view. */
	public static final String URL = "/jsp/access/access_definition_filter.jsp";

	/** The session id. */
	public static final String SESSION_ID = "access_defn";

	/** Page ID. */
	public static final String ID_ACCESS_DEFN_PAGE = "id_access_defn";

	/**
	 * This String value marks the "ALL" entry, so createCriteriaListModel can tell it apart from
	 * entries whose value is an AccessType.
	 */
	private static final String ALL_ACCESS = "allAccess";

	/**
	 * Orders entries by their labels using plain, case-sensitive String comparison;
	 * getAllAccessTypes uses it to sort only the entries after index 0.
	 */
	private static final Comparator DV_COMPARATOR = new Comparator() {
		public int compare(Object o1, Object o2) {
			DisplayableValue dv1 = (DisplayableValue) o1;
			DisplayableValue dv2 = (DisplayableValue) o2;
			return dv1.getLabel().compareTo(dv2.getLabel());
		}
	};

	/**
	 * Constructor.
	 * @param sessionWrapper The thread's session wrapper.
	 * @param locale The user's locale.
	 */
	public AccessDefinitionFilterView(SessionWrapper sessionWrapper, Locale locale) {
		super(sessionWrapper, locale);

		_resultsView.setSortColumnIndex(0);
        _resultsView.setTitleKey("ACCESS_SEARCH_RESULTS");
        // Preferred widths are keyed by column index, and column 1 is left at its default width.
        _resultsView.addColumnPreferredWidth(new Integer(0), new Integer(80));
        _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(100));
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(100));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(5), new Integer(100));
        _resultsView.addColumnPreferredWidth(new Integer(6), new Integer(100));
	}

	/**
	 * Gets the URL.
	 * @return The URL.
	 */
	public String getUrl() {
		return URL;
	}

	/**
	 * Get the keys to create the search results column headings from.
	 * @return The column keys for search results.
	 */
	protected String[] getTableColumnKeys() {
		return new String[] {"SELECTABLE","ACCESS_NAME","ACCESS_TYPE","ACCESS_DESCRIPTION","SERVICE_NAME","ACCESS_ENTITLEMENT_OWNER"};
	}

	/**
	 * Creates list model for criteria list box.
	 * @return list model for criteria list box.
	 */
	protected DefaultExtendedListModel createCriteriaListModel(String filterString) throws ITIMUIException {
		DefaultExtendedListModel listModel = new DefaultExtendedListModel();
		DisplayableValue[] accessTypes = getAllAccessTypes();
		boolean isFilterApplied = false;

		// A null filter keeps every entry; any other string keeps only the matching access types.
		if(filterString != null){
			isFilterApplied = true;
		}
		for(int i=0; i<accessTypes.length; i++) {
			if(isFilterApplied){
				// The "ALL" entry has a String value, so a filtered list never contains it and may
				// end up empty.
				if(!(accessTypes[i].getValue() instanceof String)){
					AccessType accessTypeObj = (AccessType)(accessTypes[i].getValue());
					// The match compares the whole name exactly, not a prefix or pattern.
					if(filterString.equals(accessTypeObj.getName().toString())){
						listModel.addElement(accessTypes[i]);
					}
				}
			} else {
				listModel.addElement(accessTypes[i]);
			}
		}
		// Preselects the first row, which is "ALL" when there is no filter, or the first matching
		// type when there is one.
		listModel.setSelectionInterval(0,0,null);
		return(listModel);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}

	public void clearPage() {
		_wrapper.removeAttribute(getPageName());
	}

	public void doFinalSetup(String filterString) throws ITIMUIException {
		// The base setup runs first, and then its criteria list model is replaced with the
		// filtered one.
		super.doFinalSetup();
		super.setCriteriaListModel(createCriteriaListModel(filterString));
	}

	public WMessageBox getMessageBox() {
		// This needs the page to be stored in the session under getPageName(), so it must not be
		// called after clearPage has removed it.
		AWPage page = (AWPage)_wrapper.getAttribute(getPageName());
		WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.filter");
		return messageBox;
	}
	private DisplayableValue[] getAllAccessTypes() throws ITIMUIException{
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		SystemSearch search = factory.getSystemSearch(_wrapper.getSession());
		List           accessTypesList = search.getAccessTypes();
		// One extra slot is reserved for the "ALL" entry; for example, 3 access types give an
		// array of length 4.
		DisplayableValue []  accessTypes = new DisplayableValue[accessTypesList.size()+1];
		accessTypes[0]               = new DisplayableValue(NLSUtils.getText(_locale, "ALL"), ALL_ACCESS);
		for (int i = 0; i < accessTypesList.size(); i ++) {
			AccessType at = ((AccessType)accessTypesList.get(i));
			accessTypes[i+1] = new DisplayableValue<AccessType>(at.getLabel(_locale), at);

		}
		// Sorting from index 1 to the array length keeps "ALL" at index 0; with 3 types, indexes 1
		// to 3 are ordered by label.
		Arrays.sort(accessTypes,1,accessTypes.length,DV_COMPARATOR);
		return accessTypes;
		
	}

}
