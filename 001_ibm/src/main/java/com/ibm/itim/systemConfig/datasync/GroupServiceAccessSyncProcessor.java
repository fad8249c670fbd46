/*
 * Pushes services and then groups from in-memory access collections into the sync store through
 * the service and group synch handlers, using the create, commit and rollback inherited from
 * SyncProcessor. In run, each service and each group is its own unit of work: it is created and
 * committed, or rolled back and recorded as failed, and then the loop moves on. Each group also
 * needs a lookup of its service and a walk up the erparent chain to that service's root org. If
 * the group's directory entry has no erglobalid, run writes a generated id to the directory and
 * deletes and recreates the group with it. Success and failure names collect in four lists that
 * getSyncStatus turns into a report, and the connection is closed in a finally block at the end of
 * run.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.Group;
import com.ibm.itim.dataservices.synch.GroupSynchHandler;
import com.ibm.itim.dataservices.synch.ServiceSynchHandler;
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
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

/**
 * Synchronizes the group and service access data through the group and
 * service synch handlers.
 *
 */

public class GroupServiceAccessSyncProcessor extends SyncProcessor<Group>
		implements Runnable {
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(GroupServiceAccessSyncProcessor.class);

	private static final String CLASS_NAME = GroupServiceAccessSyncProcessor.class
			.getName();
	/**
	 * Either collection may be null or empty, and run then skips that phase entirely.
	 */
	private GroupAccessCollection groupAccessCol;

	private ServiceAccessCollection serviceAccessCol;

	private ServiceSynchHandler serviceSyncHandler;

	private GroupSynchHandler groupSyncHandler;

	/**
	 * Only run appends names to these four lists, and only getSyncStatus reads them; nothing in
	 * this class clears them, so a second run on the same instance adds to the earlier results.
	 */
	private List<String> syncGroups = new ArrayList<String>();

	private List<String> failedSyncGroups = new ArrayList<String>();

	private List<String> syncServices = new ArrayList<String>();

	private List<String> failedSyncServices = new ArrayList<String>();

	/**
	 * Both handlers are built on the same connection and properties, which are also kept in the
	 * inherited conn and properties fields.
	 */
	public GroupServiceAccessSyncProcessor(GroupAccessCollection groupCol,
			ServiceAccessCollection serviceCol, Connection connection,
			Properties p) {
		groupAccessCol = groupCol;
		serviceAccessCol = serviceCol;
		groupSyncHandler = new GroupSynchHandler(connection, p);
		serviceSyncHandler = new ServiceSynchHandler(connection, p);
		conn = connection;
		properties = p;
	}

	/**
	 * A replacement collection only matters to a later run, which reads the field when its phase
	 * starts.
	 */
	public void setGroupAccessCollection(GroupAccessCollection groupCol) {
		groupAccessCol = groupCol;
	}

	public void setServiceAccessCollection(ServiceAccessCollection serviceCol) {
		serviceAccessCol = serviceCol;
	}

	/**
	 * Main single thread of the GroupServiceAccessSyncProcessor job.
	 * Synchronizes the services first, then the groups, and closes the
	 * connection afterwards.
	 */
	@Override
	public void run() {
		traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "run");

		try {

			// Services are synchronized before groups, and a null or empty service collection
			// skips straight to the group phase.
			if (serviceAccessCol != null && !serviceAccessCol.isEmpty()) {
				Iterator<Service> it = serviceAccessCol.iterator();
				int serviceSyncSuccessCount = 0;
				int serviceSyncFailureCount = 0;
				while (it.hasNext()) {
					Service service = it.next();

					// The profile is found by name within the service's own tenant; see
					// getObjectProfile.
					ObjectProfile objProfile = getObjectProfile(service);
					DistinguishedName serviceDN = service.getDistinguishedName();
					AttributeValues attrValues = service.getAttributes();
					// Only the trace is guarded here; create still receives the attribute values
					// when they are null.
					if (attrValues != null) {
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"service DN=" + serviceDN.toString()
										+ " ,service attribute values "
										+ attrValues.toString());
					}

					try {
						// Every service is created and committed on its own, so a failure rolls
						// back just that service and the loop continues with the next one.
						create(serviceSyncHandler, objProfile, serviceDN
								.toString(), attrValues);
						commit();
						syncServices.add(service.getName());
						serviceSyncSuccessCount++;
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"Synchronized service " + service.getName());
					} catch (DataSynchronizationException ex) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"run", ex, ex.getMessage());
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"Failed to synchronize service "
										+ service.getName());

						// A failing rollback is only traced, and the service is still recorded as
						// failed.
						try {
							rollback();
						} catch (DataSynchronizationException ex2) {
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
									"run", ex2, ex2.getMessage());
						}
						failedSyncServices.add(service.getName());
						serviceSyncFailureCount++;
					}
				}

			}

			if (groupAccessCol != null && !groupAccessCol.isEmpty()) {
				// Root org DNs found for the groups' services collect here, each held once however
				// many groups share it.
				Set<String> orgSet = new HashSet<String>();
				ServiceSearch serviceSearch = new ServiceSearch();
				Iterator<Group> it = groupAccessCol.iterator();
				int groupSyncSuccessCount = 0;
				int groupSyncFailureCount = 0;
				while (it.hasNext()) {
					Group group = it.next();

					ObjectProfile objProfile = getObjectProfile(group);
					DistinguishedName groupDN = group.getDistinguishedName();
					AttributeValues attrValues = group.getAttributes();
					DistinguishedName serviceDN = group.getService();
					if (attrValues != null) {
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"group DN=" + groupDN.toString()
										+ " ,group attribute values "
										+ attrValues.toString()
										+ ", service DN="
										+ serviceDN.toString());
					}
					ServiceEntity serviceEntity = null;
					// A failed service lookup or root-org walk marks the group as failed and skips
					// it, so its name ends up in only one status list.
					try {
						// The service entry supplies the tenant DN at which getRootOrg stops; for
						// example, a service whose erparent is org o1, where o1's erparent is the
						// tenant, yields o1.
						serviceEntity = serviceSearch.lookup(serviceDN);
						String org = getRootOrg(serviceDN.toString(),
								(serviceEntity.getDirectoryObject())
										.getTenantDN().toString());

						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"service org=" + org);
						// getRootOrg returns null when an entry on the walk has no erparent
						// attribute; the group is then still synchronized, only no org is added.
						if (org != null) {
							orgSet.add(org);
						}
					} catch (Exception ex) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"run", ex, ex.getMessage());
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"Due to above exception, failed to synchronize group "
										+ group.getName());
						failedSyncGroups.add(group.getName());
						groupSyncFailureCount++;
						continue;

					}

					try {

						// when the group entry has no global id, add one
						// before recreating it.

						LDAPObject groupObject = null;

						// A failed read leaves groupObject null. The getAttribute call below then
						// throws NullPointerException, and the group is recorded as failed.
						try {
							groupObject = getLdapObject(groupDN.toString());
						} catch (Exception ex) {
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
									"run", ex);
						}

						// Only a group whose stored entry lacks erglobalid takes this branch; any
						// other group goes straight to create and commit with its attributes
						// unchanged.
						if (groupObject.getAttribute("erglobalid") == null) {
							// The generated id is written to the directory entry first and only
							// then added to the attribute values used for the recreate.
							long id = GUIDGenerator.gInstance().guid();

							AttributeValue globalid = new AttributeValue(
									"erglobalid", new Long(id));
							AttributeChangeOperation guidAttOp = new AttributeChangeOperation();
							guidAttOp
									.setModificationAction(1);

							Collection<AttributeValue> addattr = new ArrayList<AttributeValue>();
							addattr.add(globalid);
							guidAttOp.setChangeData(addattr);
							Collection<AttributeChangeOperation> attList = new ArrayList<AttributeChangeOperation>();
							attList.add(guidAttOp);

							// changeLdapObject replaces erglobalid on the entry with the string
							// form of the generated long.
							try {
								// A failed write marks the group as failed and skips the
								// delete and create.
								changeLdapObject(groupDN.toString(), addattr);
							} catch (Exception ex) {
								traceLogger.exception(Level.DEBUG_MIN,
										CLASS_NAME, "run", ex);
								failedSyncGroups.add(group.getName());
								groupSyncFailureCount++;
								continue;
							}

							// If the group had no attribute values, this throws
							// NullPointerException and the group is recorded as failed.
							attrValues.put(globalid);
							// Deleting the handler's record before the create below stores the
							// group anew with its global id; a single commit follows both, and a
							// DataSynchronizationException from either leads to the rollback
							// below.
							groupSyncHandler.delete(groupDN.toString());

						}

						create(groupSyncHandler, objProfile, groupDN.toString(),
								attrValues);
						commit();
						syncGroups.add(group.getName());
						groupSyncSuccessCount++;
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"Synchronized group " + group.getName());
					} catch (DataSynchronizationException ex) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"run", ex, ex.getMessage());
						traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
								"Failed to synchronize group "
										+ group.getName());

						// A failing rollback is only traced, and the group is still recorded as
						// failed.
						try {
							rollback();
						} catch (DataSynchronizationException ex2) {
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
									"run", ex2, ex2.getMessage());
						}
						failedSyncGroups.add(group.getName());
						groupSyncFailureCount++;
					} catch (NullPointerException e) {
						// the group is skipped and recorded as failed
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"run", e);
						failedSyncGroups.add(group.getName());
						groupSyncFailureCount++;
					}
				}

				Object o = null;

				// Only the group counts are traced at the end of the group phase.
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
						"The number of groups that are synchronized successfully: "
								+ groupSyncSuccessCount
								+ ", the number of groups that cannot be synchronized: "
								+ groupSyncFailureCount);
			}

		} finally {
			// Close Connection
			closeConnection();
		}

	}

	// The status contains if the group service is synchronized successfully;
	// otherwise, the reason the group service data are not synchronized.
	@Override
	public String getSyncStatus() {
		// Services are reported before groups, and each part gets its own "No ... synchronized"
		// line when both of its lists are empty; for example, with syncServices [A] and
		// failedSyncGroups [G], the report holds the line for services synchronized successfully
		// and the line for groups that cannot be synchronized, and no "No ..." line.
		StringBuffer sb = new StringBuffer();
		if (!syncServices.isEmpty()) {
			sb.append("\n These services are synchronized successfully: "
					+ syncServices.toString() + ".\n");
		}
		if (!failedSyncServices.isEmpty()) {
			sb
					.append("\n These services cannot be synchronized: "
							+ failedSyncServices.toString()
							+ ". Look at the log files for more information\n");
		}

		if (syncServices.isEmpty() && failedSyncServices.isEmpty()) {
			sb.append("\n No services are synchronized");
		}

		if (!syncGroups.isEmpty()) {
			sb.append("\n These groups are synchronized successfully: "
					+ syncGroups.toString() + ".\n");
		}

		if (!failedSyncGroups.isEmpty()) {
			sb
					.append("\n These groups cannot be synchronized: "
							+ failedSyncGroups.toString()
							+ ". Look at the log files for more information.\n");
		}

		if (syncGroups.isEmpty() && failedSyncGroups.isEmpty()) {
			sb.append("\n No groups are synchronized.");
		}

		return sb.toString();
	}

	protected ObjectProfile getObjectProfile(DirectoryObject dirObj) {

		// The profile is looked up by name inside the object's tenant, so the same profile name is
		// resolved separately per tenant.
		String profileName = dirObj.getProfileName();
		DistinguishedName tenantDN = dirObj.getTenantDN();
		ObjectProfile objProfile = ProfileLocator.getProfileByName(tenantDN,
				profileName);
		return objProfile;
	}

	/**
	 * Any failure is passed on as a NamingException with the original as root cause.
	 */
	protected LDAPObject getLdapObject(String dn) throws NamingException,
			LDAPServerException {
		try {
			// The DAO is obtained by its implementation class name on every call, then reads the
			// entry at dn.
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
	 * Recurses one level per erparent hop and returns the DN of the first entry whose erparent
	 * equals tenantDN (ignoring case) or is null; an entry without an erparent attribute ends the
	 * walk with null, and a failed read propagates as NamingException.
	 */
	public String getRootOrg(String dn, String tenantDN)
			throws LDAPServerException, NamingException {
		String rootOrg = null;
		if (dn != null) {
			LDAPObject orgContainer = getLdapObject(dn);
			AttributeValue parentAttr = orgContainer
					.getAttribute("erparent");
			if (parentAttr != null) {
				String parentBUDN = parentAttr
						.getString();
				if ((parentBUDN != null)
						&& (!parentBUDN.equalsIgnoreCase(tenantDN))) {

					rootOrg = getRootOrg(parentBUDN, tenantDN);
				} else {
					rootOrg = dn;
				}
			}
		}
		return rootOrg;
	}

	/**
	 * Applies the change operations through the DAO; unlike changeLdapObject, a failure is only
	 * traced here and never reaches the caller.
	 */
	protected void updateLdapObject(String dn,
			Collection<AttributeChangeOperation> attChangeList)
			throws NamingException, LDAPServerException {
		try {
			Dao dao = Dao.getInstance("com.ibm.itim.dataservices.ldap.LdapDaoImpl");
			dao.changeAttributes(dn, attChangeList);
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"updateLdapObject", e, e.getMessage());
		}

	}

	/**
	 * Each value replaces the whole attribute with the string form of its single value. An empty
	 * collection sends an empty modification array, and failures are traced and rethrown as
	 * NamingException.
	 */
	protected void changeLdapObject(String dn, Collection<AttributeValue> attrs)
			throws NamingException, LDAPServerException {
		try {
			Dao dao = Dao.getInstance("com.ibm.itim.dataservices.ldap.LdapDaoImpl");
			// The array has one slot per value, filled in iteration order; a single erglobalid
			// value, as run passes, gives one replace item, and a value whose single value is null
			// makes toString throw, which is rethrown as NamingException.
			ModificationItem[] modItems = new ModificationItem[attrs.size()];
			int i = 0;
			for (AttributeValue av : attrs) {
				ModificationItem mItem = new ModificationItem(
						DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(av
								.getName(), av.getSingleValue().toString()));
				modItems[i] = mItem;
				i++;

			}
			dao.changeAttributes(dn, modItems);
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"changeLdapObject", e, e.getMessage());
			NamingException ne = new NamingException(e.getMessage());
			ne.setRootCause(e);
			throw ne;
		}

	}
}
