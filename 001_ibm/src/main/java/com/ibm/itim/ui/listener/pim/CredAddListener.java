/*
 * Opens the details page for adding a credential when a button is pressed. Sources other than
 * buttons, and the add-to-vault button, are ignored. It creates a credential if none was given,
 * finds the business units the user may add to, assigns a default one and configures the details
 * view before forwarding to it. The view disables BU search when only one unit is allowed,
 * disables service UID when no credential services exist, and hides the vault setting. An
 * ITIMUIException sends the user to the error page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpSession;

public class CredAddListener extends ITIMListener {
	
	private String _backUrl = "";
	private String _title = "";

	/**
	 * May be null at construction; it is then created on the first handled click and kept, so
	 * later clicks reuse the same object.
	 */
	private Credential cred = null;
	
	public CredAddListener(String title, String backUrl, Credential cred) {
		_backUrl = backUrl;
		_title = title;
		this.cred = cred;
	}
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		Object source = ce.getSource();
		// Superclass handling has already run before a non-button source returns here.
		if (!( source instanceof WButton))
		{
			return;
		}
		
		WButton button = (WButton) source;
		String name = button.getID();
		
		try
		{
			// the add to vault command is not handled here
			if (name.equalsIgnoreCase("command.MANAGE_CV-ADD_TO_VAULT"))
			{			
				return;				
			}
			if( cred == null ) {
				cred = modelFactory.createCredential(sessionWrapper.getSession());
			}
			HttpSession session = sessionWrapper.getSession();
			// Uses the same helper as CredBUFilterFindListener, here with a "*" name filter and -1
			// as the type argument.
			List<BusinessUnit> allowedBUs = CredHelper.gInstance().getBUsAllowedForAdd(session,"*", -1); 	
			
			// A null or empty list aborts with this message key, and the catch below forwards it
			// to the error page.
			if( allowedBUs == null || allowedBUs.size() == 0 )
			{
				throw new ITIMUIException("NOT_AUTHORIZED_TO_ADD_CREDENTIAL");
			}
		
			BusinessUnit defaultAllowedBu = getDefaultBU(allowedBUs);
			cred.setBusinessUnit(defaultAllowedBu);
			// Removes this flag from the session before the details view is built, so no value
			// from an earlier page visit carries over.
			sessionWrapper.removeAttribute("WARNING_SHOWN_SERVICE_NAME_MODIFIED");
			
			// The BackListener given here is replaced a few lines below by one that uses _backUrl.
			CredDetailsView view = new CredDetailsView(sessionWrapper, locale, "SHARED_ACCESS_MODULE", "MANAGE_CV", "GENERAL_INFORMATION", cred,  new BackListener("/jsp/pim/credential_filter.jsp"), null, false, false);
			
			// With exactly one allowed unit there is nothing to choose, so BU search is turned
			// off.
			if( allowedBUs.size() == 1)
    		{
    			view.setEnabledBUSearch(false);
    		}
    		
			// set the parent url
			view.setBackListenerId(new BackListener(_backUrl));

			// disable the vault setting option
			view.setVaultSettingOptionVisible(false);
			
			CredentialManager credMgr = modelFactory.getCredentialManager(session);
			Collection<ServiceInfo> serviceInfos = 
				credMgr.getCredentialServiceInfos("*", "*");
			// The service UID field is disabled when the manager returns null or no service infos
			// for the "*" and "*" filters.
			if( serviceInfos == null || serviceInfos.size() == 0 ) {
				view.setEnabledServiceUid(false);
			}
			
			view.clearPage();
			view.set();
			setForward(ce, view.getUrl());
		}
		catch(ITIMUIException ex)
		{
			forwardToErrorPage(ce, ex);
		}
	}
	
	/**
	 * Returns the manager's default BU if it is in the allowed list; otherwise it sorts allowedBUs
	 * in place by natural order and takes the first. For example, with allowed [B, A] and default
	 * C the list becomes [A, B] and A is returned. A null or empty list returns the manager
	 * default unchanged.
	 */
	private BusinessUnit getDefaultBU(List<BusinessUnit> allowedBUs) throws ITIMUIException 
	{
		CredentialManager credMgr = modelFactory.getCredentialManager(sessionWrapper.getSession());
		BusinessUnit defaultBu = credMgr.getDefaultBUForCredential();
		
		if( allowedBUs != null && allowedBUs.contains(defaultBu) )
		{
			return defaultBu;
		}
		// We need to get the first business unit in the sorted list
		if( allowedBUs != null && allowedBUs.size() > 0 )
		{
			Collections.sort(allowedBUs);
			defaultBu = allowedBUs.get(0);
		}
		
		return defaultBu;
	}
}
