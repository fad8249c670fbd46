/*
 * Handles commands from the report design page's column table and from the column details page. It
 * adds, changes, submits, cancels and removes report columns, and refreshes the attribute list
 * when another entity is picked. commandPerformed hands each event to safeCommandPerformed, which
 * picks a branch by action name and forwards to a JSP when that branch returns a URL. addColumn
 * and changeColumn build a ReportColumnDetailsView from entity, attribute and function models;
 * submitColumn writes the edited column into the view's ReportTemplate, and removeReportColumn
 * deletes columns from it. After each write the contents table is rebuilt from the template. The
 * shared DesignReportDetailsView carries the edit index: add sets it to -1 and change sets it to
 * the chosen row, and submit reads it to decide between append and update.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.adhocreport.Constants;
import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.api.ReportSchemaAttribute;
import com.ibm.itim.ui.api.ReportSchemaEntity;
import com.ibm.itim.ui.api.ReportTemplate;
import com.ibm.itim.ui.api.ReportTemplateColumn;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.reports.DesignReportDetailsView;
import com.ibm.itim.ui.view.reports.ReportColumnDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Holds only the design view and a sort flag, so one listener serves both the design page and each
 * column details page it creates, which receive this listener as their handler.
 */
public class DesignReportsColumnListener extends ITIMListener {
    /**
     * Design page view from which every path reads the entity list, the filter models, the
     * contents table, the report template and the edit index.
     */
    private DesignReportDetailsView view;
    private static final String COPYRIGHT = "Acme Confidential - "
            + "OCO Source Materials "
            + "(C) COPYRIGHT Acme Corp. 2007 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, "
            + "irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Logger named after this class's package; used only to record ITIMUIException failures at
     * SEVERE.
     */
    private static Logger LOGGER = Logger.getLogger(DesignReportsColumnListener.class.getPackage().getName());

    private static final String NONE = "None";

    private static final String ASCENDING = "Ascending";

    private static final String DESCENDING = "Descending";

    /**
     * Recomputed from the chosen entity and attribute in addColumn and changeColumn, then passed
     * to the new column details view so it can enable or disable sorting.
     */
    protected Boolean isSortApplicable = Boolean.TRUE;

    public DesignReportsColumnListener(DesignReportDetailsView view) {
        super();
        this.view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        // The base handler runs first; a checked failure from the dispatch below is logged and
        // turned into a user message for the locale instead of being rethrown.
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws com.ibm.itim.ui.exception.ITIMUIException {
        String forwardUrl = null;

        // For a hyperlink, the action is the name of the enclosing HyperlinkTableCell, so a column
        // link in a table row dispatches as the change command; every other source uses its
        // command name.
        String action = (ce.getSource() instanceof WHyperlink) ? ((HyperlinkTableCell) (((WHyperlink) ce.getSource()).getParent())).getName()
                : ce.getCommandName();

        if ("id_design_report_details_add".equals(action)) {
            forwardUrl = addColumn(ce);
        } else if ("OK_id_report_column_details_column_details_submit".equals(action)) {
            forwardUrl = submitColumn(ce);
        } else if ("id_report_column_details_column_details_cancel".equals(action)) {
            // Cancel drops the column details page state kept in the session and goes back to the
            // details page, leaving the report template unchanged.
            ReportColumnDetailsView columnView = (ReportColumnDetailsView) sessionWrapper.getAttribute("reports_report_column_details");

            columnView.unset();
            columnView.clearPage();
            forwardUrl = "/jsp/reports/design_reports_details.jsp";
        } else if ("id_design_report_details_remove".equals(action)) {
            forwardUrl = removeReportColumn(ce);
        } else if ("id_design_report_details_change".equals(action)) {
            forwardUrl = changeColumn(ce);
        } else {
            // Any other command is taken as a change of entity selection: the attribute list is
            // rebuilt for that entity, its first attribute is selected, and the sort controls are
            // set to match that attribute.
            DefaultExtendedListModel attributeListModel = new DefaultExtendedListModel();

            WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());

            WComboBox entityBox = (WComboBox) form.findComponentById("combobox_Entity");
            WComboBox attributeBox = (WComboBox) form.findComponentById("combobox_Attribute");
            DefaultExtendedListModel entityList = getEntityModel();

            // Positions in getEntityModel follow the order of the view's entity list, so this
            // index can be passed straight to getAttributeModel.
            int entityindex = entityList.indexOf(((DisplayableValue) entityBox.getSelectedObject()).getValue());

            attributeListModel = getAttributeModel(entityindex);

            // Sorting is judged from the first attribute, since that is the one selected at the
            // end of this branch; the entity must have at least one mapped attribute.
            String attribute = ((ReportSchemaAttribute) attributeListModel.get(0)).getAttributeName();
            String entity = String.valueOf(((DisplayableValue) entityBox.getSelectedObject()).getValue());

            WRadioButtonGroup sortGroup = (WRadioButtonGroup) form.findComponentById("radio_button_sort");
            WComboBox sortOrder = (WComboBox) form.findChildComponent("combobox_SortOrder");
            // When sorting does not apply, the group is forced to its first choice (no sort),
            // disabled, and the order combo is hidden; marking both dirty makes them render again
            // with the new state.
            if (!Constants.isSortApplicable(entity, attribute)) {
                sortGroup.setSelectedIndex(0);
                sortGroup.setEnabled(false);
                sortOrder.setVisible(false);
                sortGroup.setDirty(true); // always set it to dirty
                sortOrder.setDirty(true);
            } else {
                sortGroup.setEnabled(true);
                sortGroup.setDirty(true);
            }

            attributeBox.setModel(attributeListModel);
            attributeBox.setSelectedIndex(0, ce.getTriggerContext());
        }
        // The entity-change branch leaves the URL null, so no forward is set for it.
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Builds a fresh list of entity class names in the same order as the view's entity list, so
     * indexOf on a name gives the matching position in that list.
     */
    private DefaultExtendedListModel getEntityModel() {
        Collection columnsCollection = (List) this.view.getReportEntityList();
        DefaultExtendedListModel filterEntityModel = new DefaultExtendedListModel();
        Iterator itr = columnsCollection.iterator();

        while (itr.hasNext()) {
            ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity) itr.next();
            filterEntityModel.addElement(reportSchemaEntity.getEntityClassName());
        }
        return filterEntityModel;
    }

    /**
     * Returns a fresh model with the mapped attributes of the entity at the given position; an
     * index of -1 from a failed lookup makes the list get throw.
     */
    private DefaultExtendedListModel getAttributeModel(int index) {
        List columnsCollection = (List) this.view.getReportEntityList();
        ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity) columnsCollection.get(index);
        DefaultExtendedListModel filterAttributeModel = new DefaultExtendedListModel();
        Iterator iter = reportSchemaEntity.getMappedAttributes().iterator();

        while (iter.hasNext()) {
            filterAttributeModel.addElement(iter.next());
        }
        return filterAttributeModel;
    }

    /**
     * Opens the column details page for a new column with the first entity and its first attribute
     * selected and the next free sort order. It also sets the edit index to -1 so that
     * submitColumn appends the column instead of updating one.
     */
    private String addColumn(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;
        DefaultExtendedListModel filterEntityModel;

        filterEntityModel = view.getFilterEntityModel();
        // The first filter entity is selected, and its value is used below to find its attributes.
        filterEntityModel.setSelectionInterval(0, 0, null);

        // filter attribute model
        String entityName = String.valueOf(((DisplayableValue) filterEntityModel.get(0)).getValue());
        DefaultExtendedListModel completeEntityListModel = getEntityModel();

        // Maps the filter entity's value to its position in the full entity list.
        int index = completeEntityListModel.indexOf(entityName);
        DefaultExtendedListModel filterAttributeModel;

        filterAttributeModel = getAttributeModel(index);

        filterAttributeModel.setSelectionInterval(0, 0, null);

        // retrieve sort order
        ItimExtendedTableModel tableModel = view.getTableModelContentTable();
        // For example, rows with sort orders 1 and 3 give a proposed order of 4.
        int sortOrder = newSortOrder(tableModel);

        HttpSession session = ITIMListener.getRequest(ce).getSession();

        // if it a new column then index should be -1

        this.view.setIndex(-1);

        String attribute = String.valueOf(((ReportSchemaAttribute) filterAttributeModel.get(0)).getAttributeName());

        this.isSortApplicable = Constants.isSortApplicable(entityName, attribute);

        // A new column starts with an empty function, sort 0 (none) and the sort order computed
        // above.
        ReportColumnDetailsView nextPageView = new ReportColumnDetailsView(sessionWrapper,
                locale,
                this,
                filterEntityModel,
                filterAttributeModel,
                getFunctionModel(session),
                "",
                0,
                sortOrder,
                view.getReportEntityList(),
                isSortApplicable);

        // The view is reset and its page cleared before set is called, so no values from an
        // earlier edit remain on the new page.
        nextPageView.unset();
        nextPageView.setHelpKey("reportsDesignAddColumn");
        // Update false marks the details page as being in add mode.
        view.setUpdate(false);
        // The order combo is hidden because a new column starts with no sort.
        nextPageView.setSortOrderComoboVisible(false);

        nextPageView.clearPage();
        nextPageView.set();
        // New columns start with a width of 5.
        nextPageView.setWidth("5");

        forwardUrl = "/jsp/reports/design_reports_column.jsp";

        return forwardUrl;
    }

    /**
     * The hyperlink description holds the table row index. It loads that row's column, selects its
     * entity and attribute, and stores the index so that submitColumn updates that column. If the
     * entity is not in the mapped list, it returns to the details page with an error instead.
     */
    private String changeColumn(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;

        WHyperlink link = (WHyperlink) ce.getSource();
        // A description that is not an integer throws NumberFormatException here.
        int requestIndex = Integer.parseInt(link.getDescription());

        this.view.setUpdate(true);

        ItimExtendedTableModel model = view.getTableModelContentTable();
        ReportTemplateColumn selectedReportColumn = (ReportTemplateColumn) model.get(requestIndex);

        this.view.setIndex(requestIndex);
        String entityValue = selectedReportColumn.getTable();
        // The attribute is identified by its localized label, which is compared below with each
        // attribute's toString.
        String attributeName = selectedReportColumn.getLabel(selectedReportColumn.getColumn(), this.locale);

        DefaultExtendedListModel entityModel = new DefaultExtendedListModel();
        DefaultExtendedListModel completeListModel = getEntityModel();

        // filter entity model
        entityModel = view.getFilterEntity1Model();

        // entityIndex (full list) drives the attribute lookup, while index (filter model, matched
        // by label and value) drives the visible entity selection.
        int entityIndex = completeListModel.indexOf(entityValue);
        int index = entityModel.indexOf(new DisplayableValue<String>(selectedReportColumn.getLabel(entityValue, locale), entityValue));

        if (entityIndex == -1) {
            /* when entityIndex is equal to -1, that means there were no mapped entities or attributes printed
             * set error message and return control to same screen
             */
            final String messageKey = "ERROR_RETRIEVING_MAPPED_ENTITIES_ATTRIBUTES";
            // The message has no arguments; it is added only if the page scope and its error box
            // both exist.
            MessageInfo messageInfo = new MessageInfo(
                    this.locale,
                    messageKey,
                    UIMessageResources.class.getName(),
                    this.getTmsId(messageKey),
                    1,
                    0,
                    new String[] {},
                    false);

            //retrieve the page scope and message box from it
            ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute(view.getPageName());
            if (pageScope != null) {
                WMessageBox messageBox = (WMessageBox) pageScope.getAttribute(view.getContentsErrorId());
                if (messageBox != null) {
                    messageBox.addMessage(messageInfo);
                }
            }
            view.setCurrentPage(1); // set the currentPage back to 1, i.e., the first tab
            return "/jsp/reports/design_reports_details.jsp";
        } else {
            // Selects the column's entity in the filter model shown on the details page.
            entityModel.setSelectionInterval(index, index, null);
            // filter attribute model
            DefaultExtendedListModel attributeModel;

            attributeModel = getAttributeModel(entityIndex);

            int attributeIndex = 0;

            // Scans all attributes for a label match; the last match wins, and if none match the
            // first attribute stays selected.
            for (int itr = 0; itr < attributeModel.size(); itr++) {
                ReportSchemaAttribute reportSchemaAttribute = (ReportSchemaAttribute) attributeModel.get(itr);
                if (attributeName.equals(reportSchemaAttribute.toString())) {
                    attributeIndex = itr;
                }
            }

            attributeModel.setSelectionInterval(attributeIndex, attributeIndex, null);

            HttpSession session = ITIMListener.getRequest(ce).getSession();

            // A column's existing positive sort order is kept; otherwise the next free order is
            // proposed, for example 3 when the highest in the table is 2.
            int sortOrder = 0;
            if (selectedReportColumn.getSortOrder() > 0) {
                sortOrder = selectedReportColumn.getSortOrder();
            } else {
                ItimExtendedTableModel tableModel = view.getTableModelContentTable();

                sortOrder = newSortOrder(tableModel);
            }

            String entity = selectedReportColumn.getTable();
            String attribute = String.valueOf(((ReportSchemaAttribute) attributeModel.get(attributeIndex)).getAttributeName());

            this.isSortApplicable = Constants.isSortApplicable(entity, attribute);

            ReportColumnDetailsView nextPageView = new ReportColumnDetailsView(sessionWrapper,
                    locale,
                    this,
                    entityModel,
                    attributeModel,
                    getFunctionModel(session),
                    selectedReportColumn.getFunction(),
                    selectedReportColumn.getSort(),
                    sortOrder,
                    view.getReportEntityList(),
                    isSortApplicable);

            // The details page starts with the column's stored width.
            nextPageView.setWidth(String.valueOf(selectedReportColumn.getWidth()));
            // A sort above 0 (ascending or descending) shows the order combo with entry 1 of its
            // model selected; sort 0 hides it.
            if (selectedReportColumn.getSort() > 0) {
                nextPageView.setSortOrderComoboVisible(true);
                (nextPageView.getSortOrderModel()).setSelectionInterval(1, 1, null);
            } else {
                nextPageView.setSortOrderComoboVisible(false); // this will control sort panel displayed
            }
            nextPageView.unset();
            nextPageView.clearPage();
            nextPageView.set();
            nextPageView.setHelpKey("reportsDesignAddColumn");

            forwardUrl = "/jsp/reports/design_reports_column.jsp";

            return forwardUrl;
        }
    }

    /**
     * Reads the details form, builds a ReportTemplateColumn from it, and either updates the column
     * at the stored edit index or appends a new one. It then rebuilds the contents table from the
     * template and clears both the column page and the page messages.
     */
    private String submitColumn(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;
        WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
        WComboBox entityComboBox = (WComboBox) form.findComponentById("combobox_Entity");
        WComboBox attributeComboBox = (WComboBox) form.findComponentById("combobox_Attribute");

        HttpSession session = ITIMListener.getRequest(ce).getSession();

        WComboBox functionComboBox = (WComboBox) form.findComponentById("combobox_function");
        WRadioButtonGroup sortGroup = (WRadioButtonGroup) form.findComponentById("radio_button_sort");
        WComboBox sortOrder = (WComboBox) form.findComponentById("combobox_SortOrder");
        WTextEntry width = (WTextEntry) form.findComponentById("id_report_column_details_width");


        ItimExtendedTableModel tableModel = this.view.getTableModelContentTable();
        // Width text is trimmed and parsed; empty or non-numeric text throws
        // NumberFormatException.
        int widthOfColumn = Integer.parseInt(String.valueOf(width.getText().trim()));

        DefaultExtendedListModel completeListModel = getEntityModel();
        // Entity position is found from the selected combo value, as in the entity-change branch.
        int indexEntity = completeListModel.indexOf(((DisplayableValue) entityComboBox.getSelectedObject()).getValue());

        ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity) ((List) this.view.getReportEntityList()).get(indexEntity);
        String entityName = reportSchemaEntity.getEntityClassName();

        // The attribute is read from the combo's own model, which is the one set by add, change or
        // the entity-change branch.
        int indexAttribute = attributeComboBox.getSelectedIndex();
        ReportSchemaAttribute reportSchemaAttribute = (ReportSchemaAttribute) attributeComboBox.getModel().getElementAt(indexAttribute);

        String attributeName = reportSchemaAttribute.getAttributeName();

        int sortOrderText = 0;

        // the sort order is only read when a sort direction other than none is selected
        if (sortGroup.getSelectedIndex() > 0) {
            // With sort index 0 (none) the order stays 0; otherwise the selected combo entry is
            // parsed as an integer.
            sortOrderText = Integer.parseInt(String.valueOf((Object) sortOrder.getSelectedObject()));
        }

        ReportTemplate reportTemplate = this.view.getReportTemplate();
        Vector columnVector = reportTemplate.getColumnsVector();
        int columnId = 0;
        ReportTemplateColumn reportTemplateColumn = modelFactory.getReportTemplateColumn(session);

        reportTemplateColumn.setTable(entityName);
        reportTemplateColumn.setColumn(attributeName);
        reportTemplateColumn.setFunction(String.valueOf(((DisplayableValue) functionComboBox.getSelectedObject()).getValue()));
        reportTemplateColumn.setSortOrder(sortOrderText);
        // The radio index is stored as the sort code: 0 none, 1 ascending, 2 descending, as the
        // switch below reads it.
        reportTemplateColumn.setSort(sortGroup.getSelectedIndex());
        reportTemplateColumn.setWidth(widthOfColumn);

        // Column ids are one-based: editing table row 2 updates column id 3, while a new column in
        // a template with 4 columns gets id 5 and is appended.
        if (this.view.getIndex() != -1) {
            columnId = this.view.getIndex() + 1;
            reportTemplateColumn.setId(columnId);
            ReportColumn updateReportColumn = reportTemplateColumn.getReportColumn();
            reportTemplate.updateColumn(columnId, updateReportColumn);
        } else {
            columnId = columnVector.size() + 1;
            reportTemplateColumn.setId(columnId);
            columnVector.add(reportTemplateColumn.getReportColumn());
            reportTemplate.setColumns(columnVector);
        }

        // The table is emptied and refilled from the template's column vector, so rows follow
        // template order.
        tableModel.clear();

        columnVector = reportTemplate.getColumnsVector();

        ReportManager rptMgr = modelFactory.getReportManager(session);
        // The columns map is fetched once and used to build every row's column.
        Map columnsMap = rptMgr.getColumnsMap(this.locale);
        List<ReportTemplateColumn> reportTemplateColumnsList = new ArrayList<ReportTemplateColumn>();

        for (int i = 0; i < columnVector.size(); i++) {
            reportTemplateColumn = modelFactory.getReportTemplateColumn((ReportColumn) columnVector.get(i), session, columnsMap);
            reportTemplateColumnsList.add(reportTemplateColumn);
        }
        for (Iterator iter = reportTemplateColumnsList.iterator(); iter.hasNext();) {
            reportTemplateColumn = (ReportTemplateColumn) iter.next();
            String sortTypeValue = ""; //$NON-NLS-1$
            String sortOrderTempValue = String.valueOf(reportTemplateColumn.getSortOrder());

            // Each sort code maps to a message key; for none the order cell is blanked, and any
            // other code leaves the sort text empty.
            switch (reportTemplateColumn.getSort()) {
                case 0:
                    sortTypeValue = "NONE";
                    sortOrderTempValue = ""; //$NON-NLS-1$
                    break;
                case 1:
                    sortTypeValue = "ASCENDING";
                    break;
                case 2:
                    sortTypeValue = "DESCENDING";
                    break;
                default:
                    break;
            }
            // Each row shows the column text, the localized sort type and the order, and it
            // carries the column object that changeColumn and newSortOrder read back.
            tableModel.addRow(new Object[] { reportTemplateColumn.toString(),
                    NLSUtils.getText(locale, sortTypeValue),
                    sortOrderTempValue },
                    reportTemplateColumn);
        }

        // The column details page state is cleared only after the template and table have been
        // updated.
        ReportColumnDetailsView columnView = (ReportColumnDetailsView) this.sessionWrapper.getAttribute("reports_report_column_details");

        forwardUrl = "/jsp/reports/design_reports_details.jsp";
        columnView.unset();

        columnView.clearPage();

        //remove all errors current being displayed in error message
        ICustomScope pageScope = (ICustomScope) this.sessionWrapper.getAttribute(view.getPageName());
        // After a submit that succeeds, all errors in the contents error box are removed.
        if (pageScope != null) {
            WMessageBox messageBox = (WMessageBox) pageScope.getAttribute(view.getContentsErrorId());
            messageBox.removeAllMessages();
        }
        clearSuccessMessage(ce);
        return forwardUrl;
    }

    /**
     * Returns one more than the largest sort order in the table; an empty table or one with no
     * positive orders gives 1.
     */
    private int newSortOrder(ItimExtendedTableModel tableModel) {
        int sortOrder = 0;

        for (int i = 0; i < tableModel.getRowCount(); i++) {
            ReportTemplateColumn reportTemplateColumn = (ReportTemplateColumn) tableModel.get(i);
            if (reportTemplateColumn.getSortOrder() > sortOrder) {
                sortOrder = reportTemplateColumn.getSortOrder();
            }
        }
        return ++sortOrder;
    }

    /**
     * Builds the function list with NONE first, then one entry per function key in sorted order,
     * each shown by its key and valued by its mapped value. For example, keys Sum and Count give
     * NONE, Count, Sum.
     */
    private DefaultExtendedListModel getFunctionModel(HttpSession session) throws ITIMUIException {
        ReportTemplate reportTemplate = modelFactory.getReportTemplate(session);
        DefaultExtendedListModel functionModel = new DefaultExtendedListModel();
        HashMap functionsMap = reportTemplate.getFunctionsMap();
        Set keys = functionsMap.keySet();
        List keyList = new ArrayList<String>(keys);

        Collections.sort(keyList);
        functionModel.add(0, new DisplayableValue<String>(NLSUtils.getText(locale, "NONE"), "NONE"));

        int incr = 1;

        for (Iterator itr = keyList.iterator(); itr.hasNext();) {
            String key = (String) itr.next();
            String functionValue = String.valueOf(functionsMap.get(key));

            functionModel.add(incr, new DisplayableValue<String>(key, functionValue));
            incr++;
        }
        return functionModel;
    }

    /**
     * Removes the selected rows from the template, rebuilds the table from the remaining columns,
     * and disables the remove button.
     */
    private String removeReportColumn(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;
        ItimExtendedTableModel tableModel = view.getTableModelContentTable();
        int[] selectedIndex = tableModel.getSelectedModelRows();
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < selectedIndex.length; i++) {
            list.add(selectedIndex[i]);
        }
        Collections.sort(list);
        int count = 0;
        ReportTemplate reportTemplate = this.view.getReportTemplate();

        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Rows are taken in ascending order and each one-based id is lowered by the number
            // already removed. For example, rows 1 and 3 remove id 2 and then id 3 (4 minus 1),
            // which matches positions after the earlier removal.
            int columnId = Integer.parseInt(String.valueOf(iter.next())) + 1 - count;
            reportTemplate.removeReportColumn(columnId);
            count++;
        }
        Vector columnVector = reportTemplate.getColumnsVector();
        tableModel.clear();
        String sortType = ""; //$NON-NLS-1$
        List<ReportTemplateColumn> reportTemplateColumnsList = new ArrayList<ReportTemplateColumn>();

        // Rebuilds a template column for each remaining column, fetching the report manager and
        // columns map on each pass.
        for (int i = 0; i < columnVector.size(); i++) {
            ReportTemplateColumn reportTemplateColumn = null;
            HttpSession session = sessionWrapper.getSession();
            ReportManager rptMgr = modelFactory.getReportManager(session);
            Map columnsMap = rptMgr.getColumnsMap(this.locale);
            reportTemplateColumn = modelFactory.getReportTemplateColumn((ReportColumn) columnVector.get(i), session, columnsMap);
            reportTemplateColumnsList.add(reportTemplateColumn);
        }
        for (Iterator iter = reportTemplateColumnsList.iterator(); iter.hasNext();) {
            ReportTemplateColumn reportTemplateColumn = (ReportTemplateColumn) iter.next();
            String sortOrderTempValue = String.valueOf(reportTemplateColumn.getSortOrder());

            // Here any sort code other than 0 or 1 is shown as descending.
            if (reportTemplateColumn.getSort() == 0) {
                sortType = "NONE";
                sortOrderTempValue = ""; //$NON-NLS-1$
            } else if (reportTemplateColumn.getSort() == 1) {
                sortType = "ASCENDING";
            } else {
                sortType = "DESCENDING";
            }

            tableModel.addRow(new Object[] { reportTemplateColumn.toString(),
                    NLSUtils.getText(locale, sortType),
                    sortOrderTempValue },
                    reportTemplateColumn);
        }

        {
            clearSuccessMessage(ce);
            WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
            WButton removeReportColumnButton = (WButton) form.findComponentById(view.getRemoveId());

            // The remove button is disabled once the selected rows have been removed.
            removeReportColumnButton.setEnabled(false);

            forwardUrl = "/jsp/reports/design_reports_details.jsp";
        }
        return forwardUrl;
    }

    /**
     * If the page scope exists, it resets the hidden text entry's status and empties the success
     * message box; either component may be absent, and then it is skipped.
     */
    private void clearSuccessMessage(CommandEvent ce) {
        //get the page scope and reset MessageInfos
        ICustomScope pageScope = (ICustomScope) this.sessionWrapper.getAttribute(view.getPageName());
        if (pageScope != null) {
            WMessageBox messageBox = (WMessageBox) pageScope.getAttribute(view.getDesignReportDetailsSuccessId());
            // reset the status of the hidden text entry
            WTextEntry hiddenText = (WTextEntry) pageScope.getAttribute("hidden_text_entry");
            if (hiddenText != null) {
                hiddenText.setStatus(2, false);
            }
            if (messageBox != null) {
                messageBox.removeAllMessages();
            }
        }

    }

}
