package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.access.AccessDefinition;
import com.ibm.itim.dataservices.model.domain.access.AccountHelper;
import com.ibm.itim.dataservices.model.domain.access.GroupChanges;
import com.ibm.itim.dataservices.model.domain.access.GroupEntity;
import com.ibm.itim.dataservices.model.domain.access.NotificationOption;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.WorkflowNewAccountContext;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * This class governs the accessor methods made available to the application scripter to extract
 * context data from the WorkFlow and custom tivoli user interfaces.
 * </p>
 *
 */
public class WorkflowNewAccountRuntimeContext extends WorkflowRuntimeContext implements WorkflowNewAccountContext {
	private static final String CLASS_NAME = WorkflowNewAccountRuntimeContext.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(WorkflowNewAccountRuntimeContext.class);

	/**
	 * the person entry DN
	 */
	private DistinguishedName userDN;

	/**
	 * The Account DN
	 */
	private DistinguishedName accountDN;

	/**
	 * The Account
	 */
	private Account account;

	/**
	 * The {@link Service} DN
	 */
	private DistinguishedName serviceDN;

	/**
	 * Flag to show password in email
	 */
	private boolean showPassword = false;

	// Need the following variables to identify the access change for a new account
	/**
	 * Flag to identify access change info is captured
	 */
	private boolean identifiedAccessChange = false;
	/**
	 * Flag to show new access is assigned
	 */
	private boolean hasNewAccess = false;
	/**
	 * Flag to show access removed
	 */
	private boolean hasRemovedAccess = false;
	/* Captures the new group names of the account access else null */
	private String newAccessStr = null;
	/**
	 * Access names of the enabled access definitions among the new groups, or null when there were
	 * no groups. It is filled once by checkAccessChange.
	 */
	private Collection newAccessCol = null;

	/* Captures the deleted group names of the account access else null */
	private String removedAccessStr = null;
	/**
	 * This is only filled on the group-changes path. For a new account notification it stays null,
	 * so the removed-access accessors return null and false.
	 */
	private Collection removedAccessCol = null;

	/* List of access with notification on provision */
	private ArrayList accessListWithProvisionNotification = new ArrayList();

	/* List of access with notification on deprovision */
	private ArrayList accessListWithDeprovisionNotification = new ArrayList();

	/* indicate the notification is a new account notify */
	private boolean isNewAccountNotification = false;

	/**
	 * Constructor used by the runtime to create the context which contains all the data needed by
	 * the application script
	 */
	public WorkflowNewAccountRuntimeContext(ExecutionContext ctx, DistinguishedName userDN,
			DistinguishedName accountDN, Account account, DistinguishedName serviceDN, boolean showPassword,
			boolean isNewAccountNotification) {
		super(ctx);
		this.userDN = userDN;
		this.accountDN = accountDN;
		this.account = account;
		this.serviceDN = serviceDN;
		this.showPassword = showPassword;
		this.isNewAccountNotification = isNewAccountNotification;
	}

	public DistinguishedName getUserDN() {
		return this.userDN;
	}

	public DistinguishedName getAccountDN() {
		return this.accountDN;
	}

	public DistinguishedName getServiceDN() {
		return this.serviceDN;
	}

	/**
	 * Returns the values of the account's raw attribute map. The account passed to the constructor
	 * must not be null here.
	 */
	public Collection getAccountData() {
		return account.getRawAttributes().values();
	}

	/**
	 * @return boolean
	 */
	public boolean showPassword() {
		return this.showPassword;
	}

	/**
	 * Check if there are new access for this account request
	 */
	public boolean hasNewAccess() {
		// The access data is worked out on the first call to any access accessor and then reused.
		// If checkAccessChange throws, the flag stays false and the next call tries again.
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}
		return hasNewAccess;
	}

	/**
	 * Check if there are removed access for this account request It should always be false for new
	 * account activity
	 */
	public boolean hasRemovedAccess() {
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}
		return hasRemovedAccess;
	}

	/**
	 * Return comma separate String of newAccess names if has new access If not new access, returns
	 * null
	 */
	public String getAccountNewAccessAsString() {
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}
		return newAccessStr;
	}

	/**
	 * Return an array of new access names that are assigned to this account
	 */
	public String[] getAccountNewAccessList() {
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}

		if (newAccessCol != null) {
			// Passing an empty String array makes toArray allocate a String[] of the collection's
			// size. This may be an empty array when groups existed but none had enabled access.
			return (String[]) newAccessCol.toArray(new String[] {});
		} else {
			return null;
		}
	}

	/**
	 * Return comma separate String of removed access names if has removed access If not removed
	 * access, returns null
	 */
	public String getAccountRemovedAccessAsString() {
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}
		return removedAccessStr;
	}

	/**
	 * Return comma separate String of the access names with notification on provision enabled, or
	 * null if there are none
	 */
	public String getNotificationEnabledProvisionAccessAsString() {
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}

		try {
			return getAccessListAsString(accessListWithProvisionNotification);
		} catch (Exception e) {
			// On failure this returns an empty string. When there are no names,
			// getAccessListAsString returns null instead.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotificationEnabledProvisionAccessAsString", e);
			return "";
		}
	}

	/**
	 * Return an array of removed access names from this account It should always be null for new
	 * account activity
	 */
	public String[] getAccountRemovedAccessList() {
		if (identifiedAccessChange == false) {
			checkAccessChange();
		}

		if (removedAccessCol != null) {
			return (String[]) removedAccessCol.toArray(new String[] {});
		} else {
			return null;
		}
	}

	/**
	 * Retrieve access change from Account
	 */
	private void checkAccessChange() {
		// For a new account notification, every current group counts as new access. Otherwise only
		// the new and removed groups from the account's group changes are used. With a null
		// account, nothing is filled in, all flags stay false, and the call still counts as done.
		try {
			if (account != null) {
				AccountHelper helper = new AccountHelper(account);
				Collection newgroups = null;
				if (isNewAccountNotification) {
					newgroups = helper.getGroups();
					newAccessCol = getAccessList(newgroups);
				} else {
					GroupChanges groupChanges = helper.getGroupChanges();
					newAccessCol = getAccessList(groupChanges.getNewGroups());
					removedAccessCol = getAccessList(groupChanges.getRemovedGroups());
				}
				newAccessStr = getAccessListAsString(newAccessCol);
				// This is false when groups exist but none has enabled access, because
				// getAccessList filters those out and an empty list joins to null.
				hasNewAccess = (newAccessStr != null && newAccessStr.length() > 0);

				removedAccessStr = getAccessListAsString(removedAccessCol);
				hasRemovedAccess = (removedAccessStr != null && removedAccessStr.length() > 0);
			}
			// This is reached only without an exception. A failure part way through leaves earlier
			// fields set but the flag unset.
			identifiedAccessChange = true;
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "checkAccessChange", e);
		}
	}

	/**
	 * Joins the names with a comma and no space, e.g. ["A", "B"] gives "A,B". A null or empty
	 * collection gives null, not "".
	 */
	private String getAccessListAsString(Collection groupCol)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		if (groupCol != null && groupCol.size() > 0) {
			StringBuffer strBuffer = new StringBuffer();
			Iterator e = groupCol.iterator();
			boolean isFirst = true;
			while (e.hasNext()) {
				String accessName = (String) e.next();
				if (!isFirst) {
					strBuffer.append(",");
				} else {
					isFirst = false;
				}
				strBuffer.append(accessName);
			}

			return strBuffer.toString();
		}

		return null;
	}

	/**
	 * Maps GroupEntity elements to access names, keeping only enabled access definitions. As a
	 * side effect, each kept name is added to the provision and deprovision notification lists, so
	 * those lists are filled only while this runs. A null or empty input gives null; input with no
	 * enabled access gives an empty list.
	 */
	private Collection getAccessList(Collection groupCol)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		Collection col = null;

		if (groupCol != null && groupCol.size() > 0) {
			col = new ArrayList(groupCol.size());
			Iterator e = groupCol.iterator();
			while (e.hasNext()) {
				GroupEntity entity = (GroupEntity) e.next();
				AccessDefinition accessDef = entity.getAccessDefinition();
				if (accessDef.isAccessEnabled()) {
					col.add(entity.getAccessDefinition().getAccessName());
					String accessName = accessDef.getAccessName();
					NotificationOption notifyOption = accessDef.getProvisioningConfiguration().getNotificationOption();

					if (notifyOption.getNotifyNewAccess() == true) {
						accessListWithProvisionNotification.add(accessName);
					}
					if (notifyOption.getNotifyAccessDeprovision() == true) {
						accessListWithDeprovisionNotification.add(accessName);
					}
				}
			}
		}
		return col;
	}

	/**
	 * This does not start the access computation. The list stays empty until one of the access
	 * accessors has run. The internal list itself is returned.
	 */
	public List getAccessesWithProvisioningNotification() {
		return accessListWithProvisionNotification;

	}

	/**
	 * Same as the provisioning list: it is filled only as a side effect of checkAccessChange.
	 */
	public List getAccessWithDeprovisioningNotification() {
		return accessListWithDeprovisionNotification;
	}

}
