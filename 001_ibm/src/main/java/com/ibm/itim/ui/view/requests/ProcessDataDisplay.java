package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.AuditDataHelper;
import com.ibm.itim.ui.api.IProcessDataTableInfo;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.EventAudit;
import com.ibm.itim.ui.common.RelevantDataInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The subclass chosen by getInstance supplies the custom changes and the display bean; this class
 * builds the audit-based tables.
 */
public abstract class ProcessDataDisplay {
    /**
     * This mask replaces whatever value a password table holds, so the value itself is never
     * shown.
     */
    private static final String EMPTY_PASSWORD = "********"; //$NON-NLS-1$

    /**
     * A process data table with this title is treated as a password table.
     */
    private static final String PASSWORD_ENTITY = "password"; //$NON-NLS-1$

    /**
     * Instantiates a ProcessDataDisplay object based on the request type
     * 
     * @param wrapper
     *            The user's session wrapper wrapper
     */
    public static ProcessDataDisplay getInstance(Request request, SessionWrapper wrapper,
        Locale locale) {
        ProcessDataDisplay instance = null;

        // Request types 45 and 47 get the SoD display; every other type gets the default display.
        if ((request.getType() == 45) || (request.getType() == 47)) {
            instance = new SodProcessDataDisplay(request, wrapper, locale);
        } else {
            instance = new DefaultProcessDataDisplay(request, wrapper, locale);
        }

        return instance;
    }

    // The request being displayed by the view
    final Request request;

    // The user's session
    final SessionWrapper wrapper;

    // The user's locale
    final Locale locale;

    // Maps Process Data model id to its NLS title
    private HashMap<String, String> processDataModelTitle = new HashMap<String, String>();

    // Stores any "Other Information" for the request
    private List<EventAudit> processAuditOtherInfo = new ArrayList<EventAudit>();

    // List of relevant data information (title) and tables to display in the
    // view
    private List<RelevantDataInfo> relevantDataInfoList = new ArrayList<RelevantDataInfo>();

    /**
     * Creates a new instance of ProcessDataDisplay. This class is used to build
     * the process data profile table model to display in the Details and Status
     * View. To do so, the <i>process audit data </i> and <i>custom hook </i>
     * methods are used to provide a general and customizer way of implementing
     * the derived classes.
     * 
     * 
     * @param wrapper
     *            The user's session wrapper wrapper
     * @see com.ibm.itim.ui.view.requests.DefaultProcessDataDisplay
     */
    public ProcessDataDisplay(Request request, SessionWrapper wrapper, Locale locale) {
        this.request = request;
        this.wrapper = wrapper;
        this.locale = locale;
    }

    /**
     * Loads the request's process audit data and calls the method provided by
     * sub-classes to load customized process data.
     * 
     * @see com.ibm.itim.ui.view.requests.DefaultProcessDataDisplay
     */
    public void loadRequestedChanges() throws ITIMUIException {
        AuditDataHelper helper = request.getAuditDataHelper();

        // Both the audit tables and the other information are read by this request's ID. Calling
        // this method again appends to relevantDataInfoList, while the other information is
        // replaced.
        List<IProcessDataTableInfo> auditLog = helper.getProcessAuditData(request.getID());

        // add each model's columns and tables to associate with
        // relevantDataInfoList
        for (Iterator<IProcessDataTableInfo> iterator = auditLog.iterator(); iterator
            .hasNext();) {
            // Each table info adds one RelevantDataInfo, even when it holds no models.
            IProcessDataTableInfo info = iterator.next();
            addProcessData(info);
        }

        // load Other Information stored for this request
        processAuditOtherInfo = helper.getProcessAuditOtherInfo(request.getID());

        // load custom requested changes
        loadCustomChanges();
    }

    /**
     * Adds a <code>RelevantDataInfo</code> object to the global relevant data
     * information list that matches <code>info</code>. This object contains
     * the process NLS title and list of table models that contain the requested
     * process information. <code>wrapper</code> is updated with the model
     * table id that contain that model's information.
     * 
     * @param info
     *            Process information to be added for display
     */
    protected void addProcessData(IProcessDataTableInfo info) {
        String modelTitle = null;

        // The title label is empty when its key is missing from the Labels bundle.
        RelevantDataInfo rdInfo = new RelevantDataInfo(getLabel(info.getTitle()), info.size());

        // add each model's columns and tables to associate with
        // relevantDataInfoList
        for (int i = 0; i < info.size(); i++) {
            ItimExtendedTableModel model = (ItimExtendedTableModel)info.getModel(i);
            // Each model is keyed as the table model id plus "_" plus its index, for example
            // "<id>_0" and "<id>_1". processDataModelTitle uses the same keys, so
            // getProcessDataTitle expects these composed ids.
            wrapper.setAttribute(rdInfo.getTableModelId() + "_" + i, model); //$NON-NLS-1$
            modelTitle = getLabel(info.getModelTitle(i));

            // modify the changePass column for bulk load requests
            String sharedBulkLoadLocaleSpecificName = I18NMessage.getMessage(locale,
                "Labels", "processType.BL", new Object[0]); //$NON-NLS-1$ //$NON-NLS-2$

            // A bulk load is recognised by comparing the request name with the label text for the
            // user's locale. So the match depends on the locale, and only "user" tables are
            // affected.
            if (info.getTitle().equals("user") //$NON-NLS-1$
            && request.getName().equals(sharedBulkLoadLocaleSpecificName)) { // Need
                                                                             // to
                                                                             // modify
                                                                             // the
                                                                             // value
                                                                             // in
                                                                             // the
                                                                             // table

                int rowCount = model.getRowCount();
                // This assumes the second-to-last column holds the attribute label as a String and
                // the last column holds a DisplayableValue. Other types fail the casts.
                int columnCount = model.getColumnCount();

                // Find the attribute title possition
                for (int j = 0; j < rowCount; j++) {
                    String attributeName = (String)model.getValueAt(j, columnCount - 2);
                    String changePassMessage = I18NMessage.getMessage(locale, "CustomLabels", //$NON-NLS-1$
                        "erchangepswdrequired", new Object[0]); //$NON-NLS-1$

                    if (attributeName.equals(changePassMessage)) {

                        DisplayableValue dispValue = (DisplayableValue)model.getValueAt(j,
                            columnCount - 1);
                        String value = dispValue.getLabel();
                        // The raw values "true" and "false" are replaced by localized TRUE and
                        // FALSE text; any other value stays unchanged.
                        if (value.equals(Boolean.TRUE.toString())) {
                            model.setValueAt(new DisplayableValue(NLSUtils.getText(locale,
                                "TRUE"), null, false, true), j, columnCount - 1); //$NON-NLS-1$
                        } else if (value.equals(Boolean.FALSE.toString())) {
                            model.setValueAt(new DisplayableValue(NLSUtils.getText(locale,
                                "FALSE"), null, false, true), j, columnCount - 1); //$NON-NLS-1$
                        }
                        // Only the first row matching the change-password label is converted.
                        break;
                    }
                }
            }

            if (info.getTitle().equals(PASSWORD_ENTITY)) { // Need to modify
                                                           // the value in the
                                                           // table

                int columnCount = model.getColumnCount();
                // Only row 0's last column is masked, whatever it held.
                model.setValueAt(new DisplayableValue(EMPTY_PASSWORD, null, false, true), 0,
                    columnCount - 1);
            }

            // The stored title can be an empty string when the model title key has no label.
            processDataModelTitle.put(rdInfo.getTableModelId() + "_" + i, modelTitle); //$NON-NLS-1$
            // The column count is taken after the edits above, none of which change the columns.
            rdInfo.setColumnCount(i, model.getColumnCount());
        }

        // add information about model
        relevantDataInfoList.add(rdInfo);
    }

    /**
     * Return the NLS text (if present) corresponding to the user's locale for
     * the provided key.
     * 
     * @param key
     *            The UI label for the process data field
     * @return The NLS, if available, for the provided key. If none can be
     *         found, returns an empty String
     */
    private String getLabel(String key) {
        I18NMessage labels = new I18NMessage("Labels"); //$NON-NLS-1$
        // An empty string is returned in place of null for a missing key, so callers never receive
        // null from here.
        String label = labels.getMessage(locale, key);

        // key not found in bundle, return empty string
        if (label == null) {
            label = ""; //$NON-NLS-1$
        }
        return label;
    }

    /**
     * Determines if there is any "Other Information" to display for the request
     * details
     * 
     * @return True if there is "Other Information", False otherwise
     */
    public boolean isOtherInfoAvailable() {
        // This is false until loadRequestedChanges has run, since the list starts empty.
        return !processAuditOtherInfo.isEmpty();
    }

    /**
     * Gets the "Other Information" retrieved for the request
     * 
     * @return Returns information relating to the event purpose
     */
    public List<EventAudit> getOtherInfo() {
        // Returns the live list, not a copy.
        return processAuditOtherInfo;
    }

    /**
     * Determines if relevant process data information is available to display
     * 
     * @return Returns true if any relevant data information exists, false
     *         otherwise
     */
    public boolean isProcessDataAvailable() {
        return !relevantDataInfoList.isEmpty();
    }

    /**
     * Returns the title assosiated with the table specified by
     * <code>tableModelId</code>
     * 
     * @param tableModelId
     *            The specific relevant data table ID
     * @return The NLS formatted title
     */
    public String getProcessDataTitle(String tableModelId) {
        // Returns null for an id that was never added.
        return processDataModelTitle.get(tableModelId);
    }

    /**
     * Get all the model table display content information
     * 
     * @return List<RelevantDataInfo>
     */
    public List<RelevantDataInfo> getProcessData() {
        return relevantDataInfoList;
    }

    /**
     * This method is responsible for adding customized (complex process) to the
     * view table and for providing its required UI information.
     */
    public abstract void loadCustomChanges() throws ITIMUIException;

    /**
     * Returns a ProcessDataDisplayBean to invoke its getter and setter methods
     * 
     * @return ProcessDataDisplayBean
     */
    public abstract ProcessDataDisplayBean getDisplayBean();
}
