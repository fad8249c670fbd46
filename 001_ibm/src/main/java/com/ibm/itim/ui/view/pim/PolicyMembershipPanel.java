package com.ibm.itim.ui.view.pim;

/**
 * Provides methods for managing the policy membership panel.
 * 
 */
public interface PolicyMembershipPanel {

    /**
     * The label key for the policy membership panel.
     * 
     * @return Returns the key.
     */
    public String getMembershipPanelLabelKey();

    /**
     * The title text for the policy membership panel.
     * 
     * @return Returns the title text.
     */
    public String getMembershipPanelTitle();

    /**
     * The instruction text for the policy membership panel.
     * 
     * @return Returns the instruction text.
     */
    public String getMembershipPanelInstruction();

    /**
     * The identifier to reference the policy membership panel.
     * 
     * @return Returns the identifier.
     */
    public String getMembershipPanelId();

    /**
     * The identifier to reference the radio button group for the policy member
     * type selection.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyMemberTypeGroupId();

    /**
     * The label key for the policy member type radio button group.
     * 
     * @return Returns the label key.
     */
    public String getPolicyMemberTypeLabelKey();

    /**
     * The identifier to reference the model which provides the menu items for
     * the policy member type radio button group.
     * 
     * @return Returns the model identifier.
     */
    public String getPolicyMemberTypeModelId();

    /**
     * The index of the policy member type radio button selected from the radio
     * button group.
     * 
     * @return Returns the index of the selected radio button.
     */
    public int getPolicyMemberTypeSelectedIndex();

    /**
     * True, if the policy member type radio button group is read only.
     * 
     * @return Returns true, if radio button group is read only.
     */
    public boolean isPolicyMemberTypeReadOnly();

    /**
     * True, if the policy member type radio button group is visible.
     * 
     * @return Returns true, if radio button group is visible.
     */
    public boolean isPolicyMemberTypeVisible();

    /**
     * The command listener identifier for the policy member type radio button
     * group.
     * 
     * @return Returns the command listener identifier.
     */
    public String getPolicyMemberTypeCommandListenerId();

    /**
     * The identifier to reference the required field validator for the policy
     * member type radio button group.
     * 
     * @return Returns the identifier.
     */
    public String getPolicyMemberTypeValidatorId();

    /**
     * The identifier to reference the table containing the explicit members for
     * the policy.
     * 
     * @return Returns the table id.
     */
    public String getPolicyMemberTableId();

    /**
     * The identifier to reference the table model containing the explicit
     * members for the policy.
     * 
     * @return Returns the table model id.
     */
    public String getPolicyMemberTableModelId();

    /**
     * True, if the table containing the explicit members for the policy is read
     * only.
     * 
     * @return Returns true, if the table is read only.
     */
    public boolean isPolicyMemberReadOnly();

    /**
     * True, if the table containing the explicit members for the policy is
     * visible.
     * 
     * @return Returns true, if the table is visible.
     */
    public boolean isPolicyMemberVisible();

    /**
     * The identifier for the button to add new explicit members for the policy.
     * 
     * @return Returns identifier.
     */
    public String getPolicyMemberAddId();

    /**
     * The name text for the button to add new explicit members for the policy.
     * 
     * @return Returns the name text.
     */
    public String getPolicyMemberAddName();

    /**
     * The label key for the button to add new explicit members for the policy.
     * 
     * @return Returns the label key.
     */
    public String getPolicyMemberAddLabelKey();

    /**
     * True, if the button to add new explicit members for the policy is
     * enabled.
     * 
     * @return Returns true, if the button is enabled.
     */
    public boolean isPolicyMemberAddEnabled();

    /**
     * The command listener identifier for the button to add new explicit
     * members for the policy.
     * 
     * @return Returns the command listener identifier.
     */
    public String getPolicyMemberAddCommandListenerId();

    /**
     * The identifier for the button to remove explicit members from the policy.
     * 
     * @return Returns identifier.
     */
    public String getPolicyMemberRemoveId();

    /**
     * The name text for the button to remove explicit members from the policy.
     * 
     * @return Returns the name text.
     */
    public String getPolicyMemberRemoveName();

    /**
     * The label key for the button to remove explicit members from the policy.
     * 
     * @return Returns the label key.
     */
    public String getPolicyMemberRemoveLabelKey();

    /**
     * The command listener identifier for the button to remove explicit members
     * from the policy.
     * 
     * @return Returns the command listener identifier.
     */
    public String getPolicyMemberRemoveCommandListenerId();
}
