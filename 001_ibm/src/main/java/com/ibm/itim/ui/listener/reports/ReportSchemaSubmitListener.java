package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.ui.api.ReportSchemaEntity;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.reports.ReportSchemaView;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles OK, Apply and a change of the selected entity on the report schema page.
 */
public class ReportSchemaSubmitListener extends ITIMListener {

    /** View for this controller **/
    private ReportSchemaView view;

    private static Logger LOGGER = Logger.getLogger(ReportSchemaSubmitListener.class
            .getPackage().getName());

    /**
     * A mutator controller needs to be associated with a mutator View. The View
     * allows access to the mutator View data and operations.
     *
     * @param view
     *                The View for this controller
     */
    public ReportSchemaSubmitListener(ReportSchemaView view) {
        this.view = view;
    }

    /**
     * Invoked when a command is performed. Dispatches to OK, Apply or the
     * entity selection change.
     *
     * @param ce
     *                The command event.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        try {
            safeCommandPerformed(ce);

        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e.getMessageVariables());
            addMessageInfoForException(e, locale);
        }
    }

    private void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        String commandName = ce.getCommandName();

        // Any other command is treated as an entity combo box change; updateDualList casts the
        // source to WComboBox.
        if ("OK".equals(commandName)) {
            submitOk(ce);

        } else if ("Apply".equals(commandName)) {

            submitApply(ce);

        } else {
            updateDualList(ce);
        }

    }

    /**
     * Invoked when entity types schema is modified. Sorts the indexes of the
     * possibly modified entities and collects those entities that differ from
     * the original ones.
     *
     * @return the modified entities
     * @throws ITIMUIException
     */
    private List getModifiedEntitiesList() throws ITIMUIException {

        // Indexes are sorted so modified entities come out in list order. An entity is kept only
        // when no equal one exists among the originals.
        List indexList = new ArrayList(view.getPossibleModifiedEntitiesIndex());

        List modifiedEntities = new ArrayList();
        Collections.sort(indexList);

        Collection originalList = this.view.getReportSchemaManager()
                .getOriginalEntities();

        int index = 0;

        for (Iterator iter = indexList.iterator(); iter.hasNext();) {
            index = (Integer) iter.next();

            ReportSchemaEntity selectedEntity = (ReportSchemaEntity) (view
                    .getEntitiesListModel().get(index));

            if (!originalList.contains(selectedEntity)) {
                modifiedEntities.add(selectedEntity);
            }
        }

        return modifiedEntities;
    }

    /**
     * saves the changes done on entities
     *
     * @param ce
     * @return names of the saved entities
     * @throws ITIMUIException
     */
    private List saveModifiedEntities(CommandEvent ce) throws ITIMUIException {

        WComponent eventSource = (WComponent) ce.getSource();
        AWPage page = AWInputComponent.findAWPage(eventSource);

        WDualList dualList = (WDualList) page.findComponentById("id_dual_list");

        // Updates the entity attributes models
        view.updateEntityListChanges(dualList.getLeftSelectionBoxObjects(),
                dualList.getRightSelectionBoxObjects());

        List modifiedEntities = getModifiedEntitiesList();
        List savedEntites = new ArrayList(modifiedEntities.size());
        // When nothing changed, this throws instead of returning, so callers only ever receive a
        // non-empty list.
        if (modifiedEntities.size() > 0) {
            view.getReportSchemaManager().save(getModifiedEntitiesList());

            for (Iterator iter = modifiedEntities.iterator(); iter.hasNext();) {
                savedEntites.add(((ReportSchemaEntity) iter.next()).getName());

            }

        } else {
            // Nothing has changed, prompt the user message
            throw new ITIMUIException("REPLICATION_SCHEMA_NO_CHANGE");
        }
        return savedEntites;
    }

    /**
     * Sets the values needed in the view page
     */
    private String showSuccesspage(List successList) {
        // Update the view state
        SuccessView successView = new SuccessView(this.sessionWrapper, locale,
                "REPORTS",
                "DESIGN_REPORT_SCHEMA");
        successView.setMessageProducer(this);
        successView.setListAsMessageArg(successList,
                "MODIFY_REPORT_SCHEMA", "MODIFY_REPORT_SCHEMA_NUMBER");
        LinkedHashMap otherTaskMap = new LinkedHashMap();
        otherTaskMap.put("REPORTS-PROPERTIES",
                "REPORTS_SYNCHRONIZATION");
        otherTaskMap.put("REPORTS-DESIGN",
                "REPORTS_DESIGN");
        successView.addOtherTasks(otherTaskMap);
        successView.clearPage();
        successView.set();

        return "/jsp/common/success.jsp";
    }

    /**
     * Deals with submit for Entity Schema
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void submitOk(CommandEvent ce) throws ITIMUIException {

        List successList = saveModifiedEntities(ce);

        if (0 < successList.size()) {

            super.setForward(ce, showSuccesspage(successList));

        }

    }

    /**
     * Method called to dynamically add a message to the message box
     */
    private void showInlineMessage(List successList) {

        String messageKey = "";
        String[] messageArgs;
        // Same threshold as the dual list warning: up to 10 names are listed, more are shown as a
        // count.
        if (successList.size() <= 10) {
            messageArgs = new String[1];
            messageArgs[0] = JspUtils.createBulletListHTML(successList);
            messageKey = "MODIFY_REPORT_SCHEMA";
        } else {
            messageKey = "MODIFY_REPORT_SCHEMA_NUMBER";
            messageArgs = new String[1];
            messageArgs[0] = String.valueOf(successList.size());

        }

        CustomMessageInfo customMessageInfo = new CustomMessageInfo(locale,
                messageKey, UISuccessResources.class.getName(), null,
                3, 0, messageArgs, false);
        // This id ties the message to the page's message box, which both listeners empty before
        // each action.
        customMessageInfo.setId("id_messagebox_report_schema");
        addMessageInfo(customMessageInfo);

    }

    /**
     * Deals with apply for Entity Schema
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void submitApply(CommandEvent ce) throws ITIMUIException {

        WComponent eventSource = (WComponent) ce.getSource();
        AWPage page = AWInputComponent.findAWPage(eventSource);

        WMessageBox msgBox = (WMessageBox) page
                .findComponentById("id_messagebox_report_schema");

        // removing the inline message
        int defaultIndex = 0;
        if (msgBox != null) {
            msgBox.removeAllMessages();
        }

        List successList = saveModifiedEntities(ce);

        if (0 < successList.size()) {
            showInlineMessage(successList);
            // Reloads the shown entity's attribute models after saving, so the dual list reflects
            // the stored state.
            view.updateAttributeListModels(view.getPrevSelectedIndex());

            WDualList dualList = (WDualList) page
                    .findComponentById("id_dual_list");

            // Rebuilds the option key to attribute map
            Map mapAttributesMap = new HashMap();
            // Keys follow current box order, for example "r0".."r2" for three mapped attributes.
            // The dual list listener resolves submitted values through this map, so it is rebuilt
            // whenever box contents change.
            Object[] rtBox = dualList.getRightSelectionBoxObjects();

            for (int i = 0; i < rtBox.length; i++) {
                mapAttributesMap.put("r" + i, rtBox[i]);
            }

            Object[] ltBox = dualList.getLeftSelectionBoxObjects();

            for (int i = 0; i < ltBox.length; i++) {
                mapAttributesMap.put("l" + i, ltBox[i]);
            }

            view.updateEntityListChanges(ltBox, rtBox);

            view.setDualListAttributesMap(mapAttributesMap);
            dualList.getLeftSelectionBox().setSelectedIndex(defaultIndex);
            dualList.getRightSelectionBox().setSelectedIndex(defaultIndex);
            dualList.setDirty(true);

        }
    }

    /**
     * The boxes' contents are handed to the view before the models are reloaded for the newly
     * selected index, so the edits to the entity shown until now are captured first.
     */
    private void updateDualList(CommandEvent ce) throws ITIMUIException {
        WComponent eventSource = (WComponent) ce.getSource();
        AWPage page = AWInputComponent.findAWPage(eventSource);

        WDualList dualList = (WDualList) page.findComponentById("id_dual_list");
        int selectedIndex = ((WComboBox) ce.getSource()).getSelectedIndex();

        // Updates the entity attributes models
        view.updateEntityListChanges(dualList.getLeftSelectionBoxObjects(),
                dualList.getRightSelectionBoxObjects());

        view.updateAttributeListModels(selectedIndex);

        // Rebuilds the option key to attribute map
        Map attributesMap = new HashMap();
        Object[] rtBox = dualList.getRightSelectionBoxObjects();

        for (int i = 0; i < rtBox.length; i++) {
            attributesMap.put("r" + i, rtBox[i]);
        }

        Object[] ltBox = dualList.getLeftSelectionBoxObjects();

        for (int i = 0; i < ltBox.length; i++) {
            attributesMap.put("l" + i, ltBox[i]);
        }

        view.setDualListAttributesMap(attributesMap);

        dualList.setDirty(true);

    }
}
