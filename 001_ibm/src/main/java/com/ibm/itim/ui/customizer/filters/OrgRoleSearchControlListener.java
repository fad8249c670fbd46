package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleSearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Search control listener for selecting organizational roles.
 *
 */
public class OrgRoleSearchControlListener	extends BaseSearchControlListener{
	static final String copyright = "IBM Confidential - "
		+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "
		+ "The source code for this program is not published "
		+ "or otherwise divested of its trade secrets, "
		+ "irrespective of what has been deposited with the "
		+ "U.S. Copyright Office.";

	private static java.util.logging.Logger log =
		java.util.logging.Logger.getLogger(
			OrgRoleSearchControlListener.class.getPackage().getName());

	/** Keys for the table column headings */
	private static final String[] TABLE_COLUMN_KEYS_FILTER = { "SELECTABLE", "ORG_ROLE_NAME", "ORG_ROLE_DESC",
															   "BUSINESS_UNIT", "ORG_ROLE_TYPE_COLUMN_HDR" };
	/**
	 * This component is looked up on the page to report dynamic roles left in the selection. If it
	 * is absent, no message is shown.
	 */
	private static final String ID_CUSTOMFORM_ERROR_MESSAGE_BOX = "messagebox.CUSTOM_FORM_LAYOUT0";

	/** help file id */
	private static final String HELP_KEY = "customOrgRoleSearch";

	private static final String DEFAULT_ATTRIBUTE_VALUE = "errolename";

	/** business unit name */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

	/**
	 * Constructor
	 *
	 * @param textEntry
	 *			The <code>WTextEntry</code> component which contains
	 *			the text to match
	 * @param viewUrl
	 *			the URL to use to return to this view
	 * @param defaultSelection
	 * 			The current selection of the host widget for the search
	 */
	public OrgRoleSearchControlListener (WTextEntry textEntry,
										 String viewUrl,
										 DisplayableValue defaultSelection) {

		super(textEntry, viewUrl, defaultSelection);
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}


	/**
	 * Constructor - additional one for the Selection box
	 *
	 * @param selectBox
	 *			The selection box which contains the
	 *			selections
	 * @param viewUrl
	 *			the URL to use to return to this view
	 */
	public OrgRoleSearchControlListener (WSelectionBox selectBox,
										 String viewUrl) {
		super(selectBox, viewUrl);
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}


    /**
     * @see BaseSearchControlListener#getInstructionKey()
     */
    @Override
    protected String getInstructionKey() {
        return ("CUSTOM_FORM_SELECT_ORG_ROLE_DESC");
    }

    @Override
    protected String getResultsInstructionKey(){
        return ("CUSTOM_FORM_SELECT_ORG_ROLE_RESULTS");
    }

    @Override
    protected String getResultsTitleKey(){
        return ("RESULTS_ORG_ROLE_FILTER");
    }

    @Override
    protected String getTitleKey(){
        return "CUSTOM_FORM_SELECT_ORG_ROLES";
    }

	@Override
	protected DisplayableValue processEntity(Object entity) {
		DisplayableValue dv = null;
		OrgRole orgRole = (OrgRole)entity;
		// The role name is what is shown and the role ID is the stored value, later read back in
		// deleteSelectedEntries.
		dv = new DisplayableValue(orgRole.getName(), orgRole.getId() );
		return dv;
	}

	@Override
	public String getDefaultAttr() {
		return attr;
	}

	/**
	 * gets The width of each column table.
	 *
	 * @return - array of width for each column.
	 */
	@Override
	public int[] getColumnPreferredWidths() {
		return new int[] { 100, 100, 150, 250, 150, 75 };
	}

	@Override
	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_FILTER;
	}

	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	@Override
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		OrgRole orgRole = (OrgRole) data;
		// check to see if the role is dynamic or static.
		// based on that fill the corresponding text
		
		return new Object[] {
				Boolean.TRUE, // selectable
				orgRole.getName(),
				orgRole.getDescription(),
				_businessUnitCache.resolveBusinessUnitName(orgRole), getRoleType(orgRole)};

	}

	/**
	 * get Role Type for static/Dynamic for a role
	 * @param orgRole the OrgRole to check
	 * @return the internationalized string representing whether the role is static or dynamic ("Static" or "Dynamic")
	 */
	private String getRoleType(OrgRole orgRole) {
		// The text is localized with the listener's locale, not the locale passed to getTableRow.
		String type = null;


			if (orgRole.isDynamicRole()) {
				type = NLSUtils.getText(super.locale, "ROLE_DYNAMIC");
			} else {

				//by default if is not Dynamic loclai role, it is static role
				type = NLSUtils.getText(super.locale, "ROLE_STATIC");
			}
		return type;
	}

	/**
     *	<p>
     * 	Search for Org-Roles.
     *  </p>
     *
     *	@param searchParams - search parameters
     *
     *	<ul>
     *	<li> searchParams[0] is the search string; may contain wildcards.</li>
     *  <li> searchParams[1] is the attribute name to be searched, eg 'cn'</li>
     *  <li> searchParams[2] is the fuzzy flag - "true" means fuzzy search</li>
     * 	</ul>
     *  @return List of org roles returned from the search
     *
     * @throws ITIMUIException - Exception
     */
	@Override
	public List performSearch(Object[] searchParams) throws ITIMUIException {
        OrgRoleSearch orgRoleSearch = modelFactory
                .getOrgRoleSearch(sessionWrapper.getSession());

        // flag to specify whether to look for dynamic/static roles
        String roleType = "static_role"; //$NON-NLS-1$
        
        // A non-blank "reportid" in the session widens the search from static roles to "all". A
        // value of only spaces keeps "static_role".
        String reportIdString = (String)sessionWrapper.getAttribute("reportid");
        if(reportIdString != null && !reportIdString.trim().equals("")) //$NON-NLS-1$
        {
        	roleType = "all"; //$NON-NLS-1$ 	
        }
        
        
		BusinessUnit bu = (BusinessUnit)sessionWrapper.getAttribute("business.unit");
		List results = new ArrayList();
        // With a session business unit and subtree search on, the search starts at the unit's
        // parent organization. Otherwise the unit is passed as is, and it may be null.
        if (null!=bu && orgSubTreeSearch) {
        	//	perform the search and add results to the results list
 			results =
 				orgRoleSearch.getRolesByFilterParameters(
 	    					(String) searchParams[0],
 							(String) searchParams[1],
 	    					(String) searchParams[2], roleType,
 	    					bu.getParentOrganization());
        } else {
			//	perform the search and add results to the results list
			results =
				orgRoleSearch.getRolesByFilterParameters(
					(String) searchParams[0],
					(String) searchParams[1],
					(String) searchParams[2], roleType,bu);        	
        	
        }

        return results;
    }

    /**
     * Builds the container info link cell for the results table.
     *
     * @see BaseObjectCommon#getHyperlinkCells(String)
     */
    @Override
	public HyperlinkTableCell[] getHyperlinkCells( String modelClassName) {
       // Only slot 2 holds a link (container info); slots 0 and 1 stay null.
       HyperlinkTableCell[] addDeleteCells = new HyperlinkTableCell[3];
       addDeleteCells[2] = new HyperlinkTableCell(
       		   new OrgRoleContainerInfoListener(
                  view.getResultsView().getTableModel(),  view.getUrl()));
       return  addDeleteCells;
	}

    /**
     *
     * Does the actual deletions off the DefaultExtendedListModel.
     * Dynamic roles are kept and reported in the message box.
     *
     *@param ce the event that occurs when the button is pushed
     */
	@Override
    protected void deleteSelectedEntries(CommandEvent ce) {
    	
    	SessionWrapper wrapper =
					SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
    	OrgRoleSearch orgRoleSearch = AbstractITIMManagerFactory.getFactory().getOrgRoleSearch(wrapper.getSession());
    	
        DefaultExtendedListModel model =
            (DefaultExtendedListModel) selectBox.getModel();

        int size = model.getSize();

        // The model is copied first because it is cleared and rebuilt below.
        Object[] current = new Object[size];

        model.copyInto(current);

        List currentList = new ArrayList(Arrays.asList(current));
        List selectedList = new ArrayList();

        // The indices refer to the model as it is before any removal, so every lookup in the loop
        // reads unchanged positions.
        int[] indices = selectBox.getSelectedIndices();
        DisplayableValue dv;
        
        OrgRole orgRole = null;
        boolean dynamicRoleFlag = false;
        // Each lookup has its own try block. If a lookup fails, that entry stays, the error is
        // logged, and the other selected entries are still processed.
	        for (int i = 0; i < indices.length; i++) {
	            dv = (DisplayableValue) selectBox.getModel().getElementAt(indices[i]);
	            try{
	            orgRole = orgRoleSearch.getRoleById((String)dv.getValue());
	            } catch (ITIMUIException e) {
	            	log.log(java.util.logging.Level.WARNING, e.getMessage(), e);
	            	continue;
	            }
	            // Only static roles are removed; a selected dynamic role stays in the list and
	            // triggers the message.
	            if (!orgRole.isDynamicRole()) {            	
	            	selectedList.add(dv);
	            } else {
	            	dynamicRoleFlag = true;
	            }
	        }

        // removeAll works by equals, so every entry equal to a selected value is removed,
        // duplicates included.
        currentList.removeAll(selectedList);

        model.removeAllElements();

        // Re-adds the remaining entries in their original order.
        for (int i = 0; i < currentList.size(); i++) {
            model.addElement(currentList.get(i));
        }

         ((WButton) ce.getSource()).setEnabled(false);
         
         // Adding the message to the Message box.
		 if (dynamicRoleFlag && selectBox != null) {
		 	// The message box is found by id on the page that holds the selection box.
		 	AWPage page = selectBox.getAWPage();
		 	WMessageBox messageBox = (WMessageBox) page.findComponentById(ID_CUSTOMFORM_ERROR_MESSAGE_BOX);
			if (messageBox != null) {
				messageBox.addMessage(getMessageForDynamicRoleDeletion(ce.getTriggerContext()));
			}
		 }

    }
    
	/**
	 * Creates the message shown when dynamic roles could not be removed.
	 *
	 * @param tc the trigger context providing the locale
	 * @return MessageInfo message info
	 */
	private MessageInfo getMessageForDynamicRoleDeletion(TriggerContext tc) {
		
		// The text comes from UIMessageResources under this key, in the trigger context's locale.
		MessageInfo messageInfo = new ITIMMessageInfo(
				tc.getLocale(),
				"ERROR_RMOVING_DYNAMIC_ROLE_FOR_PERSON", //$NON-NLS-1$
				UIMessageResources.class.getName(),
				null, 2,
				2, null,false);

		return messageInfo;

	}
    /**
     * empties the business unit name cache
     */
    @Override
	public void doAfterPopulate() throws ITIMUIException {
    	// Resolved business unit names are kept only for one population of the results table.
    	_businessUnitCache.clear();
    }



}
