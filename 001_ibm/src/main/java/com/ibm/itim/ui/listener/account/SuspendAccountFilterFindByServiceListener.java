/*
 * Builds table rows for the suspend-account search by service. For each Account, getTableRow
 * returns four cells: its active flag, user ID, owner name (null when it has no owner) and the
 * localized text for the "ACTIVE" or "INACTIVE" key.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;
import java.util.logging.Logger;

public class SuspendAccountFilterFindByServiceListener extends
		AccountFilterFindByServiceListener {

    private static Logger logger = Logger.getLogger(AccountFilterFindByServiceListener.class.getPackage().getName());
    
	public SuspendAccountFilterFindByServiceListener(Service service) {
		super(service);
	}

	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
	    Account account = (Account) data;
	    Person owner = account.getOwner();
	    // getOwner is called first, but the name is read only when hasOwner is true.
	    String ownerName = account.hasOwner() ? owner.getName() : null;
	    String statusKey = account.isActive() ? 
	            "ACTIVE" : 
	                "INACTIVE";
	    return new Object[] {
			account.isActive(),
			account.getUserId(),
			ownerName,
			NLSUtils.getText(locale, statusKey)
	    };
	}
}
