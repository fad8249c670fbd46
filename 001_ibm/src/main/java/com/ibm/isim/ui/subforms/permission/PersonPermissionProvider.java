/*
 * Asks ITIMUtil for the access code of one person field, keyed by target DN and field name. In
 * view mode any non-null code other than "r" becomes "r", so the result is then null or "r".
 */
package com.ibm.isim.ui.subforms.permission;

import com.ibm.isim.ui.subforms.ITIMUtil;
import com.ibm.itim.apps.ApplicationException;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Retrieve permission for person attributes.
 */
public class PersonPermissionProvider extends PermissionProvider implements IPermissionProvider {
	
	public PersonPermissionProvider() {
		this(false);
	}
	
	public PersonPermissionProvider(boolean inView) {
		super(inView);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.isim.ui.subforms.permission.IPermissionProvider#provide(java.util.Map)
	 */
	@Override
	public String provide(Map<String,String[]> legacyParameters) throws RemoteException, ApplicationException {
		String permission = null;
		// Both keys must be present, or indexing the null array throws; only the first value of
		// each is used.
		permission = ITIMUtil.retrievePersonFieldPermission(
				legacyParameters.get("target_dn")[0], 
				legacyParameters.get("fieldname")[0]);
		if(inView && permission != null && !permission.equals("r"))
			permission = "r";
		return permission;
	}
	
}
