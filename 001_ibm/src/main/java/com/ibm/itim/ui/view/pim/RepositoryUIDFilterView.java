package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.FilterResultsView;

import java.util.Locale;

/**
 * <p>
 * <code>RepositoryUIDFilterView</code> contains the title, text values and
 * everything else needed to display content for the Repository UID JSP page.
 * </p>
 *
 */
@SuppressWarnings("nls")
public class RepositoryUIDFilterView extends AbstractFilterPageView {
    /** The SESSION_ID is used to access this view from an action listener.  */
    public static final String SESSION_ID = RepositoryUIDFilterView.class.getName();

    /** The command invoked when New button is pressed */
    public static final String COMMAND_NEW = "credential_service_list.command.new";

    /** The command invoked when Change button is pressed */
    public static final String COMMAND_CHANGE = "credential_service_list.command.change";

// 	The unique id for service UID Text Field box.
    private static final String ID_CRED_SERVICE_UID = "ID_CRED_SERVICE_UID";

// 	The unique id for service Name Text Field box.
    private static final String ID_CRED_SERVICE_NAME = "ID_CRED_SERVICE_NAME";

    /**
     * predefined column titles displayed in the list of all credential service
     */
    private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE",
            "SERVICE_UID",
            "SERVICE_NAME",
            "SERVICE_ALIAS",
            "BUSINESS_UNIT_COLUMN_HDR" };

    /**
     *  URL of JSP to display
     */
    private static final String URL = "/jsp/pim/repository_uid_filter.jsp";

    /**
     * Action command to invoke the selection
     */
    public static final String FIND_BUTTON_NAME = "find";

    /** Help key string for the service UID search help */
    private static final String HELP_KEY_SERVICE_UID_SEARCH = "searchForCredentialServiceUid";

    /**
     * Sets instructions and title for this view.
     */
    public RepositoryUIDFilterView(SessionWrapper __sessionWrapper,
            Locale __locale) {
        // Must run first; the results view used below is fetched from the superclass.
        super(__sessionWrapper, __locale);

        super
                .setTitle("SHARED_ACCESS_MODULE",
                        "MANAGE_CV",
                        "SELECT_REPOSITORY_UID");
        super.setInstructionKey("CREDENTIAL_SELECT_REPOSITORY_UID");
        super.setUrl(URL);

        FilterResultsView resultsView = super.getResultsView();
        resultsView.setTitleKey("CREDENTIAL_REPOSITORY_INFO");
        resultsView.setInstructionKey("CREDENTIAL_SELECT_SERVICE_INFO");
        // Preferred widths are keyed by column index: column 0 gets 80, each of the other listed
        // columns 200.
        resultsView.addColumnPreferredWidth(new Integer(0), new Integer(80));
        resultsView.addColumnPreferredWidth(new Integer(2), new Integer(200));
        resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));
        resultsView.addColumnPreferredWidth(new Integer(4), new Integer(200));
        resultsView.addColumnPreferredWidth(new Integer(1), new Integer(200));
    }
    
	/**
	 * @see com.ibm.itim.ui.view.AbstractFilterPageView#getTableColumnKeys()
	 */
    protected String[] getTableColumnKeys() {
    	// Returns the shared static array itself, so a caller that changes an entry changes the
    	// columns for every instance.
    	return TABLE_COLUMN_KEYS;
    }


    /**
     *  Sets this task data in the session as an attribute.
     */
    @SuppressWarnings("unchecked")
    public void set() {
        // Stored under SESSION_ID before super.set() runs, so the view is already in the session
        // while the superclass updates its state.
        _wrapper.setAttribute(SESSION_ID, this);
        super.set();
    }
    
    
    /**
     * returns the action command to invoke the selection
     */
    public String getFindButtonName() {
        // Overriding this also changes the name that getJavascriptSubmit() submits, since that
        // script is built from this method.
        return FIND_BUTTON_NAME;
    }

    /**
     * Provides a hook for implementers to use to customize the behavior of the submit button
     */
    @SuppressWarnings("nls") 
    public String getJavascriptSubmit() {
        // Builds, for example, submitEnter(this,event,'find'). The button name is placed inside
        // single quotes unescaped, so it must not contain a quote.
        return "submitEnter(this,event,'"
                + getFindButtonName()
                + "')";
    }


    /**
     * Returns the id of the Service UID text field.
     */
    public String getIdForServiceUid() {
        return ID_CRED_SERVICE_UID;
    }

    /**
     * Returns the id of the Service Name text field.
     */
    public String getIdForServiceName() {
        return ID_CRED_SERVICE_NAME;
    }

    /**
     * Gets default value of Service UID.
     *
     * @return Returns the text value to display in the Service UID  text field box.
     */
    public String getServiceUidText() {
        // Always empty, so the UID field has no default text.
        return "";
    }

    
    /**
     * Gets default value of Service Name.
     *
     * @return Returns the text value to display in the Service Name text field box.
     */
    public String getServiceNameText() {
        // Always empty, like the UID default.
        return "";
    }

    
    /** 
     * @see com.ibm.itim.ui.view.AbstractPageView#getHelpKey()
     */
    public String getHelpKey() {
        return HELP_KEY_SERVICE_UID_SEARCH;
    }
}
