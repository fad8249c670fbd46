/*
 * Asks ITIMUtil for the access code of one account field, keyed by search base, container DN and
 * field name. In view mode any non-null code other than "r" becomes "r", so the result is then
 * null or "r".
 */
package com.ibm.isim.ui.subforms.permission;

import com.ibm.isim.ui.subforms.ITIMUtil;
import com.ibm.itim.apps.ApplicationException;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Retrieve permission for account attributes.
 */
public class AccountPermissionProvider extends PermissionProvider implements IPermissionProvider {
	
	public AccountPermissionProvider() {
		this(false);
	}
	
	public AccountPermissionProvider(boolean inView) {
		super(inView);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.isim.ui.subforms.permission.IPermissionProvider#provide(java.util.Map)
	 */
	@Override
	public String provide(Map<String,String[]> legacyParameters) throws RemoteException, ApplicationException {
		String permission = null;
		// Each key must be present, or indexing the null array throws; only the first value of
		// each is used.
		permission = ITIMUtil.retrieveAccountFieldPermission(
				legacyParameters.get("search_base")[0],
				legacyParameters.get("container_dn")[0],
				legacyParameters.get("fieldname")[0]);
		if(inView && permission != null && !permission.equals("r"))
			permission = "r";
		return permission;
	}

}
