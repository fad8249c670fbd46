package com.ibm.itim.ui.view.pim;

/**
 * Provides methods for managing the policy general panel.
 * 
 */
public interface PolicyGeneralPanel {

    /**
     * The label key for the policy general panel.
     * 
     * @return Returns the key.
     */
    public String getGeneralPanelLabelKey();

    /**
     * The title text for the policy general panel.
     * 
     * @return Returns the title text.
     */
    public String getGeneralPanelTitle();

    /**
     * The instruction text for the policy general panel.
     * 
     * @return Returns the instruction text.
     */
    public String getGeneralPanelInstruction();

    /**
     * The identifier to reference the policy general panel.
     * 
     * @return Returns the identifier.
     */
    public String getGeneralPanelId();

    /**
     * The identifier to reference the policy name field.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyNameId();

    /**
     * The label key for the policy name field.
     * 
     * @return Returns the label key.
     */
    public String getPolicyNameLabelKey();

    /**
     * The text in the policy name field.
     * 
     * @return Returns the text.
     */
    public String getPolicyNameText();

    /**
     * True, if the policy name field is read only.
     * 
     * @return Returns true, if the field is read only.
     */
    public boolean isPolicyNameReadOnly();

    /**
     * True, if the policy name field is visible.
     * 
     * @return Returns true, if the field is visible.
     */
    public boolean isPolicyNameVisible();

    /**
     * The identifier to reference the required field validator for the name
     * field.
     * 
     * @return Returns the identifier.
     */
    public String getRequiredValidatorId();

    /**
     * The identifier to reference the policy scope drop down menu.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyScopeId();

    /**
     * The label key for the policy scope menu.
     * 
     * @return Returns the label key.
     */
    public String getPolicyScopeLabelKey();

    /**
     * The identifier to reference the model which provides the menu items for
     * the policy scope drop down menu.
     * 
     * @return Returns the model identifier.
     */
    public String getPolicyScopeModelId();

    /**
     * The index of the policy scope menu item selected in the drop down menu.
     * 
     * @return Returns the index of the selected item.
     */
    public int getPolicyScopeSelectedIndex();

    /**
     * True, if the policy scope drop down menu is read only.
     * 
     * @return Returns true, if the menu is read only.
     */
    public boolean isPolicyScopeReadOnly();

    /**
     * True, if the policy scope drop down menu is visible.
     * 
     * @return Returns true, if the menu is visible.
     */
    public boolean isPolicyScopeVisible();

    /**
     * The identifier to reference the policy description field.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyDescriptionId();

    /**
     * The label key for the policy description field.
     * 
     * @return Returns the label key.
     */
    public String getPolicyDescriptionLabelKey();

    /**
     * The text in the policy description field.
     * 
     * @return Returns the text.
     */
    public String getPolicyDescriptionText();

    /**
     * True, if the policy description field is read only.
     * 
     * @return Returns true, if the field is read only.
     */
    public boolean isPolicyDescriptionReadOnly();

    /**
     * True, if the policy description field is visible.
     * 
     * @return Returns true, if the field is visible.
     */
    public boolean isPolicyDescriptionVisible();

    /**
     * The identifier to reference the policy status drop down menu.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyStatusId();

    /**
     * The label key for the policy status menu.
     * 
     * @return Returns the label key.
     */
    public String getPolicyStatusLabelKey();

    /**
     * The identifier to reference the model which provides the menu items for
     * the policy status drop down menu.
     * 
     * @return Returns the model identifier.
     */
    public String getPolicyStatusModelId();

    /**
     * The index of the policy status menu item selected in the drop down menu.
     * 
     * @return Returns the index of the selected item.
     */
    public int getPolicyStatusSelectedIndex();

    /**
     * True, if the policy status drop down menu is read only.
     * 
     * @return Returns true, if the menu is read only.
     */
    public boolean isPolicyStatusReadOnly();

    /**
     * True, if the policy status drop down menu is visible.
     * 
     * @return Returns true, if the menu is visible.
     */
    public boolean isPolicyStatusVisible();

    /**
     * The identifier to reference the policy container field.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyContainerId();

    /**
     * The label key for the policy container field.
     * 
     * @return Returns the label key.
     */
    public String getPolicyContainerLabelKey();

    /**
     * The text in the policy container field.
     * 
     * @return Returns the text.
     */
    public String getPolicyContainerText();

    /**
     * The identifier to reference the required field validator for the policy
     * container field.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyContainerValidatorId();

    /**
     * The identifier for the button to search for a container for the policy.
     * 
     * @return Returns identifier.
     */
    public String getPolicyContainerSearchId();

    /**
     * The label key for the button to search for a container for the policy.
     * 
     * @return Returns the label key.
     */
    public String getPolicyContainerSearchLabelKey();

    /**
     * True, if the button to search for a container for the policy is enabled.
     * 
     * @return Returns true, if the button is enabled.
     */
    public boolean isPolicyContainerSearchEnabled();

    /**
     * The command listener identifier for the button to search for a container
     * for the policy.
     * 
     * @return Returns the command listener identifier.
     */
    public String getPolicyContainerSearchCommandListenerId();

}
