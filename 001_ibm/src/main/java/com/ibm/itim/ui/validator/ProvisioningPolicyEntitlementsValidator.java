/*
 * Checks the entitlement part of a provisioning policy form and supplies the message for whichever
 * check failed last. isValid picks one of three checks from the triggering component: the
 * target-type combo box, any other combo box, or any other component, such as the entitlement list
 * or its button. Each failing check writes messageKey and inserts, and getMessageInfo later reads
 * them, so getMessageInfo must follow the isValid call that failed. A passing check leaves both
 * fields as they were. The scope check reads the policy and page from a view stored in the
 * session, and compares each service entitlement's service with the services the policy can reach.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyEntitlement;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**********************************************************
 * ProvisioningPolicyEntitlementsValidator.java
 **********************************************************/

public class ProvisioningPolicyEntitlementsValidator extends ITIMValidator {

    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ProvisioningPolicyEntitlementsValidator.class.getPackage().getName());

    /**
     * Message key that getMessageInfo reports. It starts as the empty-entitlements key and keeps
     * its value until a later failing check replaces it.
     */
    private String messageKey = "ERROR_POLICY_ENTITLEMENTS_EMPTY";

    /**
     * Substitution values for the message, null when the key takes none. Each failing check sets
     * this together with messageKey.
     */
    private String[] inserts = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.validator.ITIMValidator#getMessageInfo(com.ibm.psw.wcl.core.TriggerContext,
     * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
	// Returns a list with one message, tied to the validator's message box by its ID and built
	// from the key and inserts left by the last failed check.
	List messageInfos = new ArrayList();

	CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), messageKey, UIMessageResources.class.getName(), super.getTmsId(messageKey), 1, 0, inserts,
		false);
	WMessageBox messageBox = getMessageBox(comp);
	messageInfo.setId(messageBox.getID());

	messageInfos.add(messageInfo);

	return messageInfos;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.validator.ITIMValidator#isValid(com.ibm.psw.wcl.core.TriggerContext,
     * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {

	    logger.log(Level.FINEST, ">> ProvisioningPolicyEntitlementsValidator.isValid(): Comp.ID:" + component.getID());
	
	    boolean isValid = true;

	    // Get top level container
	    WContainer container = AContext.findTopLevelContainer(component);

	    // Target Type Combo box
	    if (component instanceof WComboBox) {
	        String id = ((WComboBox) component).getID();
	        // Only the combo box with exactly this ID gets the target-type rule. Every other combo
	        // box is treated as the specific-service selector.
	        if ("id_policy_provisioning_policy_entitlement_details_combobox_target_type".equals(id)) {        
	            isValid = validateEntitlementTypeAgainstTargetType(component, container);
	        } else {
	            isValid = validateEntitlementTargetServiceInstanceExist(component, container);
	        }
	    }
	    // List box and Add button
	    else {
	        isValid = validateEntitlementExist(component, container);
	    }
	    
	    logger.log(Level.FINEST, "<< ProvisioningPolicyEntitlementsValidator:" + isValid);
	    
	    return isValid;
    }

    /**
     * Fails when the enabled, visible service combo box has a selected entry whose value is the
     * String NO_SPECIFIC_SERVICE_FOUND. The message then names the service type currently chosen
     * in the service-type combo box. A hidden or disabled box passes.
     */
    private boolean validateEntitlementTargetServiceInstanceExist(
	    WComponent component, WContainer container) {
	logger.log(Level.FINEST, ">> ProvisioningPolicyEntitlementsValidator.validateEntitlementTargetServiceInstanceExist(): Comp.ID:" + component.getID());
	
	boolean isValid = true;
	
	WComboBox servicesBox = (WComboBox)component;
	if (servicesBox.isEnabled() && servicesBox.isVisible()) {
	    int index = servicesBox.getModel().getMinSelectionIndex();
	    // Reads the entry at the lowest selected index, which must be a DisplayableValue for the
	    // cast to succeed.
	    DisplayableValue dv = (DisplayableValue)servicesBox.getModel().getElementAt(index);
	    Object obj = dv.getValue();
	    if (obj instanceof String && ((String)obj).equals("NO_SPECIFIC_SERVICE_FOUND")) {
		isValid = false;
		WComboBox serviceType = (WComboBox)container.findComponentById("id_policy_provisioning_policy_entitlement_details_combobox_service_type");
	 	int selIndex = serviceType.getSelectedIndex();
	 	DisplayableValue dv1 = (DisplayableValue) serviceType.getModel().getElementAt(selIndex);
	 	// The label of the chosen service type, not its value, becomes the message insert. For
	 	// example, a type labelled Mail gives inserts {Mail}.
	 	String serviceTypeName = dv1.getLabel();
		// Status 2 is the value each failing check in this class sets on the offending component.
		servicesBox.setStatus(2);
		messageKey = "ERROR_POLICY_ENTITLEMENTS_SPECIFIC_SERVICE_NOT_FOUND";
		inserts = new String[]{serviceTypeName};
	    }
	}
	
	return isValid;
    }

    /**
     * Applies only when the provisioning-option radio group is enabled and visible. With its first
     * option selected, nothing is checked. With any other option, an enabled, visible target-type
     * box whose first entry is selected fails with the auto-all-services key.
     */
    private boolean validateEntitlementTypeAgainstTargetType(
	    WComponent component, WContainer container) {
	logger.log(Level.FINEST, ">> ProvisioningPolicyEntitlementsValidator.validateEntitlementTypeAgainstTargetType(): Comp.ID:" + component.getID());
	
	boolean isValid = true;

	WRadioButtonGroup provType = (WRadioButtonGroup) container.findComponentById("id_provisioning_policy_entitlement_details_provisioning_options_radio");

	if (provType.isEnabled() && provType.isVisible()) {

	    IExtendedListModel model = provType.getModel();

	    int index = model.getMinSelectionIndex();

	    // Only the options other than the first one need the target type check
	    if (index == 0) {
		isValid = true;
	    } else {
		WComboBox targetTypeBox = (WComboBox) container.findComponentById("id_policy_provisioning_policy_entitlement_details_combobox_target_type");
		if (targetTypeBox.isEnabled() && targetTypeBox.isVisible()) {
		    int typeIndex = targetTypeBox.getModel().getMinSelectionIndex();
		    if (typeIndex == 0) {
			isValid = false;
			targetTypeBox.setStatus(2);
			messageKey = "ERROR_POLICY_ENTITLEMENTS_AUTO_ALL_SERVICES_NOT_ALLOWED";
			// Clears inserts left by an earlier failure, because this key takes none.
			inserts = null;
		    }
		}
	    }
	}

	return isValid;
    }

    /**
     * Requires the entitlement table, when enabled and visible, to hold at least one entitlement
     * and to pass the scope check. The load/create button shows the result: status 2 on failure, 0
     * on success.
     */
    private boolean validateEntitlementExist(WComponent component, WContainer container) {
	logger.log(Level.FINEST, ">> ProvisioningPolicyEntitlementsValidator.validateEntitlementExist(): Comp.ID:" + component.getID());
	
	boolean isValid = true;

	WTable table = (WTable) container.findComponentById("id_provisioning_policy_details_entitlement_table");

	if (table.isEnabled() && table.isVisible()) {

	    ItimExtendedTableModel entitlementModel = (ItimExtendedTableModel) table.getModel();

	    // A null collection and an empty one both count as no entitlements.
	    Collection objs = entitlementModel.getAllObjects();
	    WButton button = (WButton) container.findComponentById("id_provisioning_policy_details_load_create");

	    if (objs == null || objs.isEmpty()) {
		isValid = false;
		messageKey = "ERROR_POLICY_ENTITLEMENTS_EMPTY";
		inserts = null;
		button.setStatus(2);
	    } else {
		// should make sure the scope and entitlement targets do not conflict
		if (!validatePolicyScopeAndEntitlementTargetsConflict(container)) {
		    // The scope check sets its own message key and inserts, so only the button status is
		    // set here.
		    isValid = false;
		    button.setStatus(2);
		}
	    }

	    // Success clears a failure status that an earlier run left on the button.
	    if (isValid && button != null) {
		button.setStatus(0);
	    }
	}

	return isValid;
    }

    /**
     * Collects the names of service-targeted entitlements whose service is not among those the
     * policy offers for that service's profile under the current scope. Fails if any are found and
     * reports them as an HTML list in the message insert.
     */
    private boolean validatePolicyScopeAndEntitlementTargetsConflict(WContainer container) {
	
	boolean isValid = true;

	// Takes the page and the policy from the details view stored in the session under this
	// attribute name.
	ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView)sessionWrapper.getAttribute("policy_provisioning_policy_details");
	AWPage page = view.getThisViewAWPage();
	ProvisioningPolicy policy = view.getDisplayProvisioningPolicy();
	
	WTable table = (WTable)page.findComponentById("id_provisioning_policy_details_entitlement_table");
	WRadioButtonGroup radioButton = (WRadioButtonGroup)page.findComponentById("id_provisioning_policy_details_scope_radio_button");
	DefaultExtendedListModel scopeModel = (DefaultExtendedListModel)radioButton.getModel();
	// The first scope radio option maps to subtree scope, and any other option to one-level scope.
	int scope = (scopeModel.getMinSelectionIndex() == 0) ? ProvisioningPolicy.SUBTREE_SCOPE : ProvisioningPolicy.ONELEVEL_SCOPE;
	
	ItimExtendedTableModel entitlementModel = (ItimExtendedTableModel)table.getModel();
        Collection objs = entitlementModel.getAllObjects();
        ArrayList<String> outOfScopeServices = new ArrayList<>();
	
	Iterator it = objs.iterator();
	
	while (it.hasNext()) {
	    ProvisioningPolicyEntitlement ent = (ProvisioningPolicyEntitlement)it.next();
	    // Entitlements with other target types are not scope-checked.
	    if (ent.getTargetType() == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE) {
		try {
		    Service service = ent.getTargetService();
		    String profile = service.getServiceProfileName();
		    Collection services = policy.getAvailableEntitlementServices(profile, scope);
		    if (!isServiceInScope(services, service)) {
			outOfScopeServices.add(service.getName());
		    }
		}
		catch (ITIMUIException e) {
		    // A lookup failure is logged and the entitlement is listed as out of scope under its
		    // target name, so an error makes the check fail rather than pass.
		    logger.log(Level.WARNING, e.getLocalizedMessage(), e);
		    outOfScopeServices.add(ent.getTargetName());
		}
	    }
	}
	
	if (!outOfScopeServices.isEmpty()) {
	    isValid = false;
	    messageKey = "ERROR_PROVISIONING_ENTITLEMENT_OUT_OF_SCOPE";
	    // All names go into one insert. For example, two out-of-scope services produce one string
	    // holding two <li> items.
	    inserts = new String[]{getServiceNameToken(outOfScopeServices)};
	}
	
        return isValid;
    }
    
    /**
     * Linear search by distinguished-name equality. An empty collection gives false.
     */
    private boolean isServiceInScope(Collection services, Service target) {
	DistinguishedName targetDN = target.getDN();
        Iterator it = services.iterator();
        while (it.hasNext()) {
            Service service = (Service)it.next();
            DistinguishedName serviceDN = service.getDN();
            if (serviceDN.equals(targetDN)) {
        	return true;
            }
        }
        return false;
    }
    
    /**
     * Concatenates each name, HTML-escaped by NLSUtils, inside <li> tags in list order. For
     * example, the names HR and Mail give "<li> HR</li><li> Mail</li>" when escaping leaves them
     * unchanged. An empty list gives an empty string.
     */
    private String getServiceNameToken(List targets) 
    {
	StringBuffer buf = new StringBuffer();
	Iterator it = targets.iterator();
	while (it.hasNext()) {
            String name = (String)it.next();
            buf.append("<li> " + NLSUtils.escapeHtml(name) + "</li>");
	}
	return buf.toString();
    }
}
