package com.ibm.isim.ui.subforms.permission;

/**
 * An abstract permission provider providing universal functionality.
 * This class contains all common functionality for permission providers.
 * It stores a rendering behavior flag, governing that all non-null permissions
 * are interpreted as 'r' permissions.
 */
public abstract class PermissionProvider implements IPermissionProvider {

	/**
	 * When true, providers return "r" for every non-null permission. A null permission is passed
	 * through unchanged.
	 */
	protected boolean inView = false;
	
	public PermissionProvider(final boolean inView) {
		this.inView = inView;
	}
	
}
