package com.ibm.isim.ui.subforms.permission;

import com.ibm.itim.apps.ApplicationException;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * An interface describing a permission provider.
 * A permission provider is a special class, which is able to deliver a permission code
 * for a required parameter set.
 */
public interface IPermissionProvider {
	
	/**
	 * Provides a permission code.
	 * @param legacyParameters The parameters needed to calculate the permission code in legacy style.
	 * @return Returns the permission code, or null if the code could not be calculated.
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	String provide(Map<String,String[]> legacyParameters) throws RemoteException, ApplicationException;
	
}
