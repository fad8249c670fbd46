/*
 * Handles the add and remove buttons of the report schema page's dual list by moving the selected
 * attribute options between the left box and the right box, which holds the mapped attributes. The
 * constructor keeps the schema view, which supplies the entity being edited, its schema manager
 * and the map from submitted option keys to attributes. On a button press the page's message box
 * is cleared, the dual list is looked up by id, and the option keys selected in the source box are
 * read from the request. An add is rejected as a whole when the column-limit check fails. A remove
 * skips the protected account owner attribute and any attribute in use, and reports them
 * afterwards. After the move, the view's key map is replaced with the dual list's current options
 * and the selections in both boxes are reset.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.ui.api.ReportSchemaAttribute;
import com.ibm.itim.ui.api.ReportSchemaEntity;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.reports.ReportSchemaView;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.DefaultMutableListModel;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.IMutableListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WSelectionBox;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;

public class ReportSchemaDualListListener extends ITIMListener {

    /** View for this controller **/
    private ReportSchemaView view;

    /**
     * Shared by every instance; a failed command is logged here at SEVERE with the exception's
     * message key.
     */
    private static Logger LOGGER = Logger.getLogger(ReportSchemaSubmitListener.class
            .getPackage().getName());

    /**
     * A mutator controller needs to be associated with a mutator View. The View
     * allows access to the mutator View data and operations.
     *
     * @param view
     *                The View for this controller
     */
    public ReportSchemaDualListListener(ReportSchemaView view) {
        // The view must already hold the entity list, the previous selection index and the key
        // map, because every button press reads them.
        this.view = view;
    }

    /**
     * Invoked when a command is performed. Moves the selected attributes
     * between the two lists of the dual list.
     *
     * @param ce
     *                The command event.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // Any ITIMUIException, including the warnings thrown on purpose for the column limit and
        // the owner attribute, is logged and turned into a page message instead of propagating.
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Only the dual list's add and remove buttons lead to a move; any other source only clears the
     * message box.
     */
    private void safeCommandPerformed(CommandEvent event)
            throws ITIMUIException {
        TriggerContext tc = event.getTriggerContext();
        Object source = event.getSource();

        WComponent eventSource = (WComponent) source;
        AWPage page = AWInputComponent.findAWPage(eventSource);

        WMessageBox msgBox = (WMessageBox) page
                .findComponentById("id_messagebox_report_schema");

        // removing the inline message
        if (msgBox != null) {
            // Clears warnings left by an earlier press so only the messages from this command are
            // shown.
            msgBox.removeAllMessages();
        }

        WDualList dualList = (WDualList) page.findComponentById("id_dual_list");
        WButton addButton_ = dualList.getAddButton();
        WButton removeButton_ = dualList.getRemoveButton();

        WSelectionBox leftSelectBox_ = dualList.getLeftSelectionBox();
        WSelectionBox rightSelectBox_ = dualList.getRightSelectionBox();

        String leftSelectBoxName_ = leftSelectBox_.getName();
        String rightSelectBoxName_ = rightSelectBox_.getName();

        boolean moveObjectOperationPerformed = false;
        int defaultIndex = 0;
        // Maps each submitted option key to the option object that is looked up and moved below.
        Hashtable options_ = dualList.getOptions_();

        IExtendedListModel userLeftModel_ = null;
        IExtendedListModel userRightModel_ = null;

        if (source.equals(addButton_) || source.equals(removeButton_)) {
            DefaultMutableListModel leftModel = (DefaultMutableListModel) leftSelectBox_
                    .getModel();
            DefaultMutableListModel rightModel = (DefaultMutableListModel) rightSelectBox_
                    .getModel();

            // Both selections are cleared first so that, afterwards, only the items that were just
            // moved (or the defaults) are selected.
            leftSelectBox_.clearSelection();
            rightSelectBox_.clearSelection();

            String[] values;
            // Add reads the keys selected in the left box and remove reads those in the right box;
            // with nothing selected the request has no values and nothing changes.
            values = (source.equals(addButton_)) ? tc
                    .getParameterValues(leftSelectBoxName_) : tc
                    .getParameterValues(rightSelectBoxName_);

            if (null != values) {
                DefaultMutableListModel fromModel = null;
                DefaultMutableListModel toModel = null;
                WSelectionBox fromBox = null;
                WSelectionBox toBox = null;
                IExtendedListModel fromUserModel = null;
                IExtendedListModel toUserModel = null;

                if (source.equals(addButton_)) {
                    fromModel = leftModel;
                    fromUserModel = userLeftModel_;
                    fromBox = leftSelectBox_;

                    toModel = rightModel;
                    toUserModel = userRightModel_;
                    toBox = rightSelectBox_;
                } else {
                    fromModel = rightModel;
                    fromUserModel = userRightModel_;
                    fromBox = rightSelectBox_;

                    toModel = leftModel;
                    toUserModel = userLeftModel_;
                    toBox = leftSelectBox_;
                }

                // The target size is taken before moving so the appended items can be selected
                // afterwards; for example, a target holding 3 items that receives 2 gets the
                // selection 3..4.
                int oldToSize = toModel.getSize();
                int lastIndex = -1;
                boolean ownerMappedFlag = false;

                // The entity whose attributes the dual list shows is the one at the view's
                // previously selected index in the entity list.
                ReportSchemaEntity selectedEntity = (ReportSchemaEntity) (this.view
                        .getEntitiesListModel().get(view.getPrevSelectedIndex()));
                String entityClass = selectedEntity.getEntityClassName();

                // This attribute is guarded against removal in the remove loop below.
                ReportSchemaAttribute ownerAttribute = this.view
                        .getReportSchemaManager().getAccountOwnerAttribute(
                                entityClass);

                Map dualListAttributesMap = view.getDualListAttributesMap();

                List attributesInUse = new ArrayList();

                // Check for max column limit on add to schema
                Object[] rtListObjects = dualList.getRightSelectionBoxObjects();
                // Snapshot of the attributes currently in the right box, i.e. those already
                // mapped.
                List mappedAttributeList = new ArrayList(rtListObjects.length);
                for (int j = 0; j < rtListObjects.length; j++) {
                    mappedAttributeList.add(rtListObjects[j]);
                }

                if (source.equals(addButton_)) {

                    // Builds the mapped list as it would be after the add and checks it before
                    // anything moves, so either all selected attributes are added or none; for
                    // example, 5 mapped plus 3 selected are checked as 8.
                    List toMapAttributeList = new ArrayList(
                            mappedAttributeList);
                    int singleValuedCount = 0;

                    for (int j = 0; j < values.length; j++) {
                        ReportSchemaAttribute toMapAttribute = (ReportSchemaAttribute) dualListAttributesMap
                                .get(values[j]);

                        toMapAttributeList.add(toMapAttribute);
                    }

                    if (this.view.getReportSchemaManager()
                            .isDB2MaxColumnsExceeded(toMapAttributeList)) {
                        // The exception carries message tokens; the second is the entity's display
                        // name.
                        Object[] tokens = new Object[2];
                        tokens[0] = "122";
                        tokens[1] = selectedEntity.getName();
                        throw new ITIMUIException(
                                "WARN_MAX_ATTR_DB2_EXCEEDED", tokens);
                    }
                }

                for (int i = 0; i < values.length; i++) {
                    // Remove only: attributes that must stay are skipped with continue and never
                    // reach the move step.
                    if (!source.equals(addButton_)) {
                        ReportSchemaAttribute toUnMapAttribute = (ReportSchemaAttribute) dualListAttributesMap
                                .get(values[i]);

                        // Checks whether the attribute is used in a report or ACI filter
                        boolean flag = this.view.getReportSchemaManager()
                                .isColumnBeingUsedInReportOrAciFilter(
                                        entityClass, toUnMapAttribute);

                        // The owner attribute of an account profile stays mapped when some other
                        // mapped attributes are not being removed, or when it is in use. For
                        // example, removing 2 of 4 mapped attributes keeps the owner, while
                        // removing all 4 unused ones removes it too. Only the first match sets the
                        // flag and is skipped.
                        if ((!ownerMappedFlag)
                                && (this.view.getReportSchemaManager()
                                        .isProfileOfTypeAcount(entityClass))
                                && ((values.length < mappedAttributeList.size()) || flag)
                                && ownerAttribute.equals(toUnMapAttribute)) {
                            ownerMappedFlag = true;
                            continue;

                        } else if (flag) {
                            // In-use attributes are gathered by name and reported in one message
                            // after the loop.
                            attributesInUse.add(toUnMapAttribute.getName());
                            continue;
                        }

                    }

                    // Moves the selected option to the other list
                    Object option = options_.get(values[i]);
                    // A key whose option is no longer in the source model gives -1 and is skipped,
                    // so stale keys move nothing.
                    int index = getIndexOfObject(fromModel, option);

                    if (0 <= index) {
                        if (lastIndex < index) {
                            lastIndex = index;
                        }

                        // Appends the option to the target model and removes it from the source.
                        moveObject(option, fromModel, toModel);
                        moveObject(option, fromUserModel, toUserModel);
                        moveObjectOperationPerformed = true;
                    }
                }

                // synchronizes the user & input models
                cloneModel(leftModel, userLeftModel_);
                cloneModel(rightModel, userRightModel_);
                // the options' values as the page shows the lists now
                view.setDualListAttributesMap(dualList.getOptions_());

                if (!attributesInUse.isEmpty()) {

                    showInlineMessage(attributesInUse);
                }

                // to avoid exceptions, makes sure
                // the selection is not out of bounds
                if (!fromModel.isEmpty()) {
                    // Selects the first item of the source box when it still has any.
                    fromBox.setSelectedIndex(defaultIndex);
                }

                if (moveObjectOperationPerformed) {
                    // Selects the items that were just appended to the target box.
                    toBox.getModel().setSelectionInterval(oldToSize,
                            (toModel.getSize() - 1), tc);
                    moveObjectOperationPerformed = false;
                } else if (!toModel.isEmpty()) {
                    // to avoid exceptions, makes sure
                    // the selection is not out of bounds
                    toBox.setSelectedIndex(defaultIndex);
                }

                // Thrown only after the moves and the map update, so the other removals still take
                // effect; the catch in commandPerformed shows the warning.
                if (ownerMappedFlag) {
                    // Reports that the owner attribute cannot be unmapped
                    throw new ITIMUIException("WARN_CANNOT_UNMAP_OWNER");
                }

            }
        }
    }

    /**
     * Scans from the end using equals and returns the highest matching index, or -1 when the model
     * is empty or has no match.
     */
    private int getIndexOfObject(DefaultMutableListModel model, Object object) {
        int index = (model.getSize() - 1);

        while (index >= 0) {
            if (model.getElementAt(index).equals(object)) {
                return index;
            }

            --index;
        }

        return -1;
    }

    /**
     * Empties the target from its last index downwards, then appends the source elements in order.
     * A target of neither handled type, including null, is left unchanged.
     */
    public void cloneModel(IExtendedListModel source, IExtendedListModel target) {
        if (target instanceof IMutableListModel) {
            IMutableListModel mutableTarget = ((IMutableListModel) target);

            for (int i = mutableTarget.getSize() - 1; (i >= 0); --i) {
                mutableTarget.removeElementAt(i);
            }

            int size = source.getSize();

            for (int i = 0; (i < size); ++i) {
                mutableTarget.addElement(source.getElementAt(i));
            }
        } else if (target instanceof DefaultExtendedListModel) {
            DefaultExtendedListModel extendedTarget = ((DefaultExtendedListModel) target);

            for (int i = extendedTarget.getSize() - 1; (i >= 0); --i) {
                extendedTarget.removeElementAt(i);
            }

            int size = source.getSize();

            for (int i = 0; (i < size); ++i) {
                extendedTarget.addElement(source.getElementAt(i));
            }
        }
    }

    /**
     * A null object or model makes this a no-op. Otherwise the object is appended to the target
     * first and then removed from the source.
     */
    private void moveObject(Object object, IExtendedListModel fromModel,
            IExtendedListModel toModel) {
        if (null == object || null == fromModel || null == toModel) {
            return;
        }

        if (toModel instanceof IMutableListModel) {
            ((IMutableListModel) toModel).addElement(object);
        } else if (toModel instanceof DefaultListModel) {
            ((DefaultListModel) toModel).addElement(object);
        }

        if (fromModel instanceof IMutableListModel) {
            ((IMutableListModel) fromModel).removeElement(object);
        } else if (fromModel instanceof DefaultListModel) {
            ((DefaultListModel) fromModel).removeElement(object);
        }
    }

    /**
     * Method called to dynamically add a message to the message box
     */
    private void showInlineMessage(List attributeList) {

        String messageKey = "";
        String[] messageArgs;
        // Up to 10 names are shown as an HTML bullet list; with more, only the count is shown, so
        // 12 names give the argument "12".
        if (attributeList.size() <= 10) {
            messageArgs = new String[1];
            messageArgs[0] = JspUtils.createBulletListHTML(attributeList);
            messageKey = "WARN_CANNOT_DELETE_ATTRIBUTE";
        } else {
            messageKey = "WARN_CANNOT_DELETE_ATTRIBUTE_NUMBER";
            messageArgs = new String[1];
            messageArgs[0] = String.valueOf(attributeList.size());

        }

        // Builds a message from the UIMessageResources bundle using the key's TMS id, and adds it
        // to the page's messages.
        MessageInfo message = new MessageInfo(locale, messageKey,
                UIMessageResources.class.getName(), getTmsId(messageKey),
                2, 0, messageArgs, false);
        addMessageInfo(message);
    }

}
