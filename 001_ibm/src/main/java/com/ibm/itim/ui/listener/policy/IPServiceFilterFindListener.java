package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.service.NonHRFeedServiceFilterFindListener;
import com.ibm.itim.ui.view.policy.IPDetailsView;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Row source for the service search of an identity policy. For each service it decides whether the
 * row's checkbox can be ticked.
 */
public class IPServiceFilterFindListener extends
		NonHRFeedServiceFilterFindListener {

	private static final String copyright = "IBM Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT IBM Corp. 2007 The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective of what has been deposited "
			+ "with the U.S. Copyright Office.";

	private static final Logger logger = Logger
			.getLogger(IPServiceFilterFindListener.class.getPackage().getName());

	/**
	 * Services already in the policy's targets. Rows for these are always shown disabled.
	 */
	private Set _servicesSelectedSet;

	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

	public IPServiceFilterFindListener(BusinessUnit businessUnit,
			boolean searchIn, Set servicesSelectedSet) {
		super(businessUnit, searchIn);
		this._servicesSelectedSet = servicesSelectedSet;
	}

	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {

		Service service = (Service) data;
		Boolean enabled = null;

		//
		// A Service is selectable if it is not already in the targets set of
		// candidate or selected services or already covered by another IP.
		//
		if (_servicesSelectedSet.contains(service)) {
			//
			// Set disabled so the user can't select/uncheck
			//
			enabled = Boolean.FALSE;
			logger.finest("Service already selected: " + service.getName());
		} else {
			//
			// Check if the Service is already covered by another IP
			//
			IPDetailsView ipView = (IPDetailsView) sessionWrapper
					.getAttribute("ipdetails_sessionid");
			// The policy is read from the details view in the session for every row that is not
			// already selected.
			IdentityPolicy ip = ipView.getIdentityPolicy();
			//
			// Search only for IIDs for the new business unit and person type
			// set in this IP.
			BusinessUnit businessUnit = ip.getBusinessUnit();
			//
			// Defaults the user class to "Person" if personType is not set
			// on the IP.
			String userClass = "Person";
			// Without a person type, the coverage search uses the class name "Person".
			PersonType personType = ip.getPersonType();
			if (personType != null) {
				userClass = personType.getName();
			}

			List servicePoliciesList = service.getIdentityPolicies(
					businessUnit, userClass, true, true);
			//
			// Remove the current IP from the service's IP list, and if one
			// remains, then the service is covered by another IP.
			//
			servicePoliciesList.remove(ip);
			if (servicePoliciesList.size() == 0) {
				//
				// Not covered
				//
				logger
						.finest("Service not covered or selected: "
								+ service.getName());
				enabled = Boolean.TRUE;
			} else {
				logger.finest("Service covered by another policy: "
						+ service.getName());

				enabled = Boolean.FALSE;
			}

		}

		// The first column is the enabled flag. The remaining columns are display values.
		return new Object[] { enabled, service.getName(),
				service.getDescription(),
				service.getServiceTypeName(locale),
				_businessUnitCache.resolveBusinessUnitName(service) };
	}

	protected void doAfterPopulate() throws ITIMUIException {
		// The business unit name cache lives for a single fill of the table.
		_businessUnitCache.clear();
	}
}
