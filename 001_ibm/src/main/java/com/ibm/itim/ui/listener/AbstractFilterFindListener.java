package com.ibm.itim.ui.listener;

import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Base listener for filter and find pages. It runs a basic or advanced search, stores the full
 * result list in the session, fills the table model up to _maxSearchResults rows, then updates the
 * results text, messages and the buttons that depend on a selection. Subclasses supply the
 * parameters, the search, the row conversion and the post-search hook.
 */
public abstract class AbstractFilterFindListener extends ITIMListener {
    static final private String COPYRIGHT =
                                            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2008 The source code for this program is not "
                                                    + "published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(AbstractFilterFindListener.class.getPackage().getName());

    protected AbstractFilterPageView _view;

    /**
     * Read once in the constructor. It caps how many rows are built, and a total above it switches
     * the page to the too-many-results message.
     */
    protected int _maxSearchResults;

    /**
     * Replaced with the table model's column count on every prepareResultsTable call, so 2 holds
     * only until the first search.
     */
    protected int _columnCount = 2;

    protected String _resultList = "list.results";

    /**
     * The table model must already be stored in the session under this key, or under
     * _altResultTableModel when the results view asks for it. Every search clears that model and
     * refills it.
     */
    protected String _resultTableModel = "tablemodel.results";

    protected String _resultTable = "table.results";

    /**
     * The alternate keys have no setters, unlike the default keys below.
     */
    protected String _altResultTableModel = "tablemodel.alt.results";

    protected String _altResultTable = "table.alt.results";

    /**
     * Kept between events because isAdvancedSearch reads it: a search after an advanced one stays
     * advanced unless the source component has this listener registered.
     */
    protected boolean _lastSearchAdvanced;

    /**
     * Set at the end of every commandPerformed, including when the search threw.
     */
    protected AWPage _lastSearchPage;

    // the current business unit
    protected BusinessUnit _businessUnit;

    // an optional set of items that should be shown in the table, but not selectable by the user
    protected Set _unselectableSet;

    protected AbstractFilterFindListener(AbstractFilterPageView view) {
        this(view, AbstractITIMManagerFactory.getFactory());
    }

    /**
     * A null view selects the legacy paths: buttons come from "commandinfos.results" in the
     * session, the page comes from the event source, and no forward is set.
     */
    protected AbstractFilterFindListener() {
        this(null);
    }

    protected AbstractFilterFindListener(AbstractFilterPageView view, AbstractITIMManagerFactory modelFactory) {
        super();
        this.modelFactory = modelFactory;
        this._view = view;

        // Copied into a field here, so later changes to the UI properties do not reach this
        // instance.
        _maxSearchResults = modelFactory.getUIProperties().getMaxSearchResults();
    }

    /**
     * Gets parameters to search for from JSP.
     * 
     * @param eventSource the source of the event
     * @param tc the trigger context
     * @return an array of objects representing the search parameters
     */
    protected abstract Object[] getSearchParameters(WComponent eventSource, TriggerContext tc);

    /**
     * Converts from Object[] of search parameters to a string for display
     * 
     * @param searchParams search parameters
     * @return a string representation of the search parameters
     */
    protected abstract String getSearchString(Object[] searchParams);

    /**
     * Converts from data to a string array for entry in the table model.
     * 
     * @param data the object to convert to row form
     * @param locale the Locale
     * @return the string array that corresponds to data
     */
    public abstract Object[] getTableRow(Object data, Locale locale) throws ITIMUIException;

    /**
     * Performs the search and returns a list of resulting objects. This performs the search in the context of the command
     * trigger.
     * 
     * @param searchParams the search parameters
     * @param tc the trigger context
     * @return a list of result objects, or null if an error occurred
     */
    public abstract List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException;

    /**
     * Subclasses may need to perform operations after search results have been obtained. For example, they may wish to
     * convert the list of results to another type, filter the list based on certain criteria, or manipulate other
     * session data stored by upstream calls.
     * 
     * @param resultList the list of results
     * @param tc the trigger context
     * @throws ITIMUIException if an error occurs during processing
     */
    protected abstract void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException;

    /**
     * Gets the buttons which require a selection to enable them.
     * 
     * @return an array of WButtons that should be enabled/disabled depending on selections made in the table
     */
    protected WButton[] getButtonsEnabledBySelection(WComponent eventSource, TriggerContext tc) {
        if (_view == null) {
            return getLegacyFilterButtons(eventSource, tc);
        }

        AWPage page = getPage(eventSource);

        List buttonList = new ArrayList();
        // If the page is not in the session, an empty array is returned and no button is toggled.
        if (page != null) {

            // Only commands with enable mode 1 or 2 are collected. Results toolbar buttons are
            // found by the toolbar ID followed by the command name; page buttons are found by the
            // command name alone.
            CommandInfo[] resultsCommandInfos = _view.getResultsView().getCommandInfos();
            if (resultsCommandInfos != null) {
                for (int i = 0; i < resultsCommandInfos.length; i++) {
                    int enableMode = resultsCommandInfos[i].getEnableMode();
                    if (enableMode == 1 || enableMode == 2) {
                        final WButton button =
                                (WButton) page.findComponentById(_view.getResultsView().getResultsTableToolBarID()
                                        + resultsCommandInfos[i].getCommandName());
                        buttonList.add(button);
                    }
                }
            }
            CommandInfo[] pageCommandInfos = _view.getPageCommandInfos();
            if (pageCommandInfos != null) {
                for (int i = 0; i < pageCommandInfos.length; i++) {
                    int enableMode = pageCommandInfos[i].getEnableMode();
                    if (enableMode == 1 || enableMode == 2) {
                        final WButton button = (WButton) page.findComponentById(pageCommandInfos[i].getCommandName());
                        buttonList.add(button);
                    }
                }
            }
        }

        return (WButton[]) buttonList.toArray(new WButton[buttonList.size()]);
    }

    /**
     * The form comes from the event source, and "button.ok" and "button.continue" are added only
     * when the form contains them.
     */
    protected WButton[] getLegacyFilterButtons(WComponent eventSource, TriggerContext tc) {
        List buttonList = new ArrayList();
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
        WForm form = AWInputComponent.findParentWForm(eventSource);
        CommandInfo[] commandInfos = (CommandInfo[]) wrapper.getAttribute("commandinfos.results");
        if (commandInfos != null) {
            for (int i = 0; i < commandInfos.length; i++) {
                int enableMode = commandInfos[i].getEnableMode();
                if (enableMode == 1 || enableMode == 2) {
                    final WButton button = (WButton) form.findComponentById(commandInfos[i].getCommandName());
                    buttonList.add(button);
                }
            }
        }
        // handle case of simple choice list
        final WButton okButton = (WButton) form.findComponentById("button.ok");
        if (okButton != null) {
            buttonList.add(okButton);
        }

        // handle case of dropdown choice list
        final WButton continueButton = (WButton) form.findComponentById("button.continue");
        if (continueButton != null) {
            buttonList.add(continueButton);
        }
        return (WButton[]) buttonList.toArray(new WButton[buttonList.size()]);
    }

    /**
     * Determine whether a search is advanced or basic.
     * 
     * @param eventSource the source
     * @return 'true' if advanced, 'false' otherwise
     */
    protected boolean isAdvancedSearch(WComponent eventSource) {

        boolean advancedSearch = false;

        // For an advanced search listener, an event coming from a page other
        // than the filter page is treated as an advanced search.
        if (this instanceof IAdvancedFindListener) {
            AWPage currentPage = eventSource.getAWPage();
            // The filter page is stored in the session under the view's page name and compared by
            // identity, so advanced listeners need a non-null view.
            AWPage filterPage = (AWPage) sessionWrapper.getAttribute(_view.getPageName());
            if (currentPage != filterPage) {
                advancedSearch = true;
                return advancedSearch;
            }
        } else {
            // This is not an advanced search listener so clearly this is not an
            // advanced search
            return advancedSearch;
        }

        // On the filter page, a search following an advanced search stays advanced
        // unless it was triggered by a component this listener is registered on
        if (_lastSearchAdvanced && (eventSource instanceof AWInputComponent)) {
            advancedSearch = true;

            // If this listener is registered on the source component, the event is a fresh basic
            // search from the filter page.
            Iterator it = ((AWInputComponent) eventSource).getListeners();
            while (it.hasNext()) {
                Object listener = it.next();
                if (this == listener) {
                    advancedSearch = false;
                    break;
                }
            }
        }

        return advancedSearch;

    }

    /**
     * Executes the user's search (basic or advanced) and performs any post-search actions.
     * <ul>
     * <li>gets parameters to search for
     * <li>performs the search
     * <li>prepares the results in an HTML table model
     * <li>prepares the results page to be displayed (including messages)
     * </ul>
     * 
     * @param ce the command event
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        WComponent eventSource = (WComponent) ce.getSource();
        TriggerContext tc = ce.getTriggerContext();

        // reset previous message box
        if (_view != null && _view.getMessageBoxId() != null) {
            final WMessageBox messageBox = getMessageBox(_view.getMessageBoxId());
            if (messageBox != null) {
                messageBox.removeAllMessages();
            }
        }
        // Must be decided before the parameters are read, because the parameters, the search and
        // the displayed search string all branch on it. It also carries over to the next event.
        _lastSearchAdvanced = isAdvancedSearch(eventSource);

        // get the search parameters
        final Object[] searchParams = _lastSearchAdvanced ? ((IAdvancedFindListener) this).getAdvancedSearchParameters(
                eventSource, tc) : getSearchParameters(eventSource, tc);
        logger.finest("Got search parameters.");

        // perform the search
        List resultList = null;
        try {
            logger.finest("Performing search...");
            resultList = _lastSearchAdvanced ? ((IAdvancedFindListener) this).performAdvancedSearch(searchParams, tc)
                    : performSearch(searchParams, tc);
            logger.finest("Search completed.");

            // A null list means the search reported an error. The page and messages are left as
            // they were, but the forward below is still set.
            if (resultList != null) {

                // save results to the session
                final SessionWrapper wrapper =
                        _view != null ? _view.getSessionWrapper() : SessionWrapperUtils.getSessionWrapper(tc);
                // The whole list is stored before doAfterSearch and before the table is built,
                // including entries beyond _maxSearchResults.
                wrapper.setAttribute(_resultList, resultList);

                // perform post-search operations
                logger.finest("Performing post-search operations...");
                doAfterSearch(resultList, tc);
                logger.finest("Post-search operations completed.");

                // prepare results table
                int numResults = prepareResultsTable(resultList, tc);

                // prepare results to be displayed
                final AWPage page = getPage(eventSource);
                // Advanced searches show a fixed localized label instead of the parameter text.
                final String searchString =
                        _lastSearchAdvanced ? NLSUtils.getText(locale, "ADVANCED_SEARCH_STRING")
                                : getSearchString(searchParams);
                // numResults is the total number of results, not the number of rows built, so the
                // page can tell a truncated result set apart.
                prepareResultsPage(page, numResults, searchString, getButtonsEnabledBySelection(eventSource, tc), locale);

                // perform any final operations
                logger.finest("Performing post-populate operations...");
                doAfterPopulate();
                logger.finest("Post-populate operations completed.");
            }
        } catch (ITIMUIException e) {
            //Find exception
            final SessionWrapper wrapper =
                    _view != null ? _view.getSessionWrapper() : SessionWrapperUtils.getSessionWrapper(tc);
            // need to do null checks as the page may have been flushed from the session.
            ItimExtendedTableModel resultsTableModel =
                    (ItimExtendedTableModel) wrapper.getAttribute(_view != null && _view.getResultsView() != null
                            && _view.getResultsView().useAlernateTableModel() ? _altResultTableModel
                            : _resultTableModel); //clear table model
            // Empties the table so rows from the previous search are not shown next to the error
            // message.
            if (resultsTableModel != null) {
                resultsTableModel.clear();
            }
            // The table is empty, so the selection-dependent buttons are disabled.
            setButtonsEnabled(getButtonsEnabledBySelection(eventSource, tc), false);
            // The page can only be looked up when there is a view; legacy callers skip the text
            // reset.
            AWPage page = _view != null ? (AWPage) wrapper.getAttribute(_view.getPageName()) : null;
            WTextComponent resultsText = page != null ? (WTextComponent) page.findComponentById("text.results") : null;
            if (resultsText != null) { // clear results text in case of exception
                resultsText.setText("");
            }
            addMessageInfoForException(e, locale);
        }
        // set forward
        if (_view != null) {
            // No forward is set without a view.
            setForward(ce, _view.getUrl());
        }

        // save a reference to the page that triggered the search
        _lastSearchPage = eventSource.getAWPage();
    }

    /**
     * Builds at most _maxSearchResults rows and returns the total size of resultList. For example,
     * 1200 results with a limit of 500 build up to 500 rows and return 1200. resultList must be
     * non-null. An ITIMUIException not caused by an AuthorizationException propagates after the
     * model has been cleared.
     */
    protected int prepareResultsTable(List resultList, TriggerContext tc) throws ITIMUIException {
        final SessionWrapper wrapper =
                _view != null ? _view.getSessionWrapper() : SessionWrapperUtils.getSessionWrapper(tc);
        // determine how many results to display
        int numResults = resultList.size();
        int numResultsToDisplay;

        // if too many results, only display up to _maxSearchResults
        if (numResults > _maxSearchResults) {
            numResultsToDisplay = _maxSearchResults;
        } else {
            numResultsToDisplay = numResults;
        }
        logger.finest("Displaying results: " + numResultsToDisplay);

        // convert results to rows in a table model
        ItimExtendedTableModel resultsTableModel = null;
        if (_view != null && _view.getResultsView().useAlernateTableModel()) {
            resultsTableModel =
                    (ItimExtendedTableModel) wrapper.getAttribute(_altResultTableModel); //clear table model
            resultsTableModel.clear();
        } else {
            resultsTableModel = (ItimExtendedTableModel) wrapper.getAttribute(_resultTableModel); //clear table model
            resultsTableModel.clear();
        }

        _columnCount = resultsTableModel.getColumnCount();

        // build the rows for the table model
        if (numResultsToDisplay > 0) {

            long nanoStart = System.nanoTime();
            // Equals numResultsToDisplay, which never exceeds the list size; it only sizes the
            // buffers.
            int expectedSize = Math.min(resultList.size(), numResultsToDisplay);
            List<Object[]> rowList = new ArrayList<Object[]>(expectedSize);
            List<Object> dataList = new ArrayList<Object>(expectedSize);

            Locale locale = tc.getLocale();
            // Add the results one by one, stopping when we hit the max
            int numAddedToTable = 0;
            Iterator it = resultList.iterator();
            // The cap counts items examined, not rows kept.
            while (it.hasNext() && numAddedToTable < numResultsToDisplay) {
                Object data = it.next();

                try {
                    Object[] row = getTableRow(data, locale);
                    if (row != null) {
                        rowList.add(row);
                        dataList.add(data);
                        logger.finest("Prepared row for: " + data);
                    }
                } catch (ITIMUIException e) {
                    // results that are not accessible to the user are skipped
                    if (!(e.getCause() instanceof AuthorizationException)) {
                        throw e;
                    }
                }
                // Skipped items still count toward the cap, so the table can hold fewer rows than
                // the limit even when more results exist.
                numAddedToTable++;
            }
            // Rows and their source objects are added in one batch as parallel lists, so row i
            // maps to data item i.
            resultsTableModel.addRows(rowList, dataList);
            long nanoDiff = System.nanoTime() - nanoStart;
            logger.finest("Table construction time (ns): " + nanoDiff);

            // In single selection mode, select the first row whose first column is TRUE
            if (resultsTableModel.getSelectionMode() == 0) {

                for (int i = 0; i < rowList.size(); i++) {
                    // Only the first row whose first column equals Boolean.TRUE is selected.
                    if (Boolean.TRUE.equals(resultsTableModel.getValueAt(i, 0))) {

                        resultsTableModel.setSelectionInterval(i, i, tc);
                        break;
                    }
                }
            }
        }

        return numResults;
    }

    /**
     * Prepare the results page after a search has been performed
     * 
     * @param page the results page
     * @param numResults the number of results
     * @param searchTerms a string representation of the search parameters
     * @param buttonsEnabledBySelection the buttons that depend on a table selection
     * @param locale the user's locale
     */
    protected void prepareResultsPage(AWPage page, int numResults, String searchTerms,
            WButton[] buttonsEnabledBySelection, Locale locale) {

        // Uses the same alternate-or-default choice as prepareResultsTable. The page must contain
        // this table and "text.results".
        final WTable resultsTable =
                (WTable) page.findComponentById(_view != null && _view.getResultsView() != null
                        && _view.getResultsView().useAlernateTableModel() ? _altResultTable : _resultTable);

        final WTextComponent resultsText = (WTextComponent) page.findComponentById("text.results");

        // Marked dirty so it is rendered again; without a view the ID is "button.find".
        final WComponent findButton =
                page.findComponentById(_view != null ? _view.getFindButtonId() : "button.find");
        if (findButton != null)
            findButton.setDirty(true);

        // start at first page of table
        resultsTable.setCurrentPage(0);

        // uncheck the table's checkbox
        resultsTable.getSelectAllBox().setChecked(false);

        // if no results...
        if (numResults == 0) {

            logger.finest("No results to display.");
            final MessageInfo messageInfo = getNoResultsMessageInfo(searchTerms);
            addMessageInfo(messageInfo);
            // display blank message
            resultsText.setText("");
            setButtonsEnabled(buttonsEnabledBySelection, false);
        }

        // else if too many results...
        else if (numResults > _maxSearchResults) {

            // The text reports the limit, not the total. For example, 1200 results with a limit of
            // 500 show 500.
            logger.finest("Too many results to display.");
            // display a large results message and instruct user to narrow criteria.
            final String results =
                    NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "RESULTS_FOUND_FOR",
                            String.valueOf(_maxSearchResults), searchTerms);
            resultsText.setText(results);

            final MessageInfo messageInfo = getTooManyResultsMessageInfo(searchTerms);

            addMessageInfo(messageInfo);

            // Buttons are enabled only if a row is already selected, such as the one auto-selected
            // in single selection mode.
            if (resultsTable.getModel().isSelectionEmpty()) {
                setButtonsEnabled(buttonsEnabledBySelection, false);
            } else {
                setButtonsEnabled(buttonsEnabledBySelection, true);
            }
        }

        // else display all results
        else {
            logger.finest("All results displayed.");
            final String results =
                    NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "RESULTS_FOUND_FOR",
                            String.valueOf(numResults), searchTerms);
            resultsText.setText(results);
            if (resultsTable.getModel().isSelectionEmpty()) {
                setButtonsEnabled(buttonsEnabledBySelection, false);
            } else {
                setButtonsEnabled(buttonsEnabledBySelection, true);
            }
        }
    }

    /**
     * The search terms are HTML-escaped before they are inserted into the message.
     */
    protected MessageInfo getNoResultsMessageInfo(String arg) {
        final MessageInfo messageInfo =
                new MessageInfo(locale, "SEARCH_ZERO_RESULTS", UIMessageResources.class.getName(),
                        super.getTmsId("SEARCH_ZERO_RESULTS"), 3, 0,
                        new Object[] { NLSUtils.escapeHtml(arg) }, false);

        return messageInfo;
    }

    /**
     * The message receives the escaped search terms and the result limit.
     */
    protected MessageInfo getTooManyResultsMessageInfo(String arg) {
        final MessageInfo messageInfo =
                new MessageInfo(locale, "SEARCH_TOO_MANY_RESULTS", UIMessageResources.class.getName(),
                        super.getTmsId("SEARCH_TOO_MANY_RESULTS"), 2, 0, new Object[] {
                                NLSUtils.escapeHtml(arg), String.valueOf(_maxSearchResults) }, false);
        return messageInfo;
    }

    /**
     * Every element of buttons must be non-null.
     */
    private void setButtonsEnabled(WButton[] buttons, boolean enabled) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(enabled);
        }
    }

    protected AWPage getPage(WComponent eventSource) {
        AWPage page = null;
        if (_view != null) {
            // The result may be null if the page is not stored in the session.
            page = (AWPage) sessionWrapper.getAttribute(_view.getPageName());
        } else {
            page = eventSource.getAWPage();
        }

        return page;
    }

    /**
     * Override this method to perform any final model operations.
     * 
     * @throws ITIMUIException if an error occurs during processing
     */
    protected void doAfterPopulate() throws ITIMUIException {}

    /**
     * Sets the business unit context. The default value is null.
     * 
     * @param businessUnit the business unit
     */
    public void setBusinessUnit(BusinessUnit businessUnit) {
        this._businessUnit = businessUnit;
    }

    /**
     * 
     * @see #setBusinessUnit(BusinessUnit)
     */
    public BusinessUnit getBusinessUnit() {
        return this._businessUnit;
    }

    /*--- OVERRIDES OF DEFAULT TABLE / TABLE MODEL / RESULT LIST SESSION KEYS ---*/

    public void setResultListID(String id) {
        _resultList = id;
    }

    public void setResultTableModelID(String id) {
        _resultTableModel = id;
    }

    public void setResultTableID(String id) {
        _resultTable = id;
    }

    /**
     * Sets the optional set of items that are shown in the table but cannot be selected.
     * 
     * @param set the set of unselectable items.
     */
    public void setUnselectableSet(Set set) {
        this._unselectableSet = set;
    }

    /**
     * 
     * @param item Is this item selectable in the table?
     * @return false if it is in the unselectable set. true if NOT the unselectable set or the set not defined (or empty)
     * @see #setUnselectableSet(Set)
     */
    public boolean isSelectable(Object item) {
        // A null set makes every item selectable.
        boolean answer = (_unselectableSet == null) || (!_unselectableSet.contains(item));
        return answer;
    }

}
