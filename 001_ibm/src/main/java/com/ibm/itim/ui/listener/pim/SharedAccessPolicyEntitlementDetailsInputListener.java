/*
 * Reacts to changes on the entitlement details page, where a radio group picks the entitlement
 * type, a combo box picks the target, and a checkbox toggles an "all entitlements" mode. A radio
 * or combo event is ignored when its index equals the one already recorded in the view. Otherwise
 * the listener combines the type and target indices into a state, records the new index in the
 * view, and dispatches on that state to a credential search page, a pool search page, or the
 * criteria form showing credential- or pool-specific fields. The state is kept in the listener
 * between events. An ITIMUIException is logged and shown as a message, and in that case no forward
 * is set.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SharedAccessPolicyEntitlementDetailsInputListener extends
		ITIMListener {

	private static final long serialVersionUID = 1L;
	/**
	 * State codes produced by updateState and used by processRequest to pick which page to
	 * prepare.
	 */
	private static final int CREDENTIAL_SEARCH = 0;
	private static final int POOL_SEARCH = 2;
	private static final int CREDENTIAL_CRITERIA = 3;
	private static final int POOL_CRITERIA = 4;

	private static Logger log = Logger.getLogger(SharedAccessPolicyEntitlementDetailsInputListener.class.getPackage().getName());
	
	private SharedAccessPolicyEntitlementDetailsView view = null;
	/**
	 * Kept across events, so the dispatch for one event depends on the state computed from the
	 * indices the view recorded earlier.
	 */
	private int currentState = CREDENTIAL_SEARCH;
	private int previousState = CREDENTIAL_SEARCH;
    protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

	
	public SharedAccessPolicyEntitlementDetailsInputListener(SharedAccessPolicyEntitlementDetailsView view) {
		
		this.view = view;
	}
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = null;
		// Every event source is cast to AWInputComponent; a source that is not a radio group,
		// combo box or checkbox leaves forwardUrl null, and no forward is set.
		AWInputComponent source = (AWInputComponent) ce.getSource();
		
		if (source instanceof WRadioButtonGroup) {
			WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
			
			//No change in selection.  Do nothing
			if (view.getCurrentEntitlementTypeIndex() == radioGroup.getSelectedIndex()) {
				
				return;
			}
			else {
				
				// The target index comes from the view, so the new state joins the newly chosen
				// type with the last recorded target.
				updateState(radioGroup.getSelectedIndex(), view.getCurrentEntitlementTargetIndex());
				view.setCurrentEntitlementTypeIndex(radioGroup.getSelectedIndex());
				

				//Process user request
				forwardUrl = processRequest(ce);			
			}
		}
		else if (source instanceof WComboBox) {
			WComboBox comboBox = (WComboBox) ce.getSource();
			
			//No change in selection.  Do nothing
			if (view.getCurrentEntitlementTargetIndex() == comboBox.getSelectedIndex()) {
				
				return;
			}
			else {
				
				// Mirrors the radio path: the recorded type is joined with the newly chosen
				// target.
				updateState(view.getCurrentEntitlementTypeIndex(), comboBox.getSelectedIndex());
				view.setCurrentEntitlementTargetIndex(comboBox.getSelectedIndex());			
				
				//Process user request
				forwardUrl = processRequest(ce);			
			}			
		}
		else if (source instanceof WCheckBox){

			
			forwardUrl = processCheckUncheckAll(ce);
						
		}
				
		if (forwardUrl != null)
			super.setForward(ce, forwardUrl);
	}
	
	/**
	 * Type 0 maps to credential search and type 1 to pool search; type 2 maps to criteria, where
	 * target 0 means credentials and any other target means pools. For example, type 2 with target
	 * 1 gives POOL_CRITERIA. Any other type leaves currentState unchanged, although previousState
	 * is still overwritten.
	 */
	private void updateState(int typeIndex, int typeOption) {
		previousState = currentState;
		if (typeIndex == 0) {
			currentState = CREDENTIAL_SEARCH;
		}
		else if (typeIndex == 1) {
			currentState = POOL_SEARCH;
		}
		else if (typeIndex == 2) {
			
			
			if (typeOption == 0) {
				currentState = CREDENTIAL_CRITERIA;
			}
			else {
				currentState = POOL_CRITERIA;
			}
		}
	}
	
	private String processRequest(CommandEvent ce) throws ITIMUIException {
		String viewUrl = null;
		
		switch(currentState) {
		case CREDENTIAL_SEARCH:
			viewUrl = processCredentialSearch();
			break;
		case POOL_SEARCH:
			viewUrl = processPoolSearch();
			break;
		case CREDENTIAL_CRITERIA:
			viewUrl = processCredentialCriteria(ce);
			break;
		case POOL_CRITERIA:
			viewUrl = processPoolCriteria(ce);
			break;
		default:

			viewUrl = processCredentialCriteria(ce);
			break;
		}
		
		return viewUrl;
	}	
	
	/**
	 * Shows the user ID field and hides the pool name field. Each component is null-checked, so a
	 * sub view without one of them is tolerated.
	 */
	private String processCredentialCriteria(CommandEvent ce) {

		WTextEntry entName = view.getEntitlementCriteriaSubView().getEntitlementNameTextBox();
		WTextEntry userId = view.getEntitlementCriteriaSubView().getUserIDTextBox();
		WTextEntry poolName = view.getEntitlementCriteriaSubView().getPoolNameTextBox();
		
		WCheckBox cb = view.getEntitlementCriteriaSubView().getEntitlementAllCheckBox();
		
		
		if (userId != null)
			userId.setVisible(true);
			
		if (poolName != null)
			poolName.setVisible(false);

		if (cb != null) {
			
			//Set the checkbox label to something specific
            cb.setText(view.getEntitlementCriteriaSubView().getEntitlementAllLabel());

			// When "all" is checked, switching to the credential target rewrites the entitlement
			// name to the localized all-credentials label, so the name matches the target.
			if (entName != null && cb.isChecked()) {
                final String defaultLabel = NLSUtils.getLocalizedString(locale,
                        UITextResources.class.getName(), "ALL_CREDENTIALS_ENTITLEMENT");

	            //Set the all entitlement text box to the default name.
	            entName.setText(defaultLabel);
			}
            
		}
		return view.getUrl();		
	}
	
	/**
	 * Refreshes the search view before returning a fixed JSP path.
	 */
	private String processCredentialSearch() {
		AbstractFilterPageView credentialView = view.getEntitlementSearchView();
		credentialView.set();
		
		return "/jsp/pim/sa_policy_entitlement_cred_search.jsp";
	}
	
	/**
	 * Mirror of processCredentialCriteria: hides user ID, shows pool name, and uses the all-pools
	 * label.
	 */
	private String processPoolCriteria(CommandEvent ce) {
		WTextEntry entName = view.getEntitlementCriteriaSubView().getEntitlementNameTextBox();
		WTextEntry userId = view.getEntitlementCriteriaSubView().getUserIDTextBox();
		WTextEntry poolName = view.getEntitlementCriteriaSubView().getPoolNameTextBox();
		
		WCheckBox cb = view.getEntitlementCriteriaSubView().getEntitlementAllCheckBox();
		
		
		if (userId != null)
			userId.setVisible(false);
			
		if (poolName != null)
			poolName.setVisible(true);

		if (cb != null) {
			
			//Set the checkbox label to something specific
            cb.setText(view.getEntitlementCriteriaSubView().getEntitlementAllLabel());

			if (entName != null && cb.isChecked()) {
                final String defaultLabel = NLSUtils.getLocalizedString(locale,
                        UITextResources.class.getName(), "ALL_CREDENTIAL_POOLS_ENTITLEMENT");

	            //Set the all entitlement text box to the default name.
	            entName.setText(defaultLabel);
			}
            
		}
		return view.getUrl();	
	}
	
	private String processPoolSearch() throws ITIMUIException {
		return setupPoolSearchPage();
    }
    

	private String setupPoolSearchPage() throws ITIMUIException {
		CredentialPoolFilterView poolView = view.getPoolSearchSubView();
		
		// doFinalSetup runs before set, so the pool view is prepared before it is put on the page.
		poolView.doFinalSetup();
		poolView.set();
		return poolView.getUrl();
	}
	
	/**
	 * Unlike the criteria methods, this one checks no component for null, so all six must exist in
	 * the criteria sub view.
	 */
	private String processCheckUncheckAll(CommandEvent ce) {
		WCheckBox checkBox = (WCheckBox) ce.getSource();

		WTextEntry entName = view.getEntitlementCriteriaSubView().getEntitlementNameTextBox();
		WTextEntry userId = view.getEntitlementCriteriaSubView().getUserIDTextBox();
		WTextEntry poolName = view.getEntitlementCriteriaSubView().getPoolNameTextBox();
		WTextEntry svcgroup = view.getEntitlementCriteriaSubView().getServiceGroupTextBox();
		WTextEntry svcname = view.getEntitlementCriteriaSubView().getServiceNameTextBox();
		WComboBox svcType = view.getEntitlementCriteriaSubView().getServiceTypeComboBox();
		
		// The target comes from the sub view's own selection, not from the index recorded in the
		// view; 0 selects the credentials label and any other value selects the pools label.
		int targetTypeIdx = view.getEntitlementCriteriaSubView().getTargetTypeSelectedIndex();
		


		// Checking clears the other inputs, sets the service profile to "*", fills in the
		// localized name and disables every field, including the name, so the generated label
		// cannot be edited.
		if (checkBox.isChecked()) {

            //Clear the text fields
			userId.setText("");
			poolName.setText("");
			svcname.setText("");
			svcgroup.setText("");
			
			view.getEntitlementCriteriaSubView().setSelectedServiceProfileName("*");

			if (targetTypeIdx == 0) {

	            final String defaultLabel = NLSUtils.getLocalizedString(locale,
	                    UITextResources.class.getName(),
	                    "ALL_CREDENTIALS_ENTITLEMENT");
			
	            entName.setText(defaultLabel);
			}
			else {

	            final String defaultLabel = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ALL_CREDENTIAL_POOLS_ENTITLEMENT");
	            entName.setText(defaultLabel);
			}
			
			userId.setEnabled(false);
			poolName.setEnabled(false);
			svcgroup.setEnabled(false);
			svcname.setEnabled(false);
			svcType.setEnabled(false);
			entName.setEnabled(false);
			
		}

		else {
			

			// Unchecking enables the fields again but clears only the name; the other fields stay
			// as the checked path left them, which is empty.
			entName.setEnabled(true);
			userId.setEnabled(true);
			poolName.setEnabled(true);
			svcgroup.setEnabled(true);
			svcname.setEnabled(true);
			svcType.setEnabled(true);
			

			entName.setText("");
			

			
		}
		
		return view.getUrl();
	}
}
