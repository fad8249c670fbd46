/*
 * Converts shared access policies, their memberships and their entitlements between the model
 * types and the database records (SAPolicyInfo, SAMembershipInfo, SAEntitlementInfo), and hands
 * them to a SharedAccessPolicyDataProvider for storing, reading, updating and deleting. Each
 * storage operation gets a fresh provider from getDBProvider, converts its input with the to...
 * methods, makes one provider call, and rethrows DataModelCommunicationException as
 * ModelCommunicationException. Entitlements that name a credential or credential pool DN are
 * resolved through directory lookups to fill in names and service details. Services found that way
 * are cached in serviceMap for as long as the helper instance is used. Membership and entitlement
 * types are mapped between the two enum families by small switch methods that fall back to a
 * default constant.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.db.DataProviderFactory;
import com.ibm.itim.dataservices.db.SharedAccessPolicyDataProvider;
import com.ibm.itim.dataservices.db.datamodel.SAEntitlementInfo;
import com.ibm.itim.dataservices.db.datamodel.SAMembershipInfo;
import com.ibm.itim.dataservices.db.datamodel.SAPolicyInfo;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Helper class to store a policy in the ITIM database
 *
 */
public class SharedAccessPolicyHelper
{
	/**
	 * Cache of services keyed by service DN, read and filled by createSAEntitlement so that many
	 * entitlements on the same service need only one directory lookup for it; entries stay for the
	 * life of this helper instance.
	 */
	Map<DistinguishedName, Service> serviceMap = new HashMap<DistinguishedName, Service>(10);

	private static final String CLASS_NAME = SharedAccessPolicyHelper.class
			.getName();
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(CLASS_NAME);

	/**
	 * Writes a whole policy in one provider call: the policy row built by createPolicyInfo plus
	 * its converted memberships and entitlements. Entitlement conversion looks up credentials and
	 * pools, which is why ObjectNotFoundException can escape; a null memberships or entitlements
	 * collection is stored as an empty one.
	 */
	protected void storePolicy(long policyID, DistinguishedName policyDN,
			Collection<SAMembership> memberships,
			Collection<SAEntitlement> entitlements, DistinguishedName parentDN,
			int scope, boolean isEnabled, String policy_name,
			Collection<String> description, Collection<String> eruri)
			throws ModelCommunicationException, ObjectNotFoundException
	{
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			SAPolicyInfo policyInfo = createPolicyInfo(policyID, policyDN,
					parentDN, scope, isEnabled, policy_name, description, eruri);

			// Both conversions are evaluated as arguments before addPolicy runs, so a failed
			// credential or pool lookup aborts before anything is written.
			dao.addPolicy(policyInfo, toDBMemberships(policyID, memberships),
					toDBEntitlements(policyID, entitlements));
		}
		catch (DataModelCommunicationException e)
		{
			// Keeps the message id, tokens and cause, so callers get the same error text under the
			// model exception type.
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Passes the role DN as a string and size unchanged to the provider, then turns the returned
	 * DN strings into DistinguishedName objects.
	 */
	protected Collection<DistinguishedName> getPoliciesByRole(
			DistinguishedName roleDN, int size) throws ModelCommunicationException
	{

		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			return convertCollection(dao.getPoliciesForRole(
					roleDN.getAsString(), size));
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Same pattern as getPoliciesByRole, keyed by the credential or pool DN string.
	 */
	protected Collection<DistinguishedName> getPoliciesByCredentialObject(
			DistinguishedName credDN, int size) throws ModelCommunicationException
	{

		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			return convertCollection(dao.getPoliciesForCredentialObject(
					credDN.getAsString(), size));
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Same pattern as getPoliciesByRole, keyed by the service profile name as given.
	 */
	protected Collection<DistinguishedName> getPoliciesByServiceProfile(
			String profileName, int size) throws ModelCommunicationException
	{

		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			return convertCollection(dao
					.getPoliciesForServiceType(profileName, size));
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Reads a policy's membership records and converts each one through toSAMembership, keeping
	 * the provider's order; no records gives an empty Vector.
	 */
	protected Collection<SAMembership> getPolicyMemberships(long policyID)
			throws ModelCommunicationException
	{

		Collection<SAMembership> members = null;
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			Collection<SAMembershipInfo> col = dao
					.getPolicyMembership(policyID);

			members = new Vector<SAMembership>(col.size());

			Iterator<SAMembershipInfo> it = col.iterator();

			while (it.hasNext())
			{
				SAMembershipInfo dbInfo = it.next();

				SAMembership member = toSAMembership(dbInfo);

				members.add(member);
			}
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}

		if (members == null)
			return new Vector<SAMembership>(0);

		return members;
	}

	/**
	 * Reads a policy's entitlement records and converts each one through toSAEntitlement. Each
	 * record with a target DN triggers directory lookups in createSAEntitlement, and the services
	 * found there are added to serviceMap.
	 */
	protected Collection<SAEntitlement> getPolicyEntitlements(long policyID)
			throws ModelCommunicationException
	{

		Collection<SAEntitlement> entitlements = null;
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			Collection<SAEntitlementInfo> col = dao
					.getPolicyEntitlement(policyID);

			entitlements = new Vector<SAEntitlement>(col.size());

			Iterator<SAEntitlementInfo> it = col.iterator();

			while (it.hasNext())
			{
				SAEntitlementInfo dbInfo = it.next();

				SAEntitlement entitlement = toSAEntitlement(dbInfo);

				entitlements.add(entitlement);
			}
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}

		if (entitlements == null)
			return new Vector<SAEntitlement>(0);

		return entitlements;
	}

	/**
	 * Carries over the record id and name; the type is mapped by toSAMembershipType.
	 */
	protected SAMembership toSAMembership(SAMembershipInfo memberInfo)
	{
		return new SAMembership(memberInfo.getId(),
				toSAMembershipType(memberInfo.getMembershipType()),
				memberInfo.getMembershipName());
	}

	/**
	 * Both DNs are flattened to strings; description and eruri are passed on as given.
	 */
	protected SAPolicyInfo createPolicyInfo(long policyID,
			DistinguishedName policyDN, DistinguishedName parentDN, int scope,
			boolean isEnabled, String policy_name, Collection<String> description,
			Collection<String> eruri)
	{
		return new SAPolicyInfo(policyID, policyDN.getAsString(), parentDN
				.getAsString(), scope, isEnabled, policy_name, description,
				eruri);
	}

	/**
	 * The result is sized to the input; a null or empty input gives an empty collection. Each
	 * membership goes through toDBMembership in iteration order.
	 */
	protected Collection<SAMembershipInfo> toDBMemberships(long policyId,
			Collection<SAMembership> memberships)
	{
		Collection<SAMembershipInfo> resultSet = (memberships != null) ? getNewMemberInfoCollection(memberships
				.size())
				: getNewMemberInfoCollection(0);

		if ((memberships != null) && (!memberships.isEmpty()))
		{

			Iterator<SAMembership> it = memberships.iterator();

			while (it.hasNext())
			{
				SAMembership mo = it.next();

				resultSet.add(toDBMembership(policyId, mo));
			}
		}

		return resultSet;
	}

	/**
	 * The record holds only type and name; the policy id reaches the provider through the policy
	 * info in addPolicy or the separate policyId argument in addMemberships.
	 */
	private SAMembershipInfo toDBMembership(long policyId, SAMembership mo)
	{

		return new SAMembershipInfo(toDBMembershipType(mo.getMembershipType()),
				mo.getMembershipName());
	}

	/**
	 * Same shape as toDBMemberships, but each element may need a directory lookup, so lookup
	 * failures propagate to the caller.
	 */
	protected Collection<SAEntitlementInfo> toDBEntitlements(long policyId,
			Collection<SAEntitlement> entitlements)
			throws ObjectNotFoundException, ModelCommunicationException
	{
		Collection<SAEntitlementInfo> resultSet = (entitlements != null) ? getNewEntitlementInfoCollection(entitlements
				.size())
				: getNewEntitlementInfoCollection(0);

		if ((entitlements != null) && (!entitlements.isEmpty()))
		{

			Iterator<SAEntitlement> it = entitlements.iterator();

			while (it.hasNext())
			{
				SAEntitlement mo = it.next();

				resultSet.add(toDBEntitlement(policyId, mo));
			}
		}

		return resultSet;
	}

	/**
	 * Picks the record layout by subclass. A criteria entitlement copies its own name, target
	 * name, profile, service name and tag. A credential-object entitlement takes its name from the
	 * directory object at its target DN, leaves the four service fields as empty strings and
	 * stores the DN string. For example, a CREDENTIAL_POOL entitlement pointing at a pool gets
	 * that pool's current name.
	 */
	private SAEntitlementInfo toDBEntitlement(long policyId, SAEntitlement mo)
			throws ObjectNotFoundException, ModelCommunicationException
	{

		if (mo instanceof SAEntitlementCriteria)
		{

			SAEntitlementInfo entInfo = new SAEntitlementInfo(
					toDBEntitlementType(mo.getType()),
					SAEntitlementInfo.DefinitionType.CRITERIA, mo.getName(), mo.getTargetName(), mo
							.getServiceProfileName(), mo.getServiceName(), mo
							.getServiceTag());
			// Id and policy id are set after construction, for every kind of record built here.
			entInfo.setId(mo.getId());
			entInfo.setPolicyId(policyId);

			return entInfo;

		}
		if (mo instanceof SAEntitlementCredentialObject)
		{
			DistinguishedName credDN = ((SAEntitlementCredentialObject) mo)
					.getTargetDN();

			// Only CREDENTIAL uses the credential search; any other type is looked up as a
			// credential pool.
			if (mo.getType() == SAEntitlement.Type.CREDENTIAL)
			{

				CredentialEntity credEntity = getCredentialEntity(credDN);

				SAEntitlementInfo entInfo = new SAEntitlementInfo(
						toDBEntitlementType(mo.getType()),
						SAEntitlementInfo.DefinitionType.CREDENTIAL_OBJECT, credEntity
								.getDirectoryObject().getName(), "", "", "", "",
						credDN.getAsString());
				entInfo.setId(mo.getId());
				entInfo.setPolicyId(policyId);

				return entInfo;
			}
			else
			{
				CredentialPoolEntity credEntity = getPoolEntity(credDN);

				CredentialPool pool = (CredentialPool) credEntity
						.getDirectoryObject();

				SAEntitlementInfo entInfo = new SAEntitlementInfo(
						toDBEntitlementType(mo.getType()),
						SAEntitlementInfo.DefinitionType.CREDENTIAL_OBJECT, pool.getName(), "", "",
						"", "", credDN.getAsString());
				entInfo.setId(mo.getId());
				entInfo.setPolicyId(policyId);

				return entInfo;
			}
		}

		return null;
	}

	/**
	 * Rebuilds the model object through createSAEntitlement; the record's service group and
	 * service type become the serviceGroup and serviceProfileName arguments.
	 */
	protected SAEntitlement toSAEntitlement(
			SAEntitlementInfo entitlementInfo)
	{
		SAEntitlement entitlement = createSAEntitlement(entitlementInfo
				.getId(), toSAEntitlementType(entitlementInfo.getType()),
				entitlementInfo.getTargetDN(), entitlementInfo.getName(),
				entitlementInfo.getServiceName(), entitlementInfo
						.getServiceGroup(), entitlementInfo.getServiceType(),
				entitlementInfo.getTargetName());

		return entitlement;
	}

	/**
	 * A null or empty targetDN yields an SAEntitlementCriteria carrying the caller's values
	 * unchanged. Any other targetDN yields an SAEntitlementCredentialObject whose name, target
	 * name and service fields are replaced with data looked up from the directory. If a lookup
	 * throws ModelCommunicationException or ObjectNotFoundException, it is logged at DEBUG_MIN and
	 * the entitlement is still returned, with whatever values had been assigned before the
	 * failure. Example: targetDN "" gives a criteria entitlement with the passed name.
	 */
	public SAEntitlement createSAEntitlement(long id, SAEntitlement.Type type,
			String targetDN, String name, String serviceName,
			String serviceGroup, String serviceProfileName, String targetName)
	{
		SAEntitlement entitlement = null;

		if ((targetDN == null) || (targetDN.length() <= 0))
		{
			entitlement = new SAEntitlementCriteria(id, type);
		}
		else
		{
			DistinguishedName credDN = new DistinguishedName(targetDN);
			entitlement = new SAEntitlementCredentialObject(id, type, credDN);

			try
			{
				// Credential branch: the name comes from the credential object. targetName is the
				// linked account's user id when there is an account, otherwise the credential
				// name.
				if (type == SAEntitlement.Type.CREDENTIAL)
				{
					CredentialEntity credEntity = getCredentialEntity(credDN);

					AccountEntity acctEntity = credEntity.getAccount();

					Account acct = null;

					DistinguishedName serviceDN = null;
					Service service = null;

					// The service DN is known only through the account, so the cache is consulted
					// only when an account exists.
					if (acctEntity != null)
					{
						acct = (Account) acctEntity.getDirectoryObject();
						serviceDN = acct.getServiceDN();

						service = serviceMap.get(serviceDN);
					}

					// On a cache miss, the service is fetched through the account and cached under
					// the account's service DN.
					if ((service == null) && (acctEntity != null))
					{
						ServiceEntity servEntity = acctEntity.getService();

						service = (Service) servEntity.getDirectoryObject();

						serviceMap.put(serviceDN, service);
					}

					name = credEntity.getDirectoryObject().getName();
					targetName = name;

					if (acct != null)
					{
						targetName = acct.getUserId();
					}

					// Without a service, which happens when there is no account, only the service
					// name comes from the credential's ServiceInfo, and serviceProfileName keeps
					// the caller's value.
					if (service != null)
					{
						serviceProfileName = service.getServiceProfileName();
						serviceName = service.getName();
					}
					else
					{
						ServiceInfo serviceInfo = credEntity.getServiceInfo();
						serviceName = serviceInfo.getServiceName();
					}

					// Entitlements that point at a credential or pool get an empty service tag
					// when the lookups succeed.
					serviceGroup = "";
				}
				else
				{
					// Pool branch: the service DN comes from the pool itself, and the cache is
					// used the same way. Name and target name are both the pool name.
					CredentialPoolEntity credEntity = getPoolEntity(credDN);

					CredentialPool pool = (CredentialPool) credEntity
							.getDirectoryObject();

					DistinguishedName serviceDN = pool.getServiceDN();

					Service service = serviceMap.get(serviceDN);

					if (service == null)
					{
						ServiceEntity servEntity = credEntity.getService();

						service = (Service) servEntity.getDirectoryObject();

						serviceMap.put(serviceDN, service);
					}

					name = pool.getName();
					targetName = name;

					serviceProfileName = service.getServiceProfileName();
					serviceName = service.getName();

					serviceGroup = "";
				}
			}
			catch (ModelCommunicationException e)
			{
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"createSAEntitlement", e);
			}
			catch (ObjectNotFoundException e)
			{
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"createSAEntitlement", e);
			}
		}

		// These setters run for both kinds, so a criteria entitlement keeps the caller's values,
		// and a credential-object entitlement carries the looked-up values as far as the lookups
		// got.
		entitlement.setName(name);
		entitlement.setServiceName(serviceName);
		entitlement.setServiceTag(serviceGroup);
		entitlement.setServiceProfileName(serviceProfileName);
		entitlement.setTargetName(targetName);

		return entitlement;
	}

	/**
	 * Appends entitlements to an existing policy; conversion may look up credentials and pools, so
	 * ObjectNotFoundException can escape.
	 */
	protected void addEntitlements(long policyId,
			Collection<SAEntitlement> entitlements)
			throws ModelCommunicationException, ObjectNotFoundException
	{
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			dao.addEntitlements(policyId, toDBEntitlements(policyId,
					entitlements));
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * No separate key is passed to the provider; each converted record carries the entitlement id
	 * and the policy id set in toDBEntitlement.
	 */
	protected void updateEntitlements(long policyId,
			Collection<SAEntitlement> entitlements)
			throws ModelCommunicationException, ObjectNotFoundException
	{
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			dao.updateEntitlements(toDBEntitlements(policyId, entitlements));
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Deletes by id only: the ids of all given entitlements are collected and sent in one provider
	 * call, and an empty input sends an empty id list.
	 */
	protected void removeEntitlements(Collection<SAEntitlement> entitlements)
			throws ModelCommunicationException
	{
		try
		{
			Collection<Long> entitlementIDs = getNewCollection(entitlements
					.size());

			SharedAccessPolicyDataProvider dao = getDBProvider();

			Iterator<SAEntitlement> it = entitlements.iterator();

			while (it.hasNext())
			{
				entitlementIDs.add(Long.valueOf(it.next().getId()));
			}

			dao.deleteEntitlements(entitlementIDs);
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Deletes by policy id plus credential or pool DN string, not by entitlement id.
	 */
	protected void removeEntitlement(long policyID,
			DistinguishedName credentialObjectDN)
			throws ModelCommunicationException
	{
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			dao.deleteEntitlement(policyID, credentialObjectDN.getAsString());
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Membership conversion needs no lookups, so only ModelCommunicationException can escape.
	 */
	protected void addMemberships(long policyId,
			Collection<SAMembership> memberships)
			throws ModelCommunicationException
	{
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			dao
					.addMemberships(policyId, toDBMemberships(policyId,
							memberships));
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Same id-collecting pattern as removeEntitlements, applied to memberships.
	 */
	protected void removeMemberships(Collection<SAMembership> memberships)
			throws ModelCommunicationException
	{
		try
		{
			Collection<Long> membershipIDs = getNewCollection(memberships
					.size());

			SharedAccessPolicyDataProvider dao = getDBProvider();

			Iterator<SAMembership> it = memberships.iterator();

			while (it.hasNext())
			{
				membershipIDs.add(Long.valueOf(it.next().getId()));
			}

			dao.deleteMemberships(membershipIDs);
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Rebuilds the policy row from the model object. The id comes from the "erglobalid" attribute
	 * read as a long, the description becomes a list with zero or one entry, and each eruri value
	 * is stored through toString.
	 */
	protected void updatePolicy(SharedAccessPolicy policy)
			throws ModelCommunicationException
	{
		try
		{
			Collection<String> desc = new ArrayList<String>();

			// An empty description is stored as an empty collection rather than as a list holding
			// "".
			if (policy.getDescription().length() > 0)
			{
				desc.add(policy.getDescription());
			}

			Collection<String> eruri = new ArrayList<String>();

			AttributeValue av = policy
					.getAttribute("eruri");

			// A missing eruri attribute gives an empty list.
			if (av != null)
			{
				Collection avs = av.getValues();

				Iterator it = avs.iterator();

				while (it.hasNext())
				{
					Object value = it.next();

					eruri.add(value.toString());
				}
			}

			SAPolicyInfo policyInfo = createPolicyInfo(policy.getAttribute(
					"erglobalid").getLong(), policy
					.getDistinguishedName(), policy.getParentDN(), policy
					.getScope(), policy.isEnabled(), policy.getName(), desc,
					eruri);

			SharedAccessPolicyDataProvider dao = getDBProvider();

			dao.updatePolicy(policyInfo);
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Only ORGANIZATIONAL_ROLE is mapped to itself; ALL_PEOPLE and any other constant become
	 * ALL_PEOPLE.
	 */
	private SAMembershipInfo.Type toDBMembershipType(SAMembership.Type type)
	{
		SAMembershipInfo.Type nType = null;

		switch (type)
		{
			case ORGANIZATIONAL_ROLE:
				nType = SAMembershipInfo.Type.ORGANIZATIONAL_ROLE;
				break;

			case ALL_PEOPLE:
			default:
				nType = SAMembershipInfo.Type.ALL_PEOPLE;
				break;
		}

		return nType;
	}

	/**
	 * Reverse of toDBMembershipType, with the same fallback to ALL_PEOPLE.
	 */
	private SAMembership.Type toSAMembershipType(SAMembershipInfo.Type type)
	{
		SAMembership.Type nType = null;

		switch (type)
		{
			case ORGANIZATIONAL_ROLE:
				nType = SAMembership.Type.ORGANIZATIONAL_ROLE;
				break;

			case ALL_PEOPLE:
			default:
				nType = SAMembership.Type.ALL_PEOPLE;

		}

		return nType;
	}

	protected void deletePolicy(long policyID)
			throws ModelCommunicationException
	{
		try
		{
			SharedAccessPolicyDataProvider dao = getDBProvider();

			dao.deletePolicy(policyID);
		}
		catch (DataModelCommunicationException e)
		{
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * CREDENTIAL and CREDENTIAL_POOL map by name; any other constant falls back to CREDENTIAL, so
	 * such an entitlement is treated as a single credential.
	 */
	private SAEntitlementInfo.Type toDBEntitlementType(
			SAEntitlement.Type type)
	{
		SAEntitlementInfo.Type nType = null;

		switch (type)
		{

			case CREDENTIAL:
				nType = SAEntitlementInfo.Type.CREDENTIAL;
				break;

			case CREDENTIAL_POOL:
				nType = SAEntitlementInfo.Type.CREDENTIAL_POOL;
				break;

			default:
				nType = SAEntitlementInfo.Type.CREDENTIAL;
		}

		return nType;
	}

	/**
	 * Reverse of toDBEntitlementType, with the same fallback to CREDENTIAL.
	 */
	private SAEntitlement.Type toSAEntitlementType(SAEntitlementInfo.Type type)
	{
		SAEntitlement.Type nType = null;

		switch (type)
		{

			case CREDENTIAL:
				nType = SAEntitlement.Type.CREDENTIAL;
				break;

			case CREDENTIAL_POOL:
				nType = SAEntitlement.Type.CREDENTIAL_POOL;
				break;

			default:
				nType = SAEntitlement.Type.CREDENTIAL;
		}

		return nType;
	}

	/**
	 * Each call builds a new search and looks up the DN; a DN with no entry surfaces as
	 * ObjectNotFoundException.
	 */
	protected CredentialEntity getCredentialEntity(DistinguishedName credDN)
			throws ObjectNotFoundException, ModelCommunicationException
	{
		return new CredentialSearch().lookup(credDN);
	}

	protected CredentialPoolEntity getPoolEntity(DistinguishedName credDN)
			throws ObjectNotFoundException, ModelCommunicationException
	{
		return new CredentialPoolSearch().lookup(credDN);
	}

	/**
	 * Builds a new factory on every call; the method is protected, so a subclass can supply a
	 * different provider.
	 */
	protected SharedAccessPolicyDataProvider getDBProvider()
	{
		return new DataProviderFactory().getSharedAccessPolicyDataProvider();
	}

	/**
	 * The collection factories below return Vectors sized to the expected count; being protected,
	 * they can be overridden to supply other collection types.
	 */
	protected Collection<Long> getNewCollection(int size)
	{
		return new Vector<Long>(size);
	}

	protected Collection<SAMembershipInfo> getNewMemberInfoCollection(int size)
	{
		return new Vector<SAMembershipInfo>(size);
	}

	protected Collection<SAEntitlementInfo> getNewEntitlementInfoCollection(
			int size)
	{
		return new Vector<SAEntitlementInfo>(size);
	}

	/**
	 * Turns provider DN strings into DistinguishedName objects in the same order; an empty source
	 * gives an empty list.
	 */
	protected Collection<DistinguishedName> convertCollection(
			Collection<String> source)
	{
		Collection<DistinguishedName> results = new ArrayList<DistinguishedName>(
				source.size());

		Iterator<String> it = source.iterator();

		while (it.hasNext())
		{
			String dnStr = it.next();

			results.add(new DistinguishedName(dnStr));
		}

		return results;
	}
}
