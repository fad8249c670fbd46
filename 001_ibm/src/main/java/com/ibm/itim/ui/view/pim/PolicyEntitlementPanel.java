package com.ibm.itim.ui.view.pim;

/**
 * Provides methods for managing the policy entitlements panel.
 * 
 */
public interface PolicyEntitlementPanel {

    /**
     * The label key for the policy entitlements panel.
     * 
     * @return Returns the key.
     */
    public String getEntitlementPanelLabelKey();

    /**
     * The title text for the policy entitlements panel.
     * 
     * @return Returns the title text.
     */
    public String getEntitlementPanelTitle();

    /**
     * The instruction text for the policy entitlements panel.
     * 
     * @return Returns the instruction text.
     */
    public String getEntitlementPanelInstruction();

    /**
     * The identifier to reference the policy entitlements panel.
     * 
     * @return Returns the identifier.
     */
    public String getEntitlementPanelId();

    /**
     * The identifier to reference the table containing the entitlements for
     * the policy.
     * 
     * @return Returns the table id.
     */
    public String getPolicyEntitlementTableId();

    /**
     * The identifier to reference the table model containing the entitlements
     * for the policy.
     * 
     * @return Returns the table model id.
     */
    public String getPolicyEntitlementTableModelId();

    /**
     * True, if the table containing the entitlements for the policy is read
     * only.
     * 
     * @return Returns true, if the table is read only.
     */
    public boolean isPolicyEntitlementReadOnly();

    /**
     * True, if the table containing the entitlements for the policy is
     * visible.
     * 
     * @return Returns true, if the table is visible.
     */
    public boolean isPolicyEntitlementVisible();

    /**
     * The identifier for the button to add new entitlements for the policy.
     * 
     * @return Returns identifier.
     */
    public String getPolicyEntitlementAddId();

    /**
     * The name text for the button to add new entitlements for the policy.
     * 
     * @return Returns the name text.
     */
    public String getPolicyEntitlementAddName();

    /**
     * The label key for the button to add new entitlements for the policy.
     * 
     * @return Returns the label key.
     */
    public String getPolicyEntitlementAddLabelKey();

    /**
     * True, if the button to add new entitlements for the policy is enabled.
     * 
     * @return Returns true, if the button is enabled.
     */
    public boolean isPolicyEntitlementAddEnabled();

    /**
     * The command listener identifier for the button to add new entitlements
     * for the policy.
     * 
     * @return Returns the command listener identifier.
     */
    public String getPolicyEntitlementAddCommandListenerId();

    /**
     * The identifier for the button to remove entitlements from the policy.
     * 
     * @return Returns identifier.
     */
    public String getPolicyEntitlementRemoveId();

    /**
     * The name text for the button to remove entitlements from the policy.
     * 
     * @return Returns the name text.
     */
    public String getPolicyEntitlementRemoveName();

    /**
     * The label key for the button to remove entitlements from the policy.
     * 
     * @return Returns the label key.
     */
    public String getPolicyEntitlementRemoveLabelKey();

    /**
     * The command listener identifier for the button to remove entitlements
     * from the policy.
     * 
     * @return Returns the command listener identifier.
     */
    public String getPolicyEntitlementRemoveCommandListenerId();
}
