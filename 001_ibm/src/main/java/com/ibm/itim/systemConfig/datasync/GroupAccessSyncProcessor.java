/*
 * Pushes a batch of access groups, and then the provisioning policies under their services' root
 * organizations, into a sync target through two synch handlers, recording which items succeeded
 * and which failed. run walks the group collection first. For each group it looks up the service,
 * climbs the erparent chain to find its root org, gives the LDAP entry an erglobalid if it has
 * none, then creates and commits the group or rolls it back. It then searches each collected root
 * org for policies, rewrites erenabled as an int, and creates and commits each relevant one.
 * getSyncStatus reads the four name lists that run fills, so it is only meaningful after run; run
 * closes the connection on every path.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.Group;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.synch.GroupSynchHandler;
import com.ibm.itim.dataservices.synch.ProvisioningPolicySyncHelper;
import com.ibm.itim.dataservices.synch.ProvisioningPolicySynchHandler;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.naming.NamingException;

/**
 * Running twice appends to the same result lists, because nothing in the class clears them.
 */
public class GroupAccessSyncProcessor extends SyncProcessor<Group> implements Runnable {

    private static final PDLogger traceLogger = JLogUtil
	    .getTraceLogger(GroupAccessSyncProcessor.class);

    private final static String CLASS_NAME = GroupAccessSyncProcessor.class.getName();
    private GroupAccessCollection groupAccessCol;
    private GroupSynchHandler groupSyncHandler;
    private ProvisioningPolicySynchHandler provisioningPolicySyncHandler;
    /**
     * Names of groups that were created and committed.
     */
    private List<String> syncGroups = new ArrayList<String>();
    /**
     * Names of groups that failed at any step: service lookup, LDAP read, global id write, or
     * create/commit.
     */
    private List<String> failedSyncGroups = new ArrayList<String>();
    /**
     * Successful policies are stored by DistinguishedName.toString, while failed ones below use
     * getAsString.
     */
    private List<String> syncPolicies = new ArrayList<String>();
    private List<String> failedSyncPolicies = new ArrayList<String>();

    /**
     * Both handlers share the one connection, which is also kept in conn so run can close it when
     * it finishes.
     */
    public GroupAccessSyncProcessor(GroupAccessCollection col, Connection connection,
	    Properties props) {
	this.groupAccessCol = col;
	groupSyncHandler = new GroupSynchHandler(connection, props);
	provisioningPolicySyncHandler = new ProvisioningPolicySynchHandler(connection, props);
	this.conn = connection;
	this.properties = props;
    }

    @Override
    public void run() {
	traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "run");
	// On a null or empty collection nothing is synced and the connection is closed unused.
	if ((groupAccessCol != null) && (!groupAccessCol.isEmpty())) {
	    // The set removes duplicates, so an org shared by many groups' services is searched for
	    // policies only once.
	    Set<String> orgSet = new HashSet<String>();
	    ServiceSearch serviceSearch = new ServiceSearch();
	    Iterator<Group> it = groupAccessCol.iterator();
	    int groupSyncSuccessCount = 0;
	    int groupSyncFailureCount = 0;
	    int policySyncSuccessCount = 0;
	    int policySyncFailureCount = 0;

	    try {
		while (it.hasNext()) {
		    Group group = it.next();
		    ObjectProfile objProfile = getObjectProfile(group);
		    DistinguishedName groupDN = group.getDistinguishedName();
		    AttributeValues attrValues = group.getAttributes();
		    DistinguishedName serviceDN = group.getService();

		    if (attrValues != null) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"group DN=" + groupDN.toString() + " ,"
					+ "group attribute values "
					+ attrValues.toString() + ", "
					+ "service DN=" + serviceDN.toString());
		    } else {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"attribute values are null, group ="
					+ group);
		    }
		    ServiceEntity serviceEntity = null;
		    try {

			// Any exception from the service lookup or the root-org climb marks the group as
			// failed and skips it, so it is never created. For example, this happens if the
			// service entry has no directory object.
			serviceEntity = serviceSearch.lookup(serviceDN);

			String org = getRootOrg(serviceDN.toString(), serviceEntity
				.getDirectoryObject().getTenantDN().toString());
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run", "service org=" + org);
			// A null org means the service entry has no erparent; the group is still synced but
			// adds no org to search.
			if (org != null) {
			    orgSet.add(org);
			}
		    } catch (Exception ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex,
				ex.getMessage());
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"Due to above exception, failed to synchronize group " + group.getName());
			failedSyncGroups.add(group.getName());
			groupSyncFailureCount++;
			continue;
		    }

		    try {
			LDAPObject groupObject = null;
			// A read failure is only traced; a failed read and an absent entry both fall through
			// to the null check below and count as failures.
			try {
			    groupObject = getLdapObject(groupDN.toString());

			} catch (Exception ex) {
			    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex);
			}
			if (groupObject == null) {
			    failedSyncGroups.add(group.getName());
			    groupSyncFailureCount++;
			    continue;
			}
			// Assign a global id to groups that do not have one yet
			if (groupObject.getAttribute("erglobalid") == null) {
			    long id = GUIDGenerator.gInstance().guid();
			    AttributeValue globalid = new AttributeValue("erglobalid",
				    new Long(id));
			    AttributeChangeOperation guidAttOp = new AttributeChangeOperation();
			    guidAttOp.setModificationAction(1);
			    Collection<AttributeValue> addattr = new ArrayList<AttributeValue>();
			    addattr.add(globalid);
			    guidAttOp.setChangeData(addattr);
			    Collection<AttributeChangeOperation> attList = new ArrayList<AttributeChangeOperation>();
			    attList.add(guidAttOp);
			    // The id is written to LDAP before anything goes through the handler, so if this
			    // write fails the group is counted failed without a rollback.
			    try {
				this.updateLdapObject(groupDN.toString(), attList);
			    } catch (Exception ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex);
				failedSyncGroups.add(group.getName());
				groupSyncFailureCount++;
				continue;
			    }
			    // The id is also put into the local values, so create() gets it.
			    if (attrValues == null) {
				attrValues = new AttributeValues();
			    }
			    attrValues.put(globalid);
			}
			// Each group is created and committed on its own, so a failure rolls back only that
			// group's work. Only DataSynchronizationException is caught here; any other exception
			// leaves the loop, and the finally block then closes the connection.
			create(groupSyncHandler, objProfile, groupDN.toString(), attrValues);
			commit();
			syncGroups.add(group.getName());
			groupSyncSuccessCount++;
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"Synchronized group " + group.getName());
		    } catch (DataSynchronizationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex,
				ex.getMessage());
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"Failed to synchronize group " + group.getName());
			try {
			    rollback();
			} catch (DataSynchronizationException ex2) {

			    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex2,
				    ex2.getMessage());
			}
			failedSyncGroups.add(group.getName());
			groupSyncFailureCount++;
		    }
		}
		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
			"The number of groups that are synchronized successfully: "
				+ groupSyncSuccessCount
				+ ", the number of groups that cannot be synchronized: "
				+ groupSyncFailureCount);

		// This variable is reused across orgs, so a failed search resets it to null below. Without
		// that reset, the previous org's policies would be synced again.
		Collection<ProvisioningPolicyEntity> provisioningPolicies = null;

		for (String rootOrg : orgSet) {
		    // Each root org DN becomes the search context for that org's policy search.
		    DistinguishedName rootDN = new DistinguishedName(rootOrg);
		    com.ibm.itim.dataservices.model.CompoundDN searchContext = new com.ibm.itim.dataservices.model.CompoundDN(
			    rootDN);
		    try {
			provisioningPolicies = ProvisioningPolicySyncHelper
				.searchPoliciesForAccessCatalog(searchContext);
		    } catch (DataSynchronizationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex,
				ex.getMessage());
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"Due to above exception, failed to synchronize provisioning policy "
					+ "on root org " + rootOrg);
			provisioningPolicies = null;
		    }

		    if (provisioningPolicies != null) {
			for (ProvisioningPolicyEntity pEntity : provisioningPolicies) {
			    // Policies that are not relevant to the access catalog are skipped and counted
			    // neither as success nor failure.
			    if (ProvisioningPolicySyncHelper
				    .isPolicyRelavantToAccessCatalog(pEntity)) {
				DistinguishedName policyDN = pEntity.getDistinguishedName();
				ObjectProfile profile = null;

				// If getProfile throws, the policy is recorded as failed and profile stays null,
				// so the block below is skipped. A null profile returned without an exception is
				// skipped without being counted.
				try {
				    profile = pEntity.getProfile();
				} catch (Exception ex) {
				    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run",
					    ex, ex.getMessage());
				    failedSyncPolicies.add(policyDN.getAsString());
				    policySyncFailureCount++;
				}
				if (profile != null) {
				    AttributeValues attributes = null;
				    // A policy with no directory object, or whose directory object returns null
				    // attributes, is recorded as failed.
				    if (pEntity.getDirectoryObject() != null) {
					attributes = pEntity.getDirectoryObject().getAttributes();
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
						"provisioning policy attributes "
							+ attributes.toString());

				    }
				    if (attributes == null) {
					failedSyncPolicies.add(policyDN.getAsString());
					policySyncFailureCount++;
					continue;
				    }


				    // Replace the erenabled value with an int: 0 for "true", 1 otherwise
				    Collection<AttributeValue> values = attributes.values();
				    // Only the first erenabled value is changed; for example "TRUE" becomes 0 and
				    // "no" becomes 1, and the loop then stops.
				    for (AttributeValue av : values) {
					if (av.getName().equalsIgnoreCase("erenabled")) {

					    if (av.getSingleValue().toString().equalsIgnoreCase("true")) {
						av.setInt(0);
					    } else {
						av.setInt(1);
					    }
					    break;
					}
				    }


				    // Unlike the group step, this catches every Exception, so one bad policy never
				    // ends the policy loop.
				    try {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
						attributes.toString());
					create(provisioningPolicySyncHandler, profile,
						policyDN.getAsString(), attributes);
					commit();
					syncPolicies.add(policyDN.toString());
					policySyncSuccessCount++;
				    } catch (Exception ex) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run",
						ex, ex.getMessage());
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
						"Due to above exception, failed to synchronize provisioning policy "
							+ policyDN.getAsString());
					try {
					    rollback();
					} catch (DataSynchronizationException ex2) {
					    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						    "run", ex2, ex2.getMessage());
					}
					failedSyncPolicies.add(policyDN.getAsString());
					policySyncFailureCount++;

				    }
				}
			    }
			}
		    } else {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"no provisioning policies found");
		    }
		}
		traceLogger
			.text(Level.DEBUG_MIN,
				CLASS_NAME,
				"run",
				"The number of provisioning policies that are synchronized successfully: "
					+ policySyncSuccessCount
					+ ", the number of provisioning policies that cannot be synchronized: "
					+ policySyncFailureCount);
	    } finally {
		closeConnection();
	    }
	} else {
	    closeConnection();
	}
    }

    /**
     * Resolves the group's profile by name within the group's tenant; run calls this before any
     * lookup for the group.
     */
    protected ObjectProfile getObjectProfile(Group group) {
	String profileName = group.getProfileName();
	DistinguishedName tenantDN = group.getTenantDN();
	ObjectProfile objProfile = ProfileLocator.getProfileByName(tenantDN, profileName);
	return objProfile;
    }

    /**
     * The report has one section per non-empty list. Groups appear as List.toString output such as
     * "[g1, g2]", and policies appear one per line, each prefixed with a tab and a newline. A "No
     * ... synchronized" line is added when both the success and failure lists of a kind are empty.
     */
    @Override
    public String getSyncStatus() {
	StringBuffer sb = new StringBuffer();
	if (!syncGroups.isEmpty()) {
	    sb.append("\n These groups and associated services are synchronized successfully: "
		    + syncGroups.toString() + ".\n");
	}
	if (!failedSyncGroups.isEmpty()) {
	    sb.append("\n These groups cannot be synchronized: "
		    + failedSyncGroups.toString()
		    + ". Look at the log files for more information.\n");
	}
	if (syncGroups.isEmpty() && failedSyncGroups.isEmpty()) {
	    sb.append("\n No groups are synchronized.");
	}
	if (!syncPolicies.isEmpty()) {
	    sb.append("\n These provisioning policies are synchronized successfully: ");
	    for (String policyDN : syncPolicies) {
		sb.append("\t\n" + policyDN);
	    }
	}

	if (!failedSyncPolicies.isEmpty()) {
	    sb.append("\n These provisioning policies cannot be synchronized: \n");
	    for (String policyDN : failedSyncPolicies) {
		sb.append("\t\n" + policyDN);
	    }
	    sb.append("\n Look at the log files for more information.\n");
	}

	if (failedSyncPolicies.isEmpty() && syncPolicies.isEmpty()) {
	    sb.append("\n No provisioning policies are synchronized");
	}
	return sb.toString();
    }

    /**
     * A DAO is fetched by implementation class name on each call, and the entry at dn is read
     * through it.
     */
    protected LDAPObject getLdapObject(String dn) throws NamingException, LDAPServerException {
	// Any exception from the read is passed on as a NamingException with the original as root cause.
	try {
	    Dao dao = Dao.getInstance("com.ibm.itim.dataservices.ldap.LdapDaoImpl");
	    LDAPObject object = dao.read(dn);
	    return object;
	} catch (Exception e) {
	    NamingException ne = new NamingException(e.getMessage());
	    ne.setRootCause(e);
	    throw ne;
	}
    }

    /**
     * Recursively follows erparent upward until the parent is missing or equals tenantDN, compared
     * case-insensitively, and returns the last DN below the tenant. For example, if service S has
     * parent ou=A and ou=A has parent the tenant T, the result is ou=A. It returns null when dn is
     * null or the starting entry has no erparent.
     */
    public String getRootOrg(String dn, String tenantDN) throws LDAPServerException,
	    NamingException {
	String rootOrg = null;
	if (dn != null) {
	    LDAPObject orgContainer = getLdapObject(dn);
	    AttributeValue parentAttr = orgContainer.getAttribute("erparent");
	    if (parentAttr != null) {
		String parentBUDN = parentAttr.getString();
		if ((parentBUDN != null) && (!parentBUDN.equalsIgnoreCase(tenantDN))) {
		    rootOrg = getRootOrg(parentBUDN, tenantDN);
		} else {
		    rootOrg = dn;
		}
	    }
	}
	return rootOrg;
    }

    /**
     * Applies the given attribute change operations to the entry at dn through a DAO fetched the
     * same way as in getLdapObject.
     */
    protected void updateLdapObject(String dn,
	    Collection<AttributeChangeOperation> attChangeList) throws NamingException,
	    LDAPServerException {
	// Any exception from the change is passed on as a NamingException with the original as root cause.
	try {
	    Dao dao = Dao.getInstance("com.ibm.itim.dataservices.ldap.LdapDaoImpl");
	    dao.changeAttributes(dn, attChangeList);
	} catch (Exception e) {
	    NamingException ne = new NamingException(e.getMessage());
	    ne.setRootCause(e);
	    throw ne;
	}
    }
}
