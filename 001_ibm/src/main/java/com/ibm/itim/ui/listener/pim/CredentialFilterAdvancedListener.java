package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.AdvancedCredentialSearchView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementCredSearchView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

/**
 * Opens the advanced credential search from a credential filter view. Reuses the advanced search
 * view already in the session when there is one.
 */
public class CredentialFilterAdvancedListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	// The logger
	private static final Logger LOGGER = Logger.getLogger(CredentialFilterAdvancedListener.class.getPackage().getName());

	// The Credential filter view
	private CredentialFilterView _view;

	/**
	 * <p>
	 * Constructor
	 * </p>
	 * 
	 * @param view
	 *            - the credential filter view
	 */
	public CredentialFilterAdvancedListener(CredentialFilterView view) {
		_view = view;
	}

	/**
	 * This method forwards to the AdvancedSearchView page.
	 * 
	 * @param ce
	 *            The command event
	 */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		AdvancedCredentialSearchView view = AdvancedCredentialSearchView.get(sessionWrapper);

		String forwardUrl = null;

		// A new view copies its filter values from the calling view. A reused view keeps its own
		// values.
		if (view == null) {

			// Instantiate the advanced search view
			view = new AdvancedCredentialSearchView(sessionWrapper, locale, _view.getScopedByBusinessUnit());

			// Set the filter values of the credential filter view in the state
			view.initForCredentialFilter(_view);
			view.clearPage();

			view.set();

			forwardUrl = view.getUrl();

		} else {
			
			// On a reused view, the business unit selections follow the filter's scope. From the
			// shared access policy entitlement search, the owner unit is cleared instead.
			if (_view.getScopedByBusinessUnit()!= null) { 
				if(_view instanceof SharedAccessPolicyEntitlementCredSearchView) {
					view.setSelectedOwnerBusinessUnit(null);
				}
				else {					
					view.setSelectedOwnerBusinessUnit(_view.getScopedByBusinessUnit());
				}
				view.setSelectedServiceBusinessUnit(_view.getScopedByBusinessUnit());
				view.set();
			}
			forwardUrl = view.getUrl();
		}
		
		// If this flow is linked from the Shared Acces Policy Create/Modify Entitlement page, 
		//  then the title of the Advanced Search page needs to reflect this.
		if (_view.isFromEntitlementPage()) {
			// Applied on both paths, so a reused view also gets the entitlement title.
			String groupTitle = NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE");
	        String taskTitle = NLSUtils.getPortfolio(locale, "MANAGE_SAP");
	        view.setTitle(NLSUtils.getArrowed(locale, groupTitle, taskTitle, NLSUtils.getTitle(locale, "ADVANCED_SEARCH")));
		}
		
		// Forward to advanced search page
		setForward(ce, forwardUrl);

	}

}
