package com.ibm.itim.ui.listener.account;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ComplianceAttributeChangeOperation;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.builders.BaseBuilder;
import com.ibm.itim.ui.customizer.widgets.AuditTextWidget;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.MultiCustomWidget;
import com.ibm.itim.ui.customizer.widgets.WAccountComplianceMessage;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import java.awt.Rectangle;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the compliance messages shown on an account form, keyed by attribute name, and applies
 * accept or ignore choices back to the form widgets. State persists across repeated
 * processCompliance calls on the same instance.
 */
public class AccountComplianceHelper {
    /*
     * UI configuration parameter. Whether non-compliant values can be accepted or ignored
     * individually, giving separate Accept and Ignore actions.
     */
    private static boolean _complianceAcceptanceSelectable = false;

    /* Whether the compliance action has been loaded */
    private boolean _complianceActionLoaded;

    /**
     * Set once from the service's non-compliance action. It decides which of the two errors
     * processCompliance reports.
     */
    private boolean _correctionRequired;

    /**
     * Set when a flagged attribute is missing from the form or is read-only. It is never reset to
     * false afterwards.
     */
    private boolean _uncorrectableErrorsExist;

    /* Map between attribute name and the form widgets */
    private Map<String, CustomWidget> _widgetMap;

    /* Set containing all multi attribute widgets. */
    private Set<CustomWidget> _multiAttrWidgets = new HashSet<CustomWidget>();

    /* Map between attribute name and the form audit text widget. */
    private Map<String, AuditTextWidget> _textWidgetMap;

    /* Map between attribute name and permission */
    private Map<String, String> _permissionMap;

    /**
     * Names of attributes the user chose to ignore. Entries are never removed, so an ignored
     * attribute stays ignored for the life of this helper, whatever values it takes later.
     */
    private Set<String> _ignoredAttributeNameSet;

    /* Map between attribute name and the compliance message */
    private Map<String, WAccountComplianceMessage> _attributeMessageMap;

    private Locale _locale;

    static {
        // Read once when the class loads and shared by every instance.
        _complianceAcceptanceSelectable = AbstractITIMManagerFactory.getFactory().getUIProperties()
                .isComplianceAcceptanceSelectable();
    }

    public AccountComplianceHelper(Map<String, CustomWidget> widgetMap,
            Map<String, AuditTextWidget> textWidgetMap, Map<String, String> permissionMap, Locale locale) {
        this._widgetMap = widgetMap;
        this._textWidgetMap = textWidgetMap;
        this._permissionMap = permissionMap;
        this._locale = locale;
        _ignoredAttributeNameSet = new HashSet<String>();
        _attributeMessageMap = new HashMap<String, WAccountComplianceMessage>();
        _complianceActionLoaded = false;
        _correctionRequired = false;
        _uncorrectableErrorsExist = false;

        // Multi-attribute widgets are collected once here. A widget put into the map after
        // construction is not found by the multi-attribute search in the name lookups.
        for (CustomWidget widget : _widgetMap.values()) {
            if (widget instanceof MultiCustomWidget) {
                _multiAttrWidgets.add(widget);
            }
        }
    }

    /**
     * Process compliance information for the account. This method will 1)determine when to add or
     * remove compliance messages on the form, 2)set whether user needs to correct or can ignore
     * compliance errors, 3)return the compliance errors found.
     * 
     * @param account
     *            The account to be checked.
     * @param person
     *            The person the account belongs to.
     * @param service
     *            The service the account belongs to.
     * @param ownershipType
     *            The ownership type of the account.
     * @param formValuesMap
     *            A map containing the name/value pair of the account attributes.
     * @param formContainer
     *            The form container
     * @return A list of errors.
     * @throws ITIMUIException
     */
    public List<ITIMUIException> processCompliance(Account account, Person person, Service service,
            String ownershipType, Map<String, AttributeValue> formValuesMap, WContainer formContainer)
            throws ITIMUIException {

        // The action comes from the service passed on the first call; later calls with another
        // service keep that first result. An action of 1 or 2 makes correction required, and any
        // other value lets errors be ignored.
        if (!_complianceActionLoaded) { /* These do not change for account, so only load once */
            int complianceAction;
            complianceAction = service.getNonComplianceAction(true);
            _correctionRequired = complianceAction == 2
                    || complianceAction == 1;
            _complianceActionLoaded = true;
        }

        List<ITIMUIException> errorList = new LinkedList<ITIMUIException>();

        boolean complianceError = false;

        // Starts as every attribute that currently has a message. Names still flagged are taken
        // out below, and whatever remains has become compliant and loses its message.
        Set<String> messageAttributeSet = new HashSet<String>(_attributeMessageMap.keySet());

        /* check the account values against the policy */
        Map<String, List<ComplianceAttributeChangeOperation>/* value change operations */> complianceChangeMap = account
                .checkAccountCompliance(formValuesMap, person, service, ownershipType);

        for (Map.Entry<String, List<ComplianceAttributeChangeOperation>> entry : complianceChangeMap
                .entrySet()) {
            {
                String name = entry.getKey();
                List<ComplianceAttributeChangeOperation> changeList = entry.getValue();

                // if the original attribute is read only or is not among the attributes in the
                // form ( for example, it is a post-operation attribute )
                if (!formValuesMap.containsKey(name) || !isWriteable(name)) {
                    // Such an attribute cannot be fixed on this form, so no message is added for
                    // it. Its name is still taken out of messageAttributeSet below, so an existing
                    // message is kept.
                    _uncorrectableErrorsExist = true;
                } else {
                    AttributeValue originalValue = formValuesMap.get(name);

                    // An ignored attribute raises no error and gets no new message, even when
                    // policy still flags it.
                    if (!isIgnored(originalValue)) {
                        complianceError = true;

                        AttributeValue newValue = applyChangeOperations(originalValue, changeList);

                        addComplianceMessage(formContainer, originalValue, newValue);
                    }
                }
                // This runs for every flagged name, including read-only and ignored ones.
                messageAttributeSet.remove(name);
            }
        }

        // Example: messages exist for mail and title, and only mail is still flagged. The title
        // message is removed from both the map and the layout.
        for (String name : messageAttributeSet) {
            WAccountComplianceMessage message = _attributeMessageMap.remove(name);
            removeFromLayout(message);
        }

        // At most one error is returned, however many attributes are flagged. An empty compliance
        // map gives an empty list.
        if (complianceError) {
            if (_correctionRequired) {
                errorList.add(new ITIMUIException("ERROR_NONCOMPLIANT_VALUES_MUST_ACCEPT"));// non-compliant
                                                                                            // values
                                                                                            // must
                                                                                            // be
                                                                                            // accepted
            } else {
                errorList.add(new ITIMUIException("ERROR_NONCOMPLIANT_VALUES_CAN_IGNORE"));// non-compliant
                                                                                            // values
                                                                                            // can
                                                                                            // be
                                                                                            // accepted
                                                                                            // or
                                                                                            // ignored
            }
        }

        return errorList;
    }

    /*
     * If the attribute has been marked as ignored
     */
    private boolean isIgnored(AttributeValue attrVal) {
        // The lookup is by attribute name only, not by value.
        return _ignoredAttributeNameSet.contains(attrVal.getName());
    }

    /*
     * Apply changes onto the current value, and return the target value. All changes will be
     * accumulated into the new AttributeValue.
     */
    private AttributeValue applyChangeOperations(AttributeValue originalValue,
            List<ComplianceAttributeChangeOperation> changeList) {
        // if the current value is empty, remove '' before creating a copy of the current value
        if (originalValue.getValueString().length() == 0) {
            // This changes the caller's AttributeValue, which is the one held in formValuesMap.
            // Removing "" keeps an empty original from carrying an empty entry into the target
            // value.
            originalValue.removeValue(""); //$NON-NLS-1$
        }

        AttributeValue newValue = new AttributeValue(originalValue.getName(),
                originalValue.getValues());

        // Operations apply in list order. Example: original {a, b}, then add {c}, then delete {a},
        // gives {b, c}. A replace placed after the add would discard c.
        for (ComplianceAttributeChangeOperation operation : changeList) {
            switch (operation.getAction()) {
            case 1: // add
                newValue.addValues(operation.getNewValue().getValues());
                break;
            case 2: // replace
                newValue.setValues(operation.getNewValue().getValues());
                break;
            case 3: // delete
                newValue.removeValues(operation.getNewValue().getValues());
                break;
            // Unknown action codes are skipped without error.
            default:
                break;
            }
        }
        return newValue;
    }

    /**
     * Add a compliance message above the non-compliant attribute widget.
     * 
     * @param container
     *            The parent container of the non-compliant attribute wiget.
     * @param originalValue
     *            The original values of the attribute.
     * @param suggestedValue
     *            The suggested values returned by policy enforcement to make the values compliant.
     */
    private void addComplianceMessage(WContainer container, AttributeValue originalValue,
            AttributeValue suggestedValue) {
        // Search for the widget to add compliance message about.
        CustomWidget widget = getWidgetByName(originalValue.getName());
        String widgetLayoutId = BaseBuilder.getWidgetLayoutId(widget);
        WComponent component = container.findComponentById(widgetLayoutId);

        // We get the compliance message for the attribute from the map. If the map does not contain
        // a message for this attribute, then we create new compliance message for this attribute.
        WAccountComplianceMessage message = _attributeMessageMap.get(originalValue.getName());
        // A message is created and placed in the layout once per attribute. Later calls only
        // refresh its values, so one attribute never gets two messages.
        if (message == null) {
            /*
             * new compliance messages are initialized depending on whether accept/ignore selectable
             * is supported by the client
             */
            if (isComplianceAcceptanceSelectable()) {
                message = new WAccountComplianceMessage(this, _locale, true);
            } else {
                message = new WAccountComplianceMessage(this, _locale);
            }
            _attributeMessageMap.put(originalValue.getName(), message);

            // Insert the compliance message right above the component on the same grid cell,
            // instead of appending them. The grid cell of the component will be shifted down.
            addToLayoutAboveComponent(message, component);
        }

        // Set the original value and suggested value for the compliance message component.
        if (isComplianceAcceptanceSelectable()) {
            message.setValues(originalValue, suggestedValue, widget.isMultiValued());
        } else {
            message.setValues(originalValue, suggestedValue);
        }
    }

    /**
     * Get The form widget by a given attribute name, considering the case of multivalued.
     * 
     * @param name
     * @return
     */
    private CustomWidget getWidgetByName(String name) {
        // A direct name match wins. Otherwise the first multi-attribute widget that lists the name
        // is used, and null is returned when nothing matches.
        CustomWidget widget = _widgetMap.get(name);

        if (widget == null) {
            // Search the multi-attribute widgets for this attribute
            for (CustomWidget multiWidget : _multiAttrWidgets) {
                if (((MultiCustomWidget) multiWidget).getMultiAttributes().contains(name)) {
                    widget = multiWidget;
                    break;
                }
            }
        }

        return widget;
    }

    /*
     * Get the audit text widget by the given attribute name;
     */
    private AuditTextWidget getTextWidgetByName(String name) {
        AuditTextWidget widget = _textWidgetMap.get(name);
        if (widget == null) {
            // Search the multi-attribute widgets for this attribute
            for (CustomWidget multiWidget : _multiAttrWidgets) {
                if (((MultiCustomWidget) multiWidget).getMultiAttributes().contains(name)) {
                    String multiName = multiWidget.getName();
                    // Text widgets for multi-attribute widgets are keyed by the lowercased last
                    // segment of the widget name, so "form.Address" looks up "address". A name
                    // without a dot is lowercased whole.
                    multiName = multiName.substring(multiName.lastIndexOf('.') + 1).toLowerCase();
                    widget = _textWidgetMap.get(multiName);
                    break;
                }
            }
        }

        return widget;
    }

    /*
     * Set an error status on a component
     */
    private void setComponentErrored(WComponent component, boolean errored) {
        Set<AWInputComponent> inputComponentSet = getInputComponents(component);

        setComponentErrored(inputComponentSet, errored);
    }

    /*
     * Set an error status on a component
     */
    private void setComponentErrored(Set<AWInputComponent> inputComponentSet, boolean errored) {
        for (AWInputComponent inputComponent : inputComponentSet) {
            // Only the first custom widget in the inputComponentSet gets the status
            if (inputComponent instanceof CustomWidget) {
                inputComponent.setStatus(2, errored);
                break;
            }
        }
    }

    /*
     * Get all of the input components.
     */
    private Set<AWInputComponent> getInputComponents(WComponent component) {
        Set<AWInputComponent> inputComponentSet = null;
        // Checks the component itself, then its direct parent, then the input components inside
        // it. Returns null when none of these apply.
        if (component instanceof AWInputComponent) {
            inputComponentSet = new HashSet<AWInputComponent>();
            inputComponentSet.add((AWInputComponent) component);
        } else if (component.getParent() instanceof AWInputComponent) {
            inputComponentSet = new HashSet<AWInputComponent>();
            inputComponentSet.add((AWInputComponent) component.getParent());
        } else if (component instanceof WContainer) {
            inputComponentSet = PSUtils.getInputComponents((WContainer) component);
        }
        return inputComponentSet;
    }

    /**
     * Insert the component on the same grid cell, instead of appending them. All of the following
     * grid cells in the same column will be shifted down.
     * 
     * @param insertComponent
     *            The component to be inserted.
     * @param existingComponent
     *            The existing component on the layout.
     */
    private void addToLayoutAboveComponent(WComponent insertComponent, WComponent existingComponent) {
        WContainer parent = existingComponent.getParent();

        // Get to where the attribute widget is added on the grid layout
        while (!(parent instanceof WGridLayout)) {
            existingComponent = parent;
            parent = parent.getParent();
        }

        WGridLayout layout = (WGridLayout) parent;
        Rectangle existingBounds = ((GridLayoutCell) layout.getConstraints(existingComponent))
                .getBounds();

        // Create a spot for the new component
        layout.setRowCount(layout.getRowCount() + 1);

        int insertAt = existingBounds.y;

        // The message takes the widget's own row and column, and the widget is then moved down
        // with the rest.
        layout.add(insertComponent, new GridLayoutCell(insertAt, existingBounds.x, 2, 1));

        // Find everything that will be displaced downwards
        Rectangle insertBounds = ((GridLayoutCell) layout.getConstraints(insertComponent))
                .getBounds();
        int childCount = layout.getChildComponentCount();

        // Shift the following components in the same column down
        for (int i = 0; i < childCount; i++) {
            WComponent currentComponent = layout.getChildComponent(i);
            if (currentComponent == insertComponent) {
                continue;
            }

            Rectangle currentBounds = ((GridLayoutCell) layout.getConstraints(currentComponent))
                    .getBounds();

            // Uses >= so the existing widget, which shares the inserted row, moves down too.
            // Example: a widget at row 3 of column 0 puts the message at row 3, and rows 3 and
            // above in that column become 4 and above.
            if ((currentBounds.x == insertBounds.x) && (currentBounds.y >= insertBounds.y)) {
                currentBounds.y++;
            }
        }
    }

    /**
     * Finds the component in the grid layout and removes it and adjusting the rest of the
     * components
     * 
     * @param component
     *            The component to remove
     */
    private void removeFromLayout(WComponent component) {
        // The message's direct parent must be the grid layout, as addToLayoutAboveComponent leaves
        // it.
        WGridLayout layout = (WGridLayout) component.getParent();
        Rectangle bounds = ((GridLayoutCell) layout.getConstraints(component)).getBounds();
        layout.remove(component);
        layout.setRowCount(layout.getRowCount() - 1);

        // Shift the following components in the same column up
        int childCount = layout.getChildComponentCount();

        for (int i = 0; i < childCount; i++) {
            WComponent currentComponent = layout.getChildComponent(i);
            Rectangle currentBounds = ((GridLayoutCell) layout.getConstraints(currentComponent))
                    .getBounds();

            // Reverses the insertion. With the message taken out of row 3, entries in that column
            // at rows 4 and above move back to 3 and above. Uses > because the removed row is now
            // free.
            if ((currentBounds.x == bounds.x) && (currentBounds.y > bounds.y)) {
                currentBounds.y--;
            }
        }
    }

    /**
     * Ignore the values and also ignore values for all later instances of the same attribute 1. Put
     * a marker in list to mark attribute as ignored. 2. Remove compliance message. 3. Set the
     * widget status to NOT error.
     * 
     * @param message
     */
    public void ignoreValues(WAccountComplianceMessage message) {

        AttributeValue attributeValue = message.getOriginalValue();

        // Set this attribute as ignored to cover all potential rogue values for this attribute.
        _ignoredAttributeNameSet.add(attributeValue.getName());

        // Read before the message leaves the layout, and used afterwards to find the widget's
        // component.
        WContainer parent = message.getParent();

        // Remove the compliance message from the layout and list before resetting the widget's
        // error status.
        removeFromLayout(message);
        _attributeMessageMap.remove(attributeValue.getName());

        CustomWidget widget = getWidgetByName(attributeValue.getName());
        WComponent component = parent
                .findComponentById(BaseBuilder.getWidgetLayoutId(widget));
        setComponentErrored(component, false);
    }

    /**
     * Accept the suggested values for the attribute: remove the compliance message, set the
     * suggested values on the widget and replace the widget's component with a rebuilt one.
     * 
     * @param message
     */
    public void acceptValues(WAccountComplianceMessage message) {

        // The suggested value is used, not the original, because the widget ends up holding these
        // values.
        AttributeValue attributeValue = message.getSuggestedValue();
        WContainer parent = message.getParent();

        // Remove the compliance message from the layout and list before rebuilding the widget.
        removeFromLayout(message);
        _attributeMessageMap.remove(attributeValue.getName());

        String attrName = attributeValue.getName();

        CustomWidget widget = getWidgetByName(attributeValue.getName());

        // Built only to learn the component ID, so the component on screen can be found in the
        // parent. It is rebuilt once the values are set.
        WComponent newComponent = widget.getBuilder().build();
        WComponent oldComponent = parent.findComponentById(newComponent.getID());

        boolean isMultiAttred = widget instanceof MultiCustomWidget;

        // Reset the multValue and then build the component, to preserve the change of editable
        // multi-valued attribute.
        if (isMultiAttred) {
            Set<AWInputComponent> inputComps = getInputComponents(oldComponent);
            for (AWInputComponent comp : inputComps) {
                if (comp instanceof MultiCustomWidget) {
                    Object oldValue = ((MultiCustomWidget) comp).getMultiValue();
                    ((MultiCustomWidget) widget).setMultiValue(oldValue);
                }
            }
        }

        // Set value for widget(s)
        if (widget.isMultiValued()) {
            // set values to those from the message
            String[] values = new String[attributeValue.getValues().size()];
            int i = 0;
            for (Object value : attributeValue.getValues()) {
                // Binary values are decoded as UTF-8; every other value goes through toString.
                if (value instanceof byte[]) {
                    try {
                        values[i] = new String((byte[]) value, "UTF-8"); //$NON-NLS-1$
                    } catch (UnsupportedEncodingException e) {
                        // this should never happen since "UTF-8" is a built in encoding
                    }
                } else {
                    values[i] = value.toString();
                }
                i++;
            }

            if (isMultiAttred) {
                ((MultiCustomWidget) widget).setValues(attrName, values);
            } else {
                widget.setValues(values);
            }
        } else {
            // set the single value
            widget.setValue(attributeValue.getValueString());
        }

        // Rebuilt after the values are set so the new component shows them.
        newComponent = widget.getBuilder().build();

        /*
         * For a multi-attribute widget, clear the error status only when none of its attributes
         * still has a compliance message.
         */
        if (isMultiAttred) {
            Set<String> multiAttrs = new HashSet<String>(
                    ((MultiCustomWidget) widget).getMultiAttributes());
            // removeAll returns true when any name was removed, which means another attribute of
            // this widget is still flagged. The error status is left in place then.
            if (!multiAttrs.removeAll(_attributeMessageMap.keySet())) {
                setComponentErrored(newComponent, false);
            }
        } else {
            setComponentErrored(newComponent, false);
        }

        // replace the old component with the new component
        parent.replace(oldComponent, newComponent);
    }

    /**
     * Applies only the values the user selected in the message. Selected and original values must
     * be Strings for the casts below.
     */
    public void acceptSelectedValues(WAccountComplianceMessage message) {
        Collection selectedValues = message.getSelectedValues();
        Collection originalValues = message.getOriginalValue().getValues();
        Iterator itSelectedValue = selectedValues.iterator();
        AttributeValue attributeValue = message.getSuggestedValue();
        WContainer parent = message.getParent();

        // Remove the compliance message from the layout and list before rebuilding the widget.
        removeFromLayout(message);
        _attributeMessageMap.remove(attributeValue.getName());

        String attrName = attributeValue.getName();

        CustomWidget widget = getWidgetByName(attributeValue.getName());
        WComponent newComponent = widget.getBuilder().build();
        WComponent oldComponent = parent.findComponentById(newComponent.getID());
        boolean isMultiAttred = widget instanceof MultiCustomWidget;

        // Reset the multValue and then build the component, to preserve the change of editable
        // multi-valued attribute.
        if (isMultiAttred) {
            Set<AWInputComponent> inputComps = getInputComponents(oldComponent);
            for (AWInputComponent comp : inputComps) {
                if (comp instanceof MultiCustomWidget) {
                    Object oldValue = ((MultiCustomWidget) comp).getMultiValue();
                    ((MultiCustomWidget) widget).setMultiValue(oldValue);
                }
            }
        }

        // Remove the selected value from the original value or set the new value suggested
        if (widget.isMultiValued()) {
            // A selected value that is in the suggestion is added, and one that is not is removed.
            // Example: original {a, b}, suggested {a, c}, selected {b, c} gives {a, c}.
            while (itSelectedValue.hasNext()) {
                String value = (String) itSelectedValue.next();
                if (attributeValue.getValues().contains(value)) {
                    originalValues.add(value);
                } else {
                    // Remove the value if it's accepted in the message but not needed any longer
                    originalValues.remove(value);
                }
            }
            int i = 0;
            String[] values = new String[originalValues.size()];
            for (Iterator itOriginalValue = originalValues.iterator(); itOriginalValue.hasNext();) {
                values[i] = (String) itOriginalValue.next();
                i++;
            }

            if (isMultiAttred) {
                ((MultiCustomWidget) widget).setValues(attrName, values);
            } else {
                widget.setValues(values);
            }
        } else {
            // Set the single value
            if (!attributeValue.getValues().isEmpty()) {
                // Set value to the first suggested value that is not among the original values.
                for (Iterator itSuggestedValue = attributeValue.getValues().iterator(); itSuggestedValue
                        .hasNext();) {
                    // Picks the first suggested value not already among the originals. If every
                    // suggested value is already an original, the widget keeps its current value.
                    String val = itSuggestedValue.next().toString();
                    if (!originalValues.contains(val)) {
                        widget.setValue(val);
                        break;
                    }
                }
            } else {
                // Set value to empty
                widget.setValue(attributeValue.getValueString());
            }
        }

        newComponent = widget.getBuilder().build();

        /*
         * For a multi-attribute widget, clear the error status only when none of its attributes
         * still has a compliance message.
         */
        if (isMultiAttred) {
            Set<String> multiAttrs = new HashSet<String>(
                    ((MultiCustomWidget) widget).getMultiAttributes());
            if (!multiAttrs.removeAll(_attributeMessageMap.keySet())) {
                setComponentErrored(newComponent, false);
            }
        } else {
            setComponentErrored(newComponent, false);
        }

        // replace the old component with the new component
        parent.replace(oldComponent, newComponent);
    }

    /**
     * Set an error status on the widget components of all attributes that still have a compliance
     * message.
     */
    public void errorAllNonCompliantComponents() {
        // Only attributes still in the map are marked, because accepted and ignored attributes
        // were removed from it earlier.
        for (Map.Entry<String, WAccountComplianceMessage> entry : _attributeMessageMap.entrySet()) {
            WAccountComplianceMessage message = entry.getValue();
            WContainer container = message.getParent();
            CustomWidget widget = getWidgetByName(entry.getKey());
            WComponent component = container.findChildComponent(BaseBuilder
                    .getWidgetLayoutId(widget));

            setComponentErrored(component, true);
        }
    }

    /**
     * Return whether an attribute is writable or not.
     * 
     * @param attributeName
     * @return Whether an attribute is read-write.
     */
    public boolean isWriteable(String attributeName) {
        // Only the permission "r" counts as read-only. Any other value, or no entry for the name,
        // counts as writable.
        return !"r".equals(_permissionMap.get(attributeName)); //$NON-NLS-1$
    }

    /**
     * Get the label for a specific attribute.
     * 
     * @param attributeName
     * @return Label of the attribute.
     */
    public String getWidgetLabel(String attributeName) {
        CustomWidget widget = getWidgetByName(attributeName);
        if (widget instanceof MultiCustomWidget) {
            // Multi-attribute widgets hold a label for each attribute, so the name selects one of
            // them.
            return ((MultiCustomWidget) widget).getLabel(attributeName);
        } else {
            return widget.getLabel();
        }
    }

    /**
     * Get the text value of a specific attribute.
     * 
     * @param attrVal
     * @return The text value.
     */
    public String getValuesText(AttributeValue attrVal) {
        AuditTextWidget textWidget = getTextWidgetByName(attrVal.getName());

        return textWidget.getBuilder().build(new LinkedList<Object>(attrVal.getValues()));
    }

    /**
     * Get the raw value display table map for a specific attribute.
     * 
     * @param attrVal
     * @return The text value
     */
    public HashMap<String, String> getTableValues(AttributeValue attrVal) {
        AuditTextWidget textWidget = getTextWidgetByName(attrVal.getName());

        return textWidget.getBuilder().buildRaw(new LinkedList<Object>(attrVal.getValues()));
    }

    /**
     * Return true if there are one or more compliance messages on this page
     * 
     * @param container
     * @return
     */
    public boolean containsComplianceMessages(WContainer container) {
        boolean contains = false;
        for (WAccountComplianceMessage msg : _attributeMessageMap.values()) {
            // Only messages found inside the given container count; messages outside it are
            // ignored.
            if (container.findComponentById(msg.getID()) != null) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     * Return whether there are unresolvable compliance errors. True if there are, false if there
     * aren't.
     * 
     * @return
     */
    public boolean containsUncorrectableErrors() {
        return _uncorrectableErrorsExist;
    }

    /**
     * Return whether compliance errors need to be resolved. True if they do, false if they don't
     * 
     * @return
     */
    public boolean isCorrectionRequired() {
        return _correctionRequired;
    }

    /**
     * This method returns whether or not compliance error acceptance is selectable meaning separate
     * Accept and Ignore actions are given.
     * 
     * @return Boolean.
     */
    public boolean isComplianceAcceptanceSelectable() {
        // The same static value for every instance.
        return _complianceAcceptanceSelectable;
    }
}
