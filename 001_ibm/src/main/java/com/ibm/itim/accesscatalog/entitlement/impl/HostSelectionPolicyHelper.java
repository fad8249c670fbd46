/*
 * Resolves host selection entitlements for a person into concrete services and stages them as
 * temporary data under a transaction ID. generateHostSelectionEntitlements loads the entitlements
 * tied to the given roles through the DAO. It calls evaluateHostSelectionPolicy once per
 * entitlement to pick a service for the requestee, stamps the chosen service onto that
 * entitlement, and hands the kept ones back to the DAO for storage.
 */
package com.ibm.itim.accesscatalog.entitlement.impl;

import com.ibm.itim.accesscatalog.entitlement.ServiceEntitlement;
import com.ibm.itim.accesscatalog.entitlement.dao.HostSelectionPolicyDAO;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.HostSelectionPolicyAuthority;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.PolicyNotFoundException;
import com.ibm.itim.policy.ServiceOutOfScopeException;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class HostSelectionPolicyHelper
{
	private static final String CLASS_NAME = HostSelectionPolicyHelper.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	/**
	 * Returns the transaction ID the data was stored under; when no entitlements are found nothing
	 * is written and the passed ID comes back unchanged, so a caller passing 0 gets 0.
	 */
	public long generateHostSelectionEntitlements(long transID, String requesteeDN, List<String> roleIDs)
		throws SQLException, IOException, NamingException
	{
		HostSelectionPolicyDAO hostSelectionPolicyDAO = new HostSelectionPolicyDAO();

		List<ServiceEntitlement> seList = hostSelectionPolicyDAO.getHostServiceEntitlements(roleIDs);
		if(traceLogger.isLoggable(Level.DEBUG_MAX))
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "generateHostSelectionEntitlements", "Host selection entitlements found: " + seList.size());
		
		List<ServiceEntitlement> newSeList = new ArrayList<ServiceEntitlement>();

		if(seList.size() > 0) {
			// A zero ID means the caller has no transaction yet, so a fresh GUID is allocated; a
			// non-zero ID lets the results join an existing transaction.
			if(transID == 0)
				transID = new Long(GUIDGenerator.gInstance().guid());
			for(ServiceEntitlement se:seList) {
				String serviceDN = evaluateHostSelectionPolicy(se.getPolicyDN(),se.getType(),requesteeDN);
				long serviceID = 0;
				// Entitlements whose policy resolved no service are dropped rather than stored
				// without a service.
				if(serviceDN!=null) {
					// The ID is the text between the first '=' and the first ',' of the DN, so
					// "x=42,ou=y" yields 42; a non-numeric value there throws
					// NumberFormatException.
					serviceID = new Long(serviceDN.substring(serviceDN.indexOf("=")+1,serviceDN.indexOf(",")));
					if(traceLogger.isLoggable(Level.DEBUG_MAX))
						traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "generateHostSelectionEntitlements", "Resolved service ID: " + serviceID);
					se.setServiceID(serviceID);
					se.setServiceDN(serviceDN);
					newSeList.add(se);
				}
			}
			// Runs whenever entitlements were found, even if every one was dropped and the list is
			// empty.
			hostSelectionPolicyDAO.createTmpDataForHostSelectionEntitlement(transID, newSeList);
		}

		return transID;
	}

	/**
	 * Looks up the policy and the person by DN and asks the host selection authority for a
	 * service; returns that service's DN, or null when none is chosen or when any of the caught
	 * lookup, script or policy failures occurs, which are only logged.
	 */
	public String evaluateHostSelectionPolicy(String policyDN,String serviceType,String requesteeDN)
	{
		final String methodName = "evaluateHostSelectionPolicy";
		HostSelectionPolicyAuthority hostAuthority = new HostSelectionPolicyAuthority();
		ServiceEntity service;

		try {
			service = hostAuthority.identifyServiceForPerson(
				new ProvisioningPolicySearch().lookup(new DistinguishedName(policyDN)),
				serviceType,
				new PersonSearch().lookup(new DistinguishedName(requesteeDN)));
			
			if(service!=null)
				return service.getDistinguishedName().getAsString();
		}
		catch(ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to locate directory object");
		}
		catch(ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to connect to directory server");
		}
		catch(PolicyNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to locate policy object");
		}
		catch(ScriptException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to evaluate script");
		}
		catch(PolicyAuthorityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to evaluate host selection policy");
		}
		catch(ServiceOutOfScopeException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
		}

		return null;
	}
}
