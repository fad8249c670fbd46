/*
 * Wraps an id string as a Principal whose getName returns it unchanged.
 */
package com.ibm.wkplc.listadapter;

import java.security.Principal;

class WmmIdPrincipal implements Principal {
	
	private String _wmmid;
	
	public WmmIdPrincipal(String wmmid) {
		_wmmid = wmmid;	
	}

	public String getName() {
		return _wmmid;
	}

}
