package com.ibm.itim.ui.api.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpSession;

/** An entitlement of a shared access policy (to a credential or a credential pool), as the console builds it. */
public class SAPolicyEntitlement implements Serializable {
	private static final long serialVersionUID = 1L;

	private final transient HttpSession session;

	public SAPolicyEntitlement(HttpSession session) {
		this.session = session;
	}

	/** The types of service whose accounts can be shared: those with accounts, people feeds left out. */
	public Collection<ServiceType> getAvailableServiceTypes() throws ITIMUIException {
		List<ServiceType> types = new ArrayList<ServiceType>();
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(session).getReconcilableServiceTypes()) {
			if (((ServiceType) o).hasAccountProfile()) {
				types.add((ServiceType) o);
			}
		}
		return types;
	}
}
