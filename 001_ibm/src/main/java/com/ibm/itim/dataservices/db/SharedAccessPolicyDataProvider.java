package com.ibm.itim.dataservices.db;

import com.ibm.itim.dataservices.db.datamodel.SAEntitlementInfo;
import com.ibm.itim.dataservices.db.datamodel.SAMembershipInfo;
import com.ibm.itim.dataservices.db.datamodel.SAPolicyInfo;

import java.util.Collection;

/**
 * Shared access policy data provider interface
 * 
 * 
 */
public interface SharedAccessPolicyDataProvider {
	/**
	 * add policy to the data store
	 * 
	 * @param spinfo
	 *            shared policy
	 * @param mems
	 *            shared policy members
	 * @param entitlements
	 *            shared policy entitlements
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void addPolicy(SAPolicyInfo spinfo, Collection<SAMembershipInfo> mems,
			Collection<SAEntitlementInfo> entitlements) throws DataModelCommunicationException;

	/**
	 * get memberships for a policy
	 * 
	 * @param spid
	 *            policy id
	 * @return collection of members
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public Collection<SAMembershipInfo> getPolicyMembership(long spid) throws DataModelCommunicationException;

	/**
	 * get entitlements for a policy
	 * 
	 * @param spid
	 *            policy id
	 * @return collection of entitlements
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public Collection<SAEntitlementInfo> getPolicyEntitlement(long spid) throws DataModelCommunicationException;

	/**
	 * delete a shared policy and its memberships/entitlements
	 * 
	 * @param spid
	 *            policy id
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void deletePolicy(long spid) throws DataModelCommunicationException;

	/**
	 * add entitlements for a policy
	 * 
	 * @param spid
	 *            policy id
	 * @param entitlements
	 *            collection of entitlements
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void addEntitlements(long spid, Collection<SAEntitlementInfo> entitlements)
			throws DataModelCommunicationException;

	/**
	 * update entitlements for a policy
	 * 
	 * @param entitlements
	 *            collection of entitlements
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void updateEntitlements(Collection<SAEntitlementInfo> entitlements) throws DataModelCommunicationException;

	/**
	 * add memberships for a policy
	 * 
	 * @param spid
	 *            policy id
	 * @param memberships
	 *            colleciton of membership
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void addMemberships(long spid, Collection<SAMembershipInfo> memberships)
			throws DataModelCommunicationException;

	/**
	 * delete entitlements in a collection
	 * 
	 * @param ids
	 *            entitlement ids
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void deleteEntitlements(Collection<Long> ids) throws DataModelCommunicationException;

	/**
	 * delete an entitlement
	 * 
	 * @param entId
	 *            entitlement id
	 * @param entDN
	 *            entitlement target DN
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void deleteEntitlement(long entId, String entDN) throws DataModelCommunicationException;

	/**
	 * delete memberships in a collection
	 * 
	 * @param ids
	 *            membership ids
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void deleteMemberships(Collection<Long> ids) throws DataModelCommunicationException;

	/**
	 * update policy
	 * 
	 * @param spinfo
	 *            shared policy
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public void updatePolicy(SAPolicyInfo spinfo) throws DataModelCommunicationException;

	/**
	 * return policies for a role
	 * 
	 * @param targetDN
	 *            target dn
	 * @param policyType
	 *            policy type
	 * @return collection of dns
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public Collection<String> getPoliciesForRole(String targetDN, int policyType) throws DataModelCommunicationException;

	/**
	 * return policies for a credential object
	 * 
	 * @param targetDN
	 *            target dn
	 * @param policyType
	 *            policy type
	 * @return collection of dns
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public Collection<String> getPoliciesForCredentialObject(String targetDN, int policyType)
			throws DataModelCommunicationException;

	/**
	 * return policies for a service type
	 * 
	 * @param targetDN
	 *            target dn
	 * @param policyType
	 *            policy type
	 * @return collection of dns
	 * @throws DataModelCommunicationException
	 *             on errors
	 */
	public Collection<String> getPoliciesForServiceType(String targetDN, int policyType)
			throws DataModelCommunicationException;
}
