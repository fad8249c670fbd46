/*
 * Handles the two outcomes of the object search page for a partial export. On append, each
 * selected search result becomes a row in the define-contents table and an ExportItem in that
 * view's export list. Its dependencies are then evaluated, and any new dependent items are added
 * as unchecked rows. The search page is cleared, the continue button is enabled only when the
 * table has rows, and the request is forwarded back to the define view. On cancel, the state
 * pushed by AddExportObjectListener is popped and the export details page is shown.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.store.itim.model.ITIMLifecycleOperation;
import com.ibm.itim.sdo.store.itim.model.ITIMLifecycleRule;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ExportDefineContentsView;
import com.ibm.itim.ui.view.migration.ExportFilterObjectView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AppendExportObjectListener extends ITIMListener {

    private static final String COPYRIGHT = "IBM Confidential - "
            + "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    /**
     * YES and NO are resource keys passed through getLabel for the column that marks a row as a
     * dependency (YES) or a chosen root (NO).
     */
    private static final String YES = "YES";

    private static final String NO = "NO";

    /**
     * Resource keys for the labels that parseRoleRelation puts in front of the two role names.
     */
    private static final String JUNIOR_ROLE = "JUNIOR_ROLE";

    private static final String SENIOR_ROLE = "SENIOR_ROLE";

    /**
     * {@inheritDoc}
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        if ("APPEND_EXPORT_OBJECT".equals(ce.getCommandName())) {

            ExportDefineContentsView defineView = (ExportDefineContentsView) ExportDefineContentsView
                    .get(sessionWrapper);
            // Selections come from the search view's results table, not from the define view whose
            // table is being filled.
            Collection selectedResults = getSelectedItems();
            ItimExtendedTableModel tableModel = defineView.getResultsView()
                    .getTableModel();

            Iterator it = selectedResults.iterator();

            try {

                while (it.hasNext()) {
                    Object parent = it.next();

                    String name = "";
                    String globalId = "";
                    String type = "";
                    String description = "";

                    // Lifecycle operations and rules are not directory objects, so each source
                    // type reads its name, id, type and description in its own way; operations
                    // take the id from their erglobalid attribute.
                    if (parent instanceof ITIMLifecycleOperation) {
                        ITIMLifecycleOperation lcOp = (ITIMLifecycleOperation) parent;
                        name = lcOp.getName();
                        globalId = lcOp.getAttributes().get("erglobalid")
                                .getString();
                        type = lcOp.getType();
                        description = lcOp.getDescription();

                    } else if (parent instanceof ITIMLifecycleRule) {
                        ITIMLifecycleRule lcRule = (ITIMLifecycleRule) parent;
                        name = lcRule.getName();
                        globalId = lcRule.getID();
                        type = lcRule.getType();
                        description = lcRule.getDescription();
                    } else {
                        // Anything that is neither a lifecycle operation nor a lifecycle rule is
                        // cast to DirectoryObject. A different type throws ClassCastException,
                        // which the catch below reports.
                        DirectoryObject dirObj = (DirectoryObject) parent;
                        name = dirObj.getName();
                        globalId = dirObj
                                .getAttributeValue("erglobalid");
                        type = getType(dirObj);
                        description = dirObj.getDescription();
                    }
                    // Root rows start checked and are labelled NO (not a dependency). The table is
                    // keyed by the source object, so selecting the same object twice adds only one
                    // row.
                    if (!tableModel.contains(parent)) {
                        Object[] rowData = { Boolean.TRUE, name,
                                getLabel(type), getLabel(NO), description };
                        tableModel.addRow(rowData, parent);
                    }
                    // Duplicates in the export list are checked against this ExportItem, not the
                    // table row, so an object already in the table still goes through dependency
                    // processing.
                    ExportItem item = new ExportItem(globalId, name, type,
                            description, null, false);
                    appendDependenciesToPartialExportList(parent, item,
                            tableModel);
                }
            } catch (Exception e) {
                // Any failure stops the loop and is shown as a message. Rows and items added for
                // earlier selections stay in place, and the code below still runs.
                super
                        .addMessageInfoForException(new ITIMUIException(e),
                                locale);
            }

            /* clear ExportFilterObjectView */
            ExportFilterObjectView filterView = (ExportFilterObjectView) ExportFilterObjectView
                    .get(sessionWrapper);
            filterView.clearPage();

            /* enable or disable continue button */
            AWPage page = (AWPage) sessionWrapper.getAttribute(defineView
                    .getPageName());
            WButton continueButton = (WButton) page
                    .findChildComponent("NAME_EXPORT_JAR");
            // The button is enabled or disabled from the table contents as a whole. For example,
            // an empty selection on a page with no rows keeps it disabled.
            if (tableModel.isEmpty())
                continueButton.setEnabled(false);
            else
                continueButton.setEnabled(true);

            super.setForward(ce, defineView.getUrl());
        } else if ("APPEND_EXPORT_OBJECT_CANCEL"
                .equals(ce.getCommandName())) {
            // Undoes the pushState done when the search page was opened.
            sessionWrapper.popState();
            super.setForward(ce, "/jsp/migration/export_details.jsp");
        }

    }

    /**
     * Maps internal type codes from getType or the dependency evaluator to resource keys. For
     * example, "systemrole" becomes "GROUP" and "lifecyclerule" becomes "LC_RULE1". Any other key,
     * such as YES or JUNIOR_ROLE, is looked up unchanged, and the match is case-sensitive.
     */
    private String getLabel(String key) {
        if (key.equals("serviceselectionpolicy"))
            key = "TARGET_TYPE_SERVICE_SELECTION_POLICY1";
        else if (key.equals("systemrole"))
            key = "GROUP";
        else if (key.equals("identitypolicy"))
            key = "ID_POLICY1";
        else if (key.equals("container"))
            key = "ORG_CONTAINER";
        else if (key.equals("role"))
            key = "ORG_ROLE";
        else if (key.equals("passwordpolicy"))
            key = "PASSWORD_POLICY1";
        else if (key.equals("provisioningpolicy"))
            key = "PROV_POLICY1";
        else if (key.equals("service"))
            key = "SERVICE";
        else if (key.equals("workflowdesign"))
            key = "WORKFLOW";
        else if (key.equals("lifecycleoperation"))
            key = "LC_OPERATION1";
        else if (key.equals("lifecyclerule"))
            key = "LC_RULE1";

        return NLSUtils.getText(locale, key);
    }

    public Collection getSelectedItems() {
        FilterResultsView resultsView = ExportFilterObjectView
                .get(sessionWrapper).getResultsView();
        return resultsView.getTableModel().getSelectedObjects();
    }

    /**
     * Adds the item to the define view's export list only if the list does not already contain it,
     * then asks ExportDependenciesEvaluator for its dependency graph. Directory objects are passed
     * directly; other objects are wrapped in a BasicDataObject first. When a graph comes back, the
     * evaluator merges it into the list, and every dependent item not yet in the table becomes an
     * unchecked row marked YES. If the graph is null, the root stays in the list but no dependent
     * rows are added.
     */
    public void appendDependenciesToPartialExportList(Object parent,
            ExportItem item, ItimExtendedTableModel tableModel)
            throws ITIMUIException {

        ExportDefineContentsView defineView = (ExportDefineContentsView) ExportDefineContentsView
                .get(sessionWrapper);
        List<ExportItem> exportItems = defineView.getExportItems();

        if (!exportItems.contains(item)) {
            /* add root element */
            exportItems.add(item);

            /*
             * get dependencies; the export item list is checked so that
             * items are not added twice
             */
            ExportDependenciesEvaluator evaluator = new ExportDependenciesEvaluator(
                    item);
            DataGraph graph = null;

            if (parent instanceof DirectoryObject) {
                DirectoryObject dirObj = (DirectoryObject) parent;
                graph = evaluator.getDependencies(dirObj, sessionWrapper
                        .getSession());
            } else {
                DataObject dataObj = new BasicDataObject(parent);
                graph = evaluator.getDependencies(dataObj, sessionWrapper
                        .getSession());
            }

            /* process dependencies */
            if (graph != null) {
                evaluator.addDependencies(graph, exportItems);
                defineView.setExportItems(exportItems);
                // The whole list is scanned, not only this root's dependencies, so dependents from
                // earlier roots that are not yet in the table are added too; tableModel.contains
                // keeps each one to a single row.
                for (ExportItem exportItem : exportItems) {
                    if (exportItem.isDepdendent()
                            && !tableModel.contains(exportItem)) {
                        // Role relation descriptions are rewritten into junior and senior role
                        // labels; every other type shows its description unchanged.
                        if (exportItem.getType().equals("roleRelations")) {
                            Object[] rowData = { Boolean.FALSE,
                                    exportItem.getName(),
                                    getLabel(exportItem.getType()), getLabel(YES),
                                    parseRoleRelation(exportItem.getDescription())};
                            tableModel.addRow(rowData, exportItem);
                        }
                        else {
                            Object[] rowData = { Boolean.FALSE,
                                    exportItem.getName(),
                                    getLabel(exportItem.getType()), getLabel(YES),
                                    exportItem.getDescription() };
                            tableModel.addRow(rowData, exportItem);
                        }

                    }
                }

                /* enable button */
                AWPage page = (AWPage) sessionWrapper
                        .getAttribute(defineView.getPageName());
                // The button is enabled only when a graph was returned; the caller then sets its
                // final state from whether the table is empty.
                WButton continueButton = (WButton) page
                        .findChildComponent("NAME_EXPORT_JAR");
                continueButton.setEnabled(true);
            }
        }
    }

    /**
     * Maps a directory object's profile category, case-insensitively, to the type code that
     * getLabel understands. For example, "provisioningPolicy" gives "provisioningpolicy".
     * AdoptionPolicy and HostSelectionPolicy both map to "serviceselectionpolicy". A category not
     * listed gives an empty string.
     */
    public static String getType(DirectoryObject parent) {
        String category = parent.getCategory(); // the profile category (getType means other things on its subclasses)
        String type = "";
        if (category.equalsIgnoreCase("AdoptionPolicy")) {
            type = "serviceselectionpolicy";
        } else if (category.equalsIgnoreCase("SystemRole")) {
            type = "systemrole";
        } else if (category.equalsIgnoreCase("IdentityPolicy")) {
            type = "identitypolicy";
        } else if (category.equalsIgnoreCase("OrganizationalContainer")) {
            type = "container";
        } else if (category.equalsIgnoreCase("Role")) {
            type = "role";
        } else if (category.equalsIgnoreCase("PasswordPolicy")) {
            type = "passwordpolicy";
        } else if (category.equalsIgnoreCase("ProvisioningPolicy")) {
            type = "provisioningpolicy";
        } else if (category.equalsIgnoreCase("Service")) {
            type = "service";
        } else if (category.equalsIgnoreCase("HostSelectionPolicy")) {
            type = "serviceselectionpolicy";
        } else if (category.equalsIgnoreCase("CustomProcess")) {
            type = "workflowdesign";
        }

        return type;
    }
    
    /**
     * Splits the description at its first "-". The parent part drops the one character before the
     * dash, which suits a " - " separator, while the child part keeps everything after the dash.
     * For example, "A - B" has its dash at index 2, so parent is "A" and child is " B". The dash
     * must be at index 1 or later, otherwise substring throws.
     */
    private String parseRoleRelation(String desc) {
        String parent = desc.substring(0, desc.indexOf("-")-1);
        String child = desc.substring(desc.indexOf("-")+1);
        
        return getLabel(JUNIOR_ROLE) + ": " + parent + "," + getLabel(SENIOR_ROLE) + ": " + child;
    }
}
