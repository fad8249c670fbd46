package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;
import java.util.logging.Logger;

/*
 * Listener that performs 'find by service' filter
 * Overrides getTableRow method
 * @see com.ibm.itim.ui.listener.account.AccountFilterFindByServiceListener
 */
public class RestoreAccountFilterFindByServiceListener extends
		AccountFilterFindByServiceListener {

	/**
	 * Named after the parent's package, which is this same package.
	 */
	private static Logger logger  = Logger.getLogger(AccountFilterFindByServiceListener.class.getPackage().getName());

	/**
	 * Constructs the filter for the given service
	 * 
	 * @param service
	 *            the service to find accounts on
	 */
	public RestoreAccountFilterFindByServiceListener(Service service) {
		super(service);
	}
	
	// row: selectable if inactive, user id, owner name, status text
	@Override
	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {
		Account account = (Account) data;  
        // getOwner is called for every account, but its name is read only when hasOwner is true;
        // unowned accounts show null.
        Person person = account.getOwner();
        boolean owned = account.hasOwner();
        
        // The first column is the selectable flag. It is true only for inactive accounts, so only
        // those can be picked for restore.
        return new Object[]
	    {
        	!account.isActive(),        	
        	account.getUserId(),
        	(owned) ? person.getName() : null,
            NLSUtils.getText(locale, (account.isActive()) ? "ACTIVE" : "INACTIVE")
	     };
	}
}
