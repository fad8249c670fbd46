package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SearchResultsProfile;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener searches the directory and transfers the selected
 * results into a text entry or a selection box.
 */

public class DirectorySearchControlListener extends ReportOnlySearchControlListener {

    private static final String copyright =
    "Northwind Labs Confidential - OCO Source Materials (C) COPYRIGHT Northwind Labs 2006 The source code for this program is not published or otherwise " +
    "divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger log = Logger.getLogger(DirectorySearchControlListener.class.getPackage().getName());

    private String attributeName = null;

    private String displayName = null;

    private String sourceAttribute = null;

    private ItimExtendedTableModel resultsTableModel = null;

    private SearchRequest searchRequest = null;

    private String delimiter = null;

    private String sourceAttributeDelimiter = null;

    private String secondaryDisplayAttribute = null;

    protected int _maxSearchResults;

    private MessageInfo messageInfo;

    public DirectorySearchControlListener(WTextEntry textEntry,
            String url,
            String attributeNameValue,
            String displayName,
            String sourceAttribute,
            SearchRequest searchRequest,
            String delimiter,
            String sourceAttributeDelimiter,
            String secondaryDisplayAttribute) {
        super(textEntry,
                url,
                null);
        this.attributeName = attributeNameValue;
        this.displayName = displayName;
        this.searchRequest = searchRequest;
        this.sourceAttribute = sourceAttribute;
        this.delimiter = delimiter;
        this.sourceAttributeDelimiter = sourceAttributeDelimiter;
        this.secondaryDisplayAttribute = secondaryDisplayAttribute;

        // Read once per listener; caps how many search results createResultsTableModel turns into
        // rows.
        this._maxSearchResults = modelFactory.getUIProperties()
                .getMaxSearchResults();
    }

    public DirectorySearchControlListener(WSelectionBox selectBox,
            String url,
            String attributeNameValue,
            String displayName,
            String sourceAttribute,
            SearchRequest searchRequest,
            String delimiter,
            String sourceAttributeDelimiter,
            String secondaryDisplayAttribute) {
        super(selectBox,
                url);
        this.attributeName = attributeNameValue;
        this.displayName = displayName;
        this.searchRequest = searchRequest;
        this.sourceAttribute = sourceAttribute;
        this.delimiter = delimiter;
        this.sourceAttributeDelimiter = sourceAttributeDelimiter;
        this.secondaryDisplayAttribute = secondaryDisplayAttribute;

        this._maxSearchResults = modelFactory.getUIProperties()
                .getMaxSearchResults();
    }

    public void setupDirectorySelectFilter(TriggerContext tc) {
        String title1 = PSUtils.getTaskTitle((HttpServletRequest) tc.getRequest());
        String title = JspUtils.getArrowed((HttpServletRequest) tc.getRequest(),
                title1,
                displayName);
        // A selection box can receive several values; a text entry holds a single one.
        String selectionMode = (this.selectBox != null) ? "multiple" : "single";

        // Clearing the field first means a new model and selection listener are built from the
        // current search request on every run.
        this.resultsTableModel = null;
        // recreate the table model each time the filter is run
        if (this.resultsTableModel == null) {
            this.resultsTableModel = createResultsTableModel((HttpServletRequest) tc.getRequest());

            // add the TableModelSelectionListener to the model
            IExtendedListSelectionListener modelSelectionListener =
                    new TableModelSelectionListener("custom.search.results.pagename", new String[] { "search.results.button.ok" });
            // The page name and OK button ID here must match the IDs checked in commandPerformed
            // and the attribute removed in resetFilterPage.
            this.resultsTableModel.addListSelectionListener(modelSelectionListener);
        }
        else {
            // make sure nothing is selected when you revisit a page
            this.resultsTableModel.clearSelection(null);
        }

        // configure the results profile
        SearchResultsProfile srProfile = new SearchResultsProfile();
        srProfile.setPageName("custom.search.results.pagename");
        srProfile.setTitle(title);
        srProfile.setHelpKey("serviceManageServiceInfo");
        srProfile.setResultsTableModel(this.resultsTableModel);
        srProfile.setSelectionMode(selectionMode);
        srProfile.setCancelListener(this);
        srProfile.setOkListener(this);
        srProfile.setDescriptionKey("CUSTOM_FORM_SELECT_SEARCH_RESULTS");
        // Paging features are turned off only when the request is not a pager.
        if (!this.searchRequest.isPager())
            srProfile.setFeatures(PSUtils.TABLE_FEATURES_WITHOUT_PAGING);
        // This must run after createResultsTableModel, which may have just set messageInfo to the
        // too-many-results warning or the search's error.
        srProfile.setMessageInfo(messageInfo);

        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
        // The results JSP that findEntries forwards to reads the profile from this session
        // attribute.
        wrapper.setAttribute("search.results.profile", srProfile);
    }

    @Override
    protected  void findEntries(CommandEvent ce,
            TriggerContext tc) {
        setupDirectorySelectFilter(tc);
        setForward(ce,
                "/jsp/common/search_results.jsp");
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // Assumes every command comes from a WButton. Other button IDs get only the superclass
        // handling.
        String command = ((WButton) ce.getSource()).getID();
        if (command.equals("search.results.button.ok")) {
            addFilteredEntries(ce);
            this.wrapper.popState();
        }
        else if (command.equals("search.results.button.cancel")) {
            cancelFilter(ce);
            this.wrapper.popState();
        }
    }

    protected void addFilteredEntries(CommandEvent ce)
    {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
        // The selection is read from the model stored in the session, not from the
        // resultsTableModel field.
        List directoryObjects = getSelectedResultsList(wrapper);
        log.fine("Found " + directoryObjects.size() + " Directory Objects");
        for (int i = 0; i < directoryObjects.size(); i++) {
            DirectoryObject dobject = (DirectoryObject) directoryObjects.get(i);
            String label = dobject.getAttributeValue(attributeName);

            // Prefers the raw value of sourceAttribute when it is set and non-empty. Otherwise it
            // uses the raw value of attributeName. Both paths go through sourceAttributeDelimiter.
            String value = ((sourceAttribute != null) && (sourceAttribute.length() != 0)) ? getDelimitedValue(dobject.getRawAttributeValue(sourceAttribute),
                    sourceAttributeDelimiter) : getDelimitedValue(dobject.getRawAttributeValue(attributeName),
                            sourceAttributeDelimiter);
            // Falls back to the object's ID when neither attribute yields a value.
            if (value == null) {
                value = dobject.getId();
            }
            DisplayableValue dv = new DisplayableValue(label, value);
            log.fine("Directory Object (" + i + "):" + dv);

            if (this.selectBox == null) {
                // Each pass overwrites the pouch, so if several objects were selected only the
                // last one is kept.
                this.textEntry.setPouch(dv);
            }
            else {
                // don't add the object if it already exists
                if (!( (DefaultExtendedListModel) this.selectBox.getModel()).contains(dv)) {
                    log.finer("SelectBox Model:" + this.selectBox.getModel());
                    log.finer("Listener(this):" + this);
                    ( (DefaultExtendedListModel) this.selectBox.getModel()).add(0, dv);
                    log.finer("SelectBox Model Size:" + this.selectBox.getModel().getSize());
                }
            }
            this.updateButtons();
        }

        // The filter page is removed from the session before returning to the originating URL.
        resetFilterPage(wrapper, ce);
        setForward(ce, url);
    }

    @Override
    protected void resetFilterPage(SessionWrapper wrapper, CommandEvent ce) {
        // need to remove the filter page from the session
        wrapper.removeAttribute("custom.search.results.pagename");
    }

    /**
     * This method generates a list of all those result entries which are selected(marked for selection).
     *
     * @param wrapper
     * @return The list of the selected result entries
     */
    @Override
    public List getSelectedResultsList(SessionWrapper wrapper)
    {
        // The session must hold the results model under this key, or this throws a
        // NullPointerException. The returned list is a copy of the selection.
        ItimExtendedTableModel tableModel = (ItimExtendedTableModel) wrapper.getAttribute("search.results.table.model");
        Collection coll = tableModel.getSelectedObjects();
        return new ArrayList(coll);
    }

    protected ItimExtendedTableModel createResultsTableModel(HttpServletRequest request) {
        // create the table model using the name as an identifier
        String name = JspUtils.getText(request, "NAME");
        String description = null;
        // The description column is added only when a non-empty secondary display attribute is
        // configured.
        if (secondaryDisplayAttribute != null && !secondaryDisplayAttribute.isEmpty()) {
            description = JspUtils.getText(request, "DESCRIPTION");
        }
        ItimExtendedTableModel tableModel = null;
        if (description != null) {
            tableModel = new ItimExtendedTableModel (new Object[]{name,description},0);
        } else {
            tableModel = new ItimExtendedTableModel (new Object[]{name},0);
        }
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        log.finest("IS IT MULTI SELECT????:" + isMulti);
        if (!isMulti) {
            log.finest("SEETINNG THE TABLE MODEL TO SINGLE SELECT");
            tableModel.setSelectionMode(0);
        }
        // perform the directory search
        SystemSearch search = factory.getSystemSearch(request.getSession());
        // When a business unit is in the session, the search is scoped to its parent organization.
        BusinessUnit businessUnit = (BusinessUnit)wrapper.getAttribute( "business.unit" );

        messageInfo = null;
        List results = new ArrayList();
        try {
            results = ( null != businessUnit ) ? search.searchDirectory( this.searchRequest, businessUnit.getParentOrganization() ) :
                    search.searchDirectory( this.searchRequest );
        }
        catch(ITIMUIException e) {
            log.fine(e.getMessage());
            messageInfo = exceptionHelper.getMessageInfo(e);
        }
        if (( results != null ) && (results.size()>0) ) {
            String sortAttr = this.searchRequest.getSortAttribute();
            boolean sourceAttributeExist = (this.sourceAttribute!=null && this.sourceAttribute.length() >0)?true:false;
            //Use these sets to keep track of which labels and source attributes have been added to
            //the table model, so that duplicates can be identified easily
            HashSet sortAttrLabels = new HashSet();
            HashSet sourceAttrLabels = new HashSet();

            // trim number of results if number is too large
            int numResults =  results.size();
            int numResultsToDisplay;
            // The cap limits how many results are examined, not how many rows are added. For
            // example, 250 results with a maximum of 100 examines the first 100, and skipped
            // duplicates can leave fewer rows.
            if ( numResults > this._maxSearchResults ) {
                numResultsToDisplay = this._maxSearchResults;
            } else {
                numResultsToDisplay = numResults;
            }

            // With a blank sort attribute no rows are added at all; only the over-limit warning
            // can still be set.
            if (( sortAttr != null ) && ( sortAttr.trim().length() != 0 )) {
                for ( int i = 0; i < numResultsToDisplay; i++) {
                    DirectoryObject dobj = (DirectoryObject)results.get(i);
                    String label = dobj.getAttributeValue(sortAttr);

                    String descriptionLabel = null;
                    if (secondaryDisplayAttribute != null) {
                        descriptionLabel = dobj.getAttributeValue(secondaryDisplayAttribute);
                    }

                    // cut the label at the delimiter
                    if ((delimiter != null) && (!delimiter.equals("")) && (label != null)) {
                        String tmpLabel = label;

                        // Keeps the text before the first delimiter. With "," as the delimiter,
                        // "Smith, John" becomes "Smith", but ",John" keeps its full text because
                        // the prefix is blank.
                        int index = label.indexOf(delimiter);
                        if (index != -1) {
                            label = label.substring(0,index);
                            // use the original label if nothing is left
                            // after the delimiter is removed
                            if (label.trim().equals("")) {
                                label = tmpLabel;
                            }
                        }
                    }

                    // Objects without a sort-attribute value are skipped before the duplicate
                    // check, so they never enter the seen-value sets.
                    if (label != null) {
                        // avoid adding duplicates
                        if (!isObjectDuplicate(tableModel, dobj, sortAttr, sourceAttributeExist, sortAttrLabels, sourceAttrLabels)) {
                            if (description != null) {
                                if (descriptionLabel == null) {
                                    // Two-column rows always get a second cell, even when the
                                    // object lacks the secondary attribute.
                                    descriptionLabel = "";
                                }
                                tableModel.addRow(new Object[]{label,descriptionLabel},dobj);
                            } else {
                                tableModel.addRow(new Object[]{label},dobj);
                            }
                        }
                    }

                }
            }

            if ( numResults > this._maxSearchResults ) {
                // show warning
                messageInfo = new MessageInfo(
                        locale, "SEARCH_TOO_MANY_RESULTS", UIMessageResources.class.getName(),
                        super.getTmsId("SEARCH_TOO_MANY_RESULTS"), 2, 0,
                        new Object[] {NLSUtils.escapeCharacters("*"), String.valueOf( this._maxSearchResults ) }, false );
            }
        }

        return tableModel;
    }

    /**
     * Returns true if the row being created for the table model is essentially a
     * duplicate of an existing row, based on the information within the DirectoryObject.
     * The determination of whether or not a row is a duplicate depends on the
     * source and sort attributes that will appear in the row.
     *
     * @param tableModel    The table model for the results
     * @param dobj          The DirectoryObject, representing a single result row
     * @param sortAttr      The sort attribute for the two entries to compare
     * @param sourceAttributeExist true if the source attribute exists and is not empty
     * @param sortAttrLabels  The Set of all the labels displayed in the current table model
     * @param sourceAttrLabels The Set of all the source attribute values used in the current table model.
     * @return true if the row being created for the table model is essentially a
     *              duplicate of an existing row, based on the information within the DirectoryObject.
     */
    private boolean isObjectDuplicate(ItimExtendedTableModel tableModel, DirectoryObject dobj, String sortAttr, boolean sourceAttributeExist, HashSet sortAttrLabels, HashSet sourceAttrLabels)
    {
        //if the DN is used for the source attribute, the resulting values will always be unique.
        //Use the table model to see if an existing row already resulted from this unique object dn to avoid duplication.
        if("dn".equals(sourceAttribute) && tableModel.contains(dobj))
            return true;

        // Set.add returns false when the value was already recorded, so the negation reports a
        // duplicate. Recording happens as a side effect, so the first object with a given value is
        // kept and later ones are dropped. A null value is never a duplicate and is never
        // recorded.
        boolean success = false; //add the value to the Set of already-seen values
        if (sourceAttributeExist)
        {
            String value = dobj.getAttributeValue(sourceAttribute);
            if(value == null)
                return false;
            success = sourceAttrLabels.add(value);
        }
        else
        {
            String value = dobj.getAttributeValue(sortAttr);
            if(value == null)
                return false;
            success = sortAttrLabels.add(value);
        }

        return !success;
    }

}
