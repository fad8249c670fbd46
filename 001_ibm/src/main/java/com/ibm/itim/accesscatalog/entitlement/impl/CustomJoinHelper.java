package com.ibm.itim.accesscatalog.entitlement.impl;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.OwnershipType;
import com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.JoinDirectiveCache;
import com.ibm.itim.dataservices.model.policy.JoinDirectiveInfo;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.EntitlementInProvisioningPolicy;
import com.ibm.itim.policy.GoverningEntitlementFinder;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.join.JoinClassCache;
import com.ibm.itim.policy.join.JoinInterface;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Resolves the custom join class named by the tenant's join directive for one attribute, and lets
 * that class compute the attribute's value from the entitlements that govern the person on the
 * service.
 */
public class CustomJoinHelper {

	private static final String CLASS_NAME = CustomJoinHelper.class.getName();
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(CLASS_NAME);

	/**
	 * Evaluates the join for an attribute using a custom join class
	 * 
	 * @param svcEntity
	 *            The service that will provision the account
	 * @param personEntity
	 *            The person that groups/entitlements will be joined on
	 * @param applicablePolicies
	 *            A set of all provisioning policies that are relevant to
	 *            <code>svcEntity</code> or <code>personEntity</code>.
	 * @param attrName
	 *            attribute to perform the join for
	 * @return ServiceAttributeParameter containing results of join. null is
	 *         returned if custom join class not found or joins not possible
	 */
	public ServiceAttributeParameter getCustomJoinValue(ServiceEntity svcEntity,
			PersonEntity personEntity,
			Set<ProvisioningPolicyEntity> applicablePolicies, String attrName) {

		String methodName = "getCustomJoinValue";
		ServiceAttributeParameter param = null;

		// Both the ownership-type configuration and the join directive lookup are keyed by the
		// service's tenant.
		DistinguishedName m_tenantDN = svcEntity.getDirectoryObject()
				.getTenantDN();

		try {
			OwnershipTypeConfiguration otConfig = new OwnershipTypeConfiguration(
					m_tenantDN);
			Collection<OwnershipType> OTs = otConfig.getOwnershipTypes();

			// find all groups belonging to person
			Set<EntitlementInProvisioningPolicy> governingEntitlements = new HashSet<EntitlementInProvisioningPolicy>();

			// Entitlements are collected for every ownership type into one set, so entries that
			// compare equal across types are kept once.
			for (OwnershipType OT : OTs) {
				governingEntitlements.addAll(getGoverningEntitlementFinder()
						.findGoverningEntitlements(svcEntity, personEntity,
								applicablePolicies, OT.getName()));
			}

			JoinClassCache jcc = new JoinClassCache();
			
			// get class name from join directive
			// pass person to join class, call function and get account atts
			JoinDirectiveCache cache = JoinDirectiveCache.getInstance();
			JoinDirectiveInfo jdi = cache.getJoinDirective(m_tenantDN
					.getAsString(), attrName);
			JoinInterface joinclass = null;
			
			// A null class name, from custom data without the Java prefix, is passed to the cache
			// unchanged. Any load failure is only traced, and the null check below ends the
			// method.
			String classname = new CustomJoinHelper().getCustomClassName(jdi);
			try {
				joinclass = jcc.getInstance(classname);
			} catch (Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						methodName, e, "Join Class could not be loaded: "
								+ classname);
				StandardExceptionParameters.logException(CLASS_NAME,
						methodName, e);
			}
			// Having no join class is not an error; the caller gets null.
			if (joinclass == null) {
				return param;
			}

			// The join class receives eruid with a null value and an attribute value that carries
			// only the name attrName. This tells it which attribute to fill without giving it any
			// account data.
			Map<String,AttributeValue> m_accountAttributes = new HashMap<String,AttributeValue>();
			m_accountAttributes.put("eruid", null);
			AttributeValue groupAttr = new AttributeValue();
			groupAttr.setName(attrName);
			m_accountAttributes.put(attrName, groupAttr);

			// join class cannot assume anything about the service they are
			// called with
			// a service may be joined to a single person and have three or four
			// accounts that map to that person
			joinclass.setContext(m_accountAttributes, svcEntity, personEntity);
			
			param = joinclass.join(governingEntitlements, jdi);
			
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to locate directory object");
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to connect to directory server");
		} catch (DataModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to evaluate custom join");
		} catch (RoleAnalysisException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to evaluate custom join");
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to evaluate custom join");
		} catch (PolicyAuthorityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to evaluate custom join");
		} catch (SchemaException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
					e, "Failed to evaluate custom join");
		}

		return param;
	}

	/**
	 * Reads the class name from the directive's custom data: the text after PREFIX_JAVA up to the
	 * first newline after it, trimmed. For example, the prefix followed by " com.x.MyJoin\nrest" gives
	 * "com.x.MyJoin". Returns null when the prefix is absent. The custom data must not be null.
	 */
	public String getCustomClassName(JoinDirectiveInfo info) {
		int newlinetest;
		int datalength;
		int endFileName = -1;
		String classname = null;
		String data = info.getCustomData();
		
		if(traceLogger.isLoggable(Level.DEBUG_MAX))
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getCustomClassName", data);
		
		if (data.indexOf(JoinDirectiveInfo.PREFIX_JAVA) != -1) {
			datalength = data.length();
			int nameStart = data.indexOf(JoinDirectiveInfo.PREFIX_JAVA)
					+ JoinDirectiveInfo.PREFIX_JAVA.length();
			// Only "\n" ends the name. A preceding "\r" is removed by trim().
			newlinetest = data.indexOf("\n", nameStart);
			if (newlinetest == -1) {
				endFileName = datalength;
			} else {
				endFileName = newlinetest;
			}
			// The prefix may be found anywhere; the cut starts right after where it was found.
			classname = data.substring(nameStart,
					endFileName).trim();
			
			if(traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getCustomClassName", classname);
		}
		
		return classname;
	}

	/**
	 * Separate factory method so subclasses can supply their own finder.
	 */
	protected GoverningEntitlementFinder getGoverningEntitlementFinder() {

		return new GoverningEntitlementFinder();
	}

}
