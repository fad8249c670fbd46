/*
 * Decides whether the user may add a shared access policy, modify it or move it to another
 * business unit, and sets up the policy details page to match. Each evaluate method gets the
 * attribute access for the view's business unit and stores it on the view. On success it returns
 * true after refreshPageWithNewAccess applies read-only and visibility flags to the page widgets.
 * On refusal it returns false after queuing a localized error in the general panel's message box.
 * The other methods serve the entitlement pages: duplicate checks by equals, error messages that
 * send the user back to the entitlement page, and a pairwise scan that groups equivalent and
 * containing entitlements into caller-supplied maps.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.SAPolicyAttributeAccess;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of views.
 */
public class SAPolicyHelper {
        

        public SAPolicyHelper() {
                
        }

        /**
         * Every read-only and visible flag read below comes from the access just stored on the
         * view, so the store must come first. Text boxes use setReadOnly, but radio groups, the
         * entitlement table and the add button are disabled instead, so their read-only flag is
         * negated. The casts expect a WTable and a WButton for those two ids; any other component
         * type throws ClassCastException.
         */
        private void refreshPageWithNewAccess(SharedAccessPolicyDetailsView cpView,SAPolicyAttributeAccess access){
                WTextEntry textEntry;
                WTextArea textArea;
                WRadioButtonGroup radioButton;
                WTable entitlementsTable;
                WButton addButton;
                // set access levels for the policy attributes
                cpView.setAttributeAccess(access);

                textEntry = cpView.getNameTextBox();
                textEntry.setReadOnly(cpView.isPolicyNameReadOnly());
                textEntry.setVisible(cpView.isPolicyNameVisible());

                textArea = cpView.getDescriptionTextArea();
                textArea.setReadOnly(cpView.isPolicyDescriptionReadOnly());
                textArea.setVisible(cpView.isPolicyDescriptionVisible());

                radioButton = cpView.getRadioButtonGroup(cpView.getPolicyStatusId());
                radioButton.setEnabled(!cpView.isPolicyStatusReadOnly());
                radioButton.setVisible(cpView.isPolicyStatusVisible());
                
                radioButton = cpView.getRadioButtonGroup(cpView.getPolicyScopeId());
                radioButton.setEnabled(!cpView.isPolicyScopeReadOnly());
                radioButton.setVisible(cpView.isPolicyScopeVisible());

                radioButton = cpView.getRadioButtonGroup(cpView.getPolicyMemberTypeGroupId());
                radioButton.setEnabled(!cpView.isPolicyMemberTypeReadOnly());
                radioButton.setVisible(cpView.isPolicyMemberTypeVisible());

                // The table and the add button share the entitlement flags, so a read-only
                // entitlement list also disables adding rows.
                entitlementsTable = (WTable)cpView.getPolicyEntitlementComponent(cpView.getPolicyEntitlementTableId());
                entitlementsTable.setEnabled(!cpView.isPolicyEntitlementReadOnly());
                entitlementsTable.setVisible(cpView.isPolicyEntitlementVisible());
                
                addButton = (WButton)cpView.getPolicyEntitlementComponent(cpView.getPolicyEntitlementAddId());
                addButton.setEnabled(!cpView.isPolicyEntitlementReadOnly());
                addButton.setVisible(cpView.isPolicyEntitlementVisible());

        }
        

        /**
         * Permission here is create rights in the view's current business unit, and a refusal
         * message names that business unit. On refusal the page widgets keep their old state.
         */
        public boolean evaluateAddACI(SharedAccessPolicyDetailsView view, Locale locale)
                        throws ITIMUIException {
                boolean isAllowed = false;
                ITIMUIException err;
                ExceptionHelper helper;
                MessageInfo messageInfo;
                SharedAccessPolicy policy = view.getDisplayPolicy();
                
                SAPolicyAttributeAccess access = policy.getAttributeAccess(view.getBusinessUnit());
				// Stored before the decision, so the view holds this business unit's access even
				// when the add is refused.
				view.setAttributeAccess(access);
				if(policy.isCreateAllowed(view.getBusinessUnit())) {
                        isAllowed = true;
                        refreshPageWithNewAccess(view,access);
                } else {
                        // set up error message to issue
                        BusinessUnit buUnit = view.getBusinessUnit();
                        String buName = buUnit.getName();
                        err = new ITIMUIException("ERROR_SA_POLICY_ADD_NOT_AUTHORIZED", new String[]{buName});
                        helper = new ExceptionHelper(locale);
                        messageInfo = helper.getMessageInfo(err);
                        view.getMessageBox(view.getGeneralPanelId()).addMessage(messageInfo);
                }

                return isAllowed;
        }

        /**
         * Unlike the add check, permission comes from the policy's own modify operation rather
         * than the business unit, and a refusal message names the policy.
         */
        public boolean evaluateModifyACI(SharedAccessPolicyDetailsView view, Locale locale)
                        throws ITIMUIException {
                boolean isAllowed = false;
                ITIMUIException err;
                ExceptionHelper helper;
                MessageInfo messageInfo;
                SharedAccessPolicy policy = view.getDisplayPolicy();
				SAPolicyAttributeAccess access = policy.getAttributeAccess(view.getBusinessUnit());
				view.setAttributeAccess(access);
				if(policy.isOperationAllowed("modify")) {
                        isAllowed = true;
                        refreshPageWithNewAccess(view,access);
                } else {
                        // set up error message to issue
                        err = new ITIMUIException("ERROR_SA_POLICY_MODIFY_NOT_AUTHORIZED", new String[]{policy.getName()});
                        helper = new ExceptionHelper(locale);
                        messageInfo = helper.getMessageInfo(err);
                        view.getMessageBox(view.getGeneralPanelId()).addMessage(messageInfo);
                }

                return isAllowed;
        }
        
        /**
         * Moving a policy needs two rights: create in the business unit now on the view, and
         * remove on currentPolicy, the policy as it sits in its existing container. For example,
         * create allowed but remove refused gives false, an error naming currentPolicy, and the
         * view's business unit set back to currentPolicy's container.
         */
        public boolean evaluatePolicyBUChangeACI(SharedAccessPolicyDetailsView view, Locale locale, SharedAccessPolicy currentPolicy)
        		throws ITIMUIException {
        	boolean isAllowed = false;
        	SharedAccessPolicy policy = view.getDisplayPolicy();
			SAPolicyAttributeAccess access = policy.getAttributeAccess(view.getBusinessUnit());
			view.setAttributeAccess(access);
			if(policy.isCreateAllowed(view.getBusinessUnit()) && currentPolicy.isOperationAllowed("remove")) {
				isAllowed = true;
				refreshPageWithNewAccess(view,access);
			} else { // set up error message to issue
				String errorPolicy = null;
				ITIMUIException err = null;
					errorPolicy = currentPolicy.getName();
					err = new ITIMUIException("ERROR_SA_POLICY_CHANGE_BU_NOT_AUTHORIZED",
																		new String[]{errorPolicy});
				ExceptionHelper helper = new ExceptionHelper(locale);
				MessageInfo messageInfo = helper.getMessageInfo(err);
				view.getMessageBox(view.getGeneralPanelId()).addMessage(messageInfo);
				// set the display back to that of the currently selected BU
				view.setBusinessUnit(currentPolicy.getContainer());
				// The text box is reset along with the view's business unit, so the shown name
				// matches the business unit the view now holds.
				view.getBusinessUnitTextBox().setText(currentPolicy.getContainer().getName());
			}
			return isAllowed;
        }
        
        /**
         * Linear scan with the entitlement's equals, stopping at the first match. A null
         * collection counts as no duplicate.
         */
        public boolean isDuplicateEntitlement(Collection<SAPolicyEntitlement> existObjects,
                                                        SAPolicyEntitlement newEntitlement) {
                boolean exist = false;
                if (existObjects == null) {
                        return exist;
                } 
                
                Iterator<SAPolicyEntitlement> it = existObjects.iterator();
                SAPolicyEntitlement entitlement;
                while (it.hasNext()) {
                        entitlement = it.next();
                        if (entitlement.equals(newEntitlement)) {                                               
                                exist = true;
                                break;
                        }
                }
                
                return exist;
        }

        /**
         * Same scan, but the element at position skipIndex in iteration order is ignored, so an
         * entitlement being edited is not reported as a duplicate of itself. For example, with
         * three entries and skipIndex 1, only positions 0 and 2 are compared; a negative skipIndex
         * or one past the end skips nothing.
         */
        public boolean isDuplicateEntitlement(Collection<SAPolicyEntitlement> existObjects,
                                                        SAPolicyEntitlement newEntitlement,
                                                        int skipIndex) {
                boolean exist = false;
                if (existObjects == null) {
                        return exist;
                } 
                
                
                Iterator<SAPolicyEntitlement> it = existObjects.iterator();
                SAPolicyEntitlement entitlement;
                // count is the position of the current element in iteration order, starting at 0.
                for (int count = 0 ; it.hasNext() ; count ++) {
                        entitlement = it.next();
                        if (count != skipIndex && entitlement.equals(newEntitlement)) {                  
                                exist = true;
                                break;
                        }
                }
                
                return exist;
        }
        

        /**
         * Builds the message from errorMsgKey in the UIMessageResources bundle, in the request's
         * locale and with the caller's messageType. No substitution tokens are passed. The
         * returned URL is the entitlement view's own page.
         */
        public String setupEntitlementErrorMsg(CommandEvent ce, SharedAccessPolicyEntitlementDetailsView entitlementView, int messageType, String errorMsgKey) {
                // set up the error message to be displayed
                String msgBoxId = entitlementView.getEntitlementMsgBoxId();
                WMessageBox msgBox = entitlementView.getEntitlementMsgBox();
                CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(), errorMsgKey, UIMessageResources.class.getName(), null, messageType, 0, null, false);
                // The message takes the entitlement message box's id before it is added to that
                // box.
                messageInfo.setId(msgBoxId);
                msgBox.addMessage(messageInfo);

                // return back to the same page to display the message
                return entitlementView.getUrl();
        }

        /**
         * Same as the other overload, except that msgTokens are passed to the message for
         * substitution into its text.
         */
        public String setupEntitlementErrorMsg(CommandEvent ce, SharedAccessPolicyEntitlementDetailsView entitlementView, int messageType, String errorMsgKey, String[] msgTokens) {
                // set up the error message to be displayed
                String msgBoxId = entitlementView.getEntitlementMsgBoxId();
                WMessageBox msgBox = entitlementView.getEntitlementMsgBox();
                CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(), errorMsgKey, UIMessageResources.class.getName(), null, messageType, 0, msgTokens, false);
                messageInfo.setId(msgBoxId);
                msgBox.addMessage(messageInfo);

                // return back to the same page to display the message
                return entitlementView.getUrl();
        }

        /**
         * Compares each pair (i, j) with i < j once, in the collection's iteration order. The two
         * maps belong to the caller and are added to, never cleared. An equivalent pair is filed
         * in equivalentEntMap under the earlier entitlement. Otherwise, if one entitlement
         * contains the other, the contained one is the key in containedByEntMap and the container
         * is added to its list.
         */
        public void checkDuplicateEntitlements(Collection<SAPolicyEntitlement> entitlements,
                                                        Map<SAPolicyEntitlement, Collection<SAPolicyEntitlement>> equivalentEntMap,
                                                        Map<SAPolicyEntitlement, Collection<SAPolicyEntitlement>> containedByEntMap) {
                // The array gives fixed indexes for the two nested loops.
                Object[] entArray = entitlements.toArray();
                // Holds the indexes already found in an equivalent pair; an index can be added
                // more than once.
                Collection<Integer> equIdx = new ArrayList<>(entArray.length);
                SAPolicyEntitlement iEnt;
                for (int i=0; i < entArray.length; i++) {
                        iEnt = (SAPolicyEntitlement)entArray[i];
                        SAPolicyEntitlement jEnt;       
                        for (int j=i+1; j < entArray.length; j++) {
                                // A pair is skipped only when both indexes are already in
                                // equivalent pairs. For example, if 0 matches 1 and then 0 matches
                                // 2, equIdx holds 0, 1 and 2, so pair (1, 2) is skipped and 2 is
                                // not filed again under 1.
                                if (!equIdx.contains(new Integer(i)) || !equIdx.contains(new Integer(j))) {     
                                        jEnt = (SAPolicyEntitlement)entArray[j];
                                        // Equivalence is tested before containment, so an
                                        // equivalent pair never enters containedByEntMap.
                                        if (jEnt.equivalentTo(iEnt)) {
                                                Collection<SAPolicyEntitlement> eqEnts = equivalentEntMap.get(iEnt);
                                                if (eqEnts == null) {
                                                        eqEnts = new ArrayList<>(10);
                                                }
                                                eqEnts.add(jEnt);
                                                // put runs even when the list already existed; it
                                                // then stores the same list under the same key
                                                // again.
                                                equivalentEntMap.put(iEnt, eqEnts);
                                                equIdx.add(new Integer(i));
                                                equIdx.add(new Integer(j));
                                        } else if (jEnt.contains(iEnt)) {       
                                                Collection<SAPolicyEntitlement> containedByEnts = containedByEntMap.get(iEnt);
                                                if (containedByEnts == null) {
                                                        containedByEnts = new ArrayList<>(10);
                                                }
                                                containedByEnts.add(jEnt);
                                                containedByEntMap.put(iEnt, containedByEnts);
                                        } else if (iEnt.contains(jEnt)) {
                                                Collection<SAPolicyEntitlement> containedByEnts = containedByEntMap.get(jEnt);
                                                if (containedByEnts == null) {
                                                        containedByEnts = new ArrayList<>(10);
                                                }
                                                containedByEnts.add(iEnt);
                                                containedByEntMap.put(jEnt, containedByEnts);
                                        }
                                }
                        }       
                }
        }
}
