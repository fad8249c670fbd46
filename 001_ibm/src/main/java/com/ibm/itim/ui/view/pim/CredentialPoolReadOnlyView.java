package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.CredentialPoolAttributeAccess;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;

import java.util.Locale;

/**
 * Read Only Credential Pool View
 * 
 */
public class CredentialPoolReadOnlyView extends CredentialPoolChangeView {

	/**
	 * Constructor
	 * 
	 * @param sessionWrapper
	 *            The session object.
	 * @param locale
	 *            the Locale to use
	 * @param credPool
	 *            the credential pool to set on this view.
	 * @param backLstr
	 * 			Back navigation listener.
	 * @param accessRights
	 *            the attribute access rights for the credential pool.
	 * @throws ITIMUIException
	 */
	public CredentialPoolReadOnlyView(SessionWrapper sessionWrapper, Locale locale, CredentialPool credPool, BackListener backLstr, CredentialPoolAttributeAccess accessRights)
			throws ITIMUIException {

		// This is a change view with change and removal both turned off. Only the page description
		// texts differ from the parent.
		super(sessionWrapper, locale, credPool,backLstr,accessRights);
	}
	
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.pim.CredentialPoolView#isChangeAllowed()
     */
    @Override
    public boolean isChangeAllowed() {
    	// Both change and removal are refused for this view, whatever accessRights grants.
    	return false;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.pim.CredentialPoolView#isRemoveAllowed()
     */
    @Override
    public boolean isRemoveAllowed() {
    	return false;
    }
    
	/**
     * This method returns the resource key of the rule page description for
     * viewing the credential pool.
     * 
     * @return The rule page description key.
     */
	@Override
	public String getRulePageDescription() {
		return "VIEW_CREDENTIAL_POOL_RULE";
	}
	
	/**
     * This method returns the localized general page description for viewing
     * the credential pool.
     * 
     * @return The general page description, with the pool name filled in.
     */
	@Override
	public String getGeneralPageDescription() {
	       // The rule description is a resource key, but this method returns text that is already
	       // localized. The pool name is filled in as the argument.
	       return NLSUtils.getLocalizedString(_locale,
	    	            UIInstructionResources.class.getName(), 
	    	            "VIEW_CREDENTIAL_POOL_GENERAL",
	    	            this.getPoolName());
	}
}
