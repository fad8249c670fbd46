package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * Enables a target component while the list has a selection, and can copy a single selected value
 * into a sibling text entry.
 */
public class ListSelectionEnablerListener extends ITIMListener implements IExtendedListSelectionListener {

    private static final Logger LOGGER = Logger.getLogger(ListSelectionEnablerListener.class.getPackage().getName());

    private static final String copyright =
        "Northwind Labs Confidential - OCO Source Materials (C) COPYRIGHT Northwind Labs 2007 The source code for this program is not published or otherwise "
                + "divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private IExtendedListModel model;

    private String enableCompId;

    private String textFieldId;

    // component whose parents are used to locate the target components
    private WComponent comp;

    /**
     * Class constructor that takes three parameters.
     *
     * @param model the extended list model.
     * @param enableCompId the ID of the component to be enabled / disabled.
     * @param comp the component to get the parent from
     */
    public ListSelectionEnablerListener(IExtendedListModel model, String enableCompId, WComponent comp) {
        // Passes a null text field ID, so selection changes only enable or disable the target.
        this(model, enableCompId, null, comp);
    }

    /**
     * Class constructor that takes four parameters.
     *
     * @param model the extended list model.
     * @param enableCompId the ID of the component to be enabled / disabled.
     * @param textFieldId when not null, a text field is populated with the selected value.
     * @param comp the component to get the parent from
     */
    public ListSelectionEnablerListener(IExtendedListModel model, String enableCompId, String textFieldId,
            WComponent comp) {
        super();
        this.model = model;
        this.enableCompId = enableCompId;
        this.textFieldId = textFieldId;
        this.comp = comp;
    }

    /**
     * This method reacts to the changing selection.
     * 
     * @param event the ListSelectionEvent instance.
     */
    @Override
    public void valueChanged(ExtendedListSelectionEvent event) {
        performAction();
    }

    /**
     * Method reacts to a command event.
     * 
     * @param ce the CommandEvent instance.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // The superclass handling runs before the enable state is recalculated.
        performAction();
    }

    /**
     * Method uses the state of the list selection model to determine
     * when to enable or disable the target component.
     */
    protected void performAction() {
        // a selection exists when the minimum selection index is not negative
        int index = this.model.getMinSelectionIndex();
        int index1 = this.model.getMaxSelectionIndex();
        enableComponent(index >= 0);
        // set the text field with the value 
        if (this.textFieldId != null) {
            // textFieldId acts only as an on/off switch. The text entry filled is the first
            // WTextEntry under the component's parent, not one looked up by this ID.
            setTextField(index, index1);
        }
    }

    /**
     * Method searches the child components to find the first component
     * of the desired class.
     * 
     * @param container the parent component
     * @param clazz the desired component class
     */
    @SuppressWarnings("rawtypes")
    protected WComponent findFirstChildByClass(WContainer container, Class clazz) {

        // Returns the first match in the order PSUtils yields children, or null if none match.
        for (Object child : PSUtils.getAllChildComponents(container)) {
            if (clazz.isInstance(child)) {
                return (WComponent) child;
            }
        }

        return null;
    }

    /**
     * Method sets the text field with the selected value.
     * 
     * @param index the minimum selection index.
     * @param index1 the maximum selection index.
     */
    protected void setTextField(int index, int index1) {

        WContainer parent = this.comp.getParent();
        if (parent != null) {
            WTextEntry targetComp = (WTextEntry) findFirstChildByClass(parent, WTextEntry.class);
            if (targetComp != null) {
                // only one selection
                if (index != -1 && index == index1) {
                    String text = this.model.getElementAt(index).toString();
                    targetComp.setText(text);
                } else {
                    // reset the target component 
                    targetComp.setText("");
                }
            }

        }

    }

    /**
     * Method enables / disables the target component.
     * 
     * @param enabled whether the target component is enabled.
     */
    protected void enableComponent(boolean enabled) {
        // look up the target component under the grandparent of the component
        WContainer parent = this.comp.getParent();
        // The enable target is searched under the grandparent. If the parent or grandparent is
        // missing, or the ID is not found, nothing is changed.
        if (parent != null) {
            parent = parent.getParent();
            if (parent != null) {
                WComponent targetComp = parent.findChildComponent(this.enableCompId);
                if (targetComp != null) {
                    targetComp.setEnabled(enabled);
                }
            }
        }
    }
}
