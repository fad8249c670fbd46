package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.psw.wcl.core.WComponent;

import java.util.logging.Logger;

/**
 * Called when the user clicks a 'create' link or selects a password policy
 * and selects the 'create' button on the password policy filter results page.
 * Initializes the view and redirects to the change password policy page.
 * 
 */
public class PasswordPolicyCreateListener extends PasswordPolicyChangeSelectedListener {
	
	private static final String copyright = 
			"Example Confidential - OCO Source Materials "+
			"(C) COPYRIGHT Example Corp. 2005 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	private static final Logger logger = Logger.getLogger(
					PasswordPolicyCreateListener.class.getPackage().getName());
	
	public PasswordPolicyCreateListener() {
		super();
	}

	/**
	 * Set the attribute mode to "mode.create". Used by the JSP to 
	 * determine which elements are shown and which are hidden.
	 */
	@Override
	protected void setMode() {
		// The JSP reads this mode to decide which elements it shows on the shared change page.
		sessionWrapper.setAttribute("mode", "mode.create");
	}
	
	@Override
	public PasswordPolicy getSelectedPolicy (WComponent component) throws ITIMUIException  
	{
		// The event component is ignored. Every call returns a new policy from the factory, bound
		// to the current HTTP session.
		PasswordPolicy policy = AbstractITIMManagerFactory.getFactory().createPasswordPolicy(
				sessionWrapper.getSession());
		return policy;
	}
	
	/**
	 * Returns a PasswordPolicyDetailsView
	 * 
	 * @return the PasswordPolicyDetailsView
	 */
	@Override
	protected PasswordPolicyDetailsView getPasswordPolicyDetailsView() {
		PasswordPolicyDetailsView view = new PasswordPolicyDetailsView(sessionWrapper, locale);
		// False marks the view as creating a policy rather than updating one.
		view.setPolicyUpdate(false);
		view.setTitle("MANAGE_POLICIES", "MANAGE_PASSWORD_POLICIES", "CREATE_PASSWORD_POLICY"); // as the search's title
		return view;
	}
	
}
