/*
 * Backs a custom form field whose values are picked from the directory. findEntries opens the
 * directory filter page, set up with this listener's attribute, object class and delimiters and
 * with a new DirectoryFilterFindListener that runs the searches. On OK, commandPerformed turns
 * each selected directory object into a label/value pair. It puts the pair in the text entry or
 * adds it to the select box. On Cancel it cancels the filter, and both commands pop the session
 * state. resetFilterPage removes the filter page's session entry.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class DirectoryFilterSearchControlListener extends
        ReportOnlySearchControlListener {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2005 "
            + "The source code for this program is not published or otherwise divested of its trade "
            + "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger log = Logger
            .getLogger(DirectoryFilterSearchControlListener.class.getPackage()
                    .getName());

    /**
     * Attribute read for each selected object's label, and for its value too when sourceAttribute
     * is empty.
     */
    private String attributeName = null; // attribute to be returned in search

    private String displayName = null; // display name of returned attribute

    /**
     * When non-empty, the raw value of this attribute, not of attributeName, becomes the entry's
     * value.
     */
    private String sourceAttribute = null; // optional source attribute for
    // label/value pairs

    private SearchRequest searchRequest = null; // the search request

    /**
     * Object class passed to the filter page setup.
     */
    private String objectClass = null; // object class to be searched

    private String delimiter = null; // delimiter string for the display name
    /**
     * delimiter goes to the find listener to trim result labels; sourceAttributeDelimiter goes to
     * getDelimitedValue for the stored value.
     */
    private String sourceAttributeDelimiter = null; // delimiter string for
    // the source attribute value
    
    private String secondaryDisplayAttribute = null; // secondary display attribute
    
    /**
     * Text-entry form: holds one value and passes no default value to the superclass.
     */
    public DirectoryFilterSearchControlListener(WTextEntry textEntry,
            String url, String attributeName, String displayName,
            String sourceAttribute, SearchRequest searchRequest,
            String objectClass, String delimiter,
            String sourceAttributeDelimiter, String secondaryDisplayAttribute) {
        super(textEntry, url, null);
        this.sourceAttribute = sourceAttribute;
        this.displayName = displayName;
        this.attributeName = attributeName;
        this.searchRequest = searchRequest;
        this.objectClass = objectClass;
        this.delimiter = delimiter;
        this.sourceAttributeDelimiter = sourceAttributeDelimiter;
        this.secondaryDisplayAttribute = secondaryDisplayAttribute;
    }

    /**
     * Select-box form: several results may be chosen and each one is added to the box.
     */
    public DirectoryFilterSearchControlListener(WSelectionBox selectBox,
            String url, String attributeName, String displayName,
            String sourceAttribute, SearchRequest searchRequest,
            String objectClass, String delimiter,
            String sourceAttributeDelimiter, String secondaryDisplayAttribute) {
        super(selectBox, url);
        this.sourceAttribute = sourceAttribute;
        this.displayName = displayName;
        this.attributeName = attributeName;
        this.searchRequest = searchRequest;
        this.objectClass = objectClass;
        this.delimiter = delimiter;
        this.sourceAttributeDelimiter = sourceAttributeDelimiter;
        this.secondaryDisplayAttribute = secondaryDisplayAttribute;
    }

    /**
     * Opens the appropriate filter-select page to get a value from user.
     */
    @Override
    protected void findEntries(CommandEvent ce, TriggerContext tc) {
        // The page title joins the task title and displayName, and the second description key
        // labels the results. The find listener is built without a view, so it fetches the view
        // from the session on its first command.
        try {
            SessionWrapperUtils
                    .getSessionWrapper((HttpServletRequest) tc.getRequest());
            String title1 = PSUtils.getTaskTitle((HttpServletRequest) tc
                    .getRequest());
            String title = JspUtils.getArrowed(
                    (HttpServletRequest) tc.getRequest(), title1, displayName);
            String description1 = "";
            String description2 = "CUSTOM_FORM_SELECT_SEARCH_RESULTS";

            // Include the secondary display attribute only if one is set
            if (secondaryDisplayAttribute != null && !secondaryDisplayAttribute.isEmpty()) {
            	// Only this branch passes the secondary attribute, both to the find listener for a
            	// third table column and to the page setup. selectBox != null asks for multiple
            	// selection, and the pager setting comes from the search request.
            	FilterUtils
                        .setupDirectorySelectFilter(
                                (HttpServletRequest) tc.getRequest(), title,
                                description1, description2, displayName,
                                attributeName, objectClass, selectBox != null,
                                new DirectoryFilterFindListener(searchRequest,
                                        delimiter, secondaryDisplayAttribute),
                                this, this, searchRequest.isPager(), 
                                secondaryDisplayAttribute);
            } else {
            	FilterUtils
                        .setupDirectorySelectFilter(
                                (HttpServletRequest) tc.getRequest(), title,
                                description1, description2, displayName,
                                attributeName, objectClass, selectBox != null,
                                new DirectoryFilterFindListener(searchRequest,
                                        delimiter), this, this, searchRequest
                                        .isPager());
            }
            // If setup throws, the message is logged at warning level and this forward is skipped.
            setForward(ce, "/jsp/common/directory_filter.jsp");
        } catch (Exception e) {
            log.warning(e.getMessage());
        }
    }

    /**
     * Performs actions related to command executed on this filter-select
     * window.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        // The superclass runs first; the event's command name then picks the action, and other
        // commands get no extra handling here.
        super.commandPerformed(ce);

        String command = ce.getCommandName();
        if (command.equals("command.ok")) {
            addFilteredEntries(ce);
            wrapper.popState();
        } else if (command.equals("command.cancel")) {
            cancelFilter(ce);
            wrapper.popState();
        }
    }

    /**
     * Adds the selected filtered entries to the selection-box behind this
     * filter-select window.
     */
    protected void addFilteredEntries(CommandEvent ce) {
        // pull the selection from the view and use to populate the text field
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
                .getTriggerContext());
        // The local wrapper, read from the event's trigger context, supplies the selected results.
        List directoryObjects = getSelectedResultsList(wrapper);
        log.fine("Found " + directoryObjects.size() + " Directory Objects");

        for (int i = 0; i < directoryObjects.size(); i++) {
            DirectoryObject dobject = (DirectoryObject) directoryObjects.get(i);
            String label = dobject.getAttributeValue(attributeName);

            // The value comes from the raw sourceAttribute when that is non-empty, otherwise from
            // the raw attributeName. In both cases it is passed through getDelimitedValue with
            // sourceAttributeDelimiter.
            String value = (sourceAttribute != null)
                    && (sourceAttribute.length() != 0) ? getDelimitedValue(
                    dobject.getRawAttributeValue(sourceAttribute),
                    sourceAttributeDelimiter) : getDelimitedValue(dobject
                    .getRawAttributeValue(attributeName),
                    sourceAttributeDelimiter);
            // if no value was found on this directory object,
            // use the object's id
            if (value == null) {
                value = dobject.getId();
            }

            
            DisplayableValue dv = new DisplayableValue(label, value);
            log.fine("Directory Object (" + i + "):" + dv);

            // A text entry gets its pouch set for each result in turn. A select box gets each pair
            // unless its model already contains an equal one. Buttons are refreshed after every
            // item, and the request then forwards back to url.
            if (selectBox == null) {
                textEntry.setPouch(dv);
            } else {

                // don't add the same object to the model twice
                if (!((DefaultExtendedListModel) selectBox.getModel())
                        .contains(dv)) {
                    log.finer("SelectBox Model:" + selectBox.getModel());
                    log.finer("Listener(this):" + this);
                    ((DefaultExtendedListModel) selectBox.getModel())
                            .addElement(dv);
                    log.finer("SelectBox Model Size:"
                            + selectBox.getModel().getSize());
                }
            }
            updateButtons();
        }
        setForward(ce, url);
    }

    /**
     * Performs necessary clean-up on the filter-select page when canceled.
     */
    @Override
    protected void resetFilterPage(SessionWrapper wrapper, CommandEvent ce) {
        // The CommandEvent is unused; only the directory filter page's session entry is removed.
        wrapper.removeAttribute("pagename.directory.filter");
    }

}
