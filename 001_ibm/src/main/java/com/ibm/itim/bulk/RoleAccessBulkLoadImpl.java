/*
 * Handles bulk import and export of access settings on roles, reporting per-entry problems as
 * AccessBulkLoadException messages instead of stopping. Export resolves each requested DN through
 * getAcceses, which keeps only roles the signed-in user may read, and turns each kept role into an
 * AccessBulkLoadEntry of ROLE type. Import looks up each entry's role, checks the user's modify
 * and write rights, and then either clears the role's access option or validates and writes the
 * entry's access properties. Both passes report progress in steps of the span from getProgressSpan
 * and stop early when the process is marked for abort.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DynamicRoleEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * This class handles the import and export of the Role access bulk load
 * operation.
 */

public class RoleAccessBulkLoadImpl extends AccessBulkLoadImpl {

	/**
	 * Constructor RoleAccessBulkLoadImpl
	 * @param processId
	 */
	public RoleAccessBulkLoadImpl(long processId) {
		super(processId);
		// Export never resets this list, so read-permission and not-found messages from getAcceses
		// are added to the list created here.
		setMessages(new ArrayList<AccessBulkLoadException>());
	}
	
	/**
	 * Export the Role Access of the given roles.
	 * 
	 * Returns the Access List of BulkLoadEntry
	 */
	@Override
	public Collection<AccessBulkLoadEntry> exportAccessBulkEntries(
			Set<DistinguishedName> accessEntityDN,
			AuthenticationObject signedToken) throws ApplicationException {
		ArrayList<AccessBulkLoadEntry> roleEntries = new ArrayList<AccessBulkLoadEntry>();
		// getAcceses returns null when the run was aborted during lookup, so the null check below
		// leaves the result empty in that case.
		ArrayList<Role> accessEntities = (ArrayList<Role>) getAcceses(
				accessEntityDN, signedToken);

		if (accessEntities != null) {
			Iterator<Role> roleIter = accessEntities.iterator();
			AccessBulkLoadEntry entry = null;
			// Abort is checked before each role, so an aborted export returns only the entries
			// built so far.
			while (roleIter.hasNext() && !isMarkedAbort()) {
				Role role = roleIter.next();
				entry = new AccessBulkLoadEntry(
						AccessBulkLoadEntry.BulkLoadAccessType.ROLE);
				entry.setName(role.getName());
				entry.setAccessEntityDN(role.getDistinguishedName());
				// The entry returned by the conversion is the one added, not the one created
				// above.
				entry = convertAccessEntityToBulkLoadEntry(role, entry);
				roleEntries.add(entry);
			}
		}

		return roleEntries;
	}
	
	/**
	 * Import Role access.
	 *
	 * Checks if the user is authorized and if the Role is modifiable and updates
	 * it with the specified properties.
	 *
	 * Returns list of exceptions
	 * 
	 * @throws ApplicationException
	 */
	@Override
	public Collection<AccessBulkLoadException> importAccessBulkLoadEntries(
    		Collection<AccessBulkLoadEntry> accessEntries,
            AuthenticationObject signedToken) throws ApplicationException {
		int entityCount = accessEntries.size();
		int span = getProgressSpan(entityCount);
		int counter = 0;
		// Reports a starting progress of zero before any entry is processed.
		updateProgress(entityCount, counter * span);

		// Import starts with a fresh message list, so messages from an earlier call on this
		// instance are not returned here.
		setMessages(new ArrayList<AccessBulkLoadException>());
		RoleSearch roleSearch = new RoleSearch();
        Iterator<AccessBulkLoadEntry> iter = accessEntries.iterator();
        Role role = null;
        int lineNumber = 0;
		while (iter.hasNext()) {
			// On abort, roles already updated stay changed and only the messages gathered so far
			// are returned.
			if (isMarkedAbort()) {
				return getMessages();
			}
			AccessBulkLoadEntry entry = iter.next();
			// The DN string is taken before the try so the not-found message can name the role
			// even when the lookup fails.
			String roleDN = entry.getAccessEntityDN().toString();
			try {
				lineNumber = entry.getLineNumber();
				DirectoryObjectEntity entity = roleSearch.lookup(entry
						.getAccessEntityDN());
				role = (Role) entity.getDirectoryObject();
				String roleName = role.getName();

				// check an authorization for the given entry
				PlatformSigner signer = new PlatformSigner();
				// The token is verified and the user looked up again for every entry, so each row
				// is checked against the current caller's rights.
				DistinguishedName userDN = signer.verify(signedToken);
				SystemUserEntity user = new SystemUserSearch().lookup(userDN);
				AccessAuthority accessAuth = new AccessAuthority();
				// Both the class modify right and write access to eraccessoption are needed; a
				// missing right in either check gives the same not-modifiable message.
				if (accessAuth.isClassOperationAllowed(user, entity,
						"modify")) {
					if (accessAuth.isAttributeOperationAllowed(user, entity,
							"eraccessoption", "w")) {
						if (!entry.isDefineAsAccess()) { // Adding or Updating entry to Undefined Access
							AttributeValue attr = role
									.getAttribute("eraccessoption");
							if (attr != null) {
								// Values 2 and 3 count as defined access; any other value falls
								// through with no change.
								int accessOption = attr.getInt();
								boolean isAccess = accessOption == 2
										|| accessOption == 3;
								if (isAccess) { // Changing Access to Undefined Access
									// Writing 1 marks the role as undefined access, and the role
									// is saved right away.
									int accessInt = 1;
									role
											.setAttribute(new AttributeValue(
													"eraccessoption",
													accessInt));
									RoleEntity newEntity = new RoleEntity(role);
									newEntity.update();
									// The continue still runs the finally block, so this entry is
									// counted for progress.
									continue;
								}

							} else {
								// Already Undefined
								continue;

							}
						} else if (validateAccessType(entry, roleName)) { // Entry is adding/updating to Access

							// The check uses the tenant DN carried by the signed token.
							if (isExistingAccessType(entry, roleName, signedToken.getTenantDN())) { // Verifying entry to get converted to proper Access Type

								// A missing or different name only adds a message; it does not
								// stop the update below. For example, role "Audit" with entry name
								// "Audits" is reported and can still have eraccessname set to
								// "Audits".
								if (null == entry.getName()
										|| entry.getName() == ""
										|| !role.getName().equals(
												entry.getName())) {
									getMessages()
											.add(
													new AccessBulkLoadException(
															lineNumber,
															role.getName(),
															"CSV_ACCESS_ENTITY_PROPERTY_NOT_MODIFIABLE",
															new String[] {
																	"ROLE_NAME",
																	role
																			.getName() }, null));
								}
								// The role is written only when isEntryUpdated finds a difference,
								// so unchanged rows cause no directory update.
								if (isEntryUpdated(role, entry)) { // update entry

									// Validation runs before eraccessname and the converted
									// attributes are set on the role, and then the role is saved
									// through a new RoleEntity.
									validateAndUpdateAccessBulkLoadEntries(entry,	roleName);
									role.setAttribute(new AttributeValue(
											"eraccessname", entry.getName()));
									role = (Role) convertToAttributeValue(role,
											entry);
									RoleEntity newEntity = new RoleEntity(role);
									newEntity.update();

								}
							}

						}

					} else { // Role not modifiable
						getMessages().add(
								new AccessBulkLoadException(lineNumber,
										roleName,
										"CSV_ACCESS_ENTITY_NOT_MODIFIABLE",
										new String[] { roleName }, null));
					}
				} else {
					getMessages().add(
							new AccessBulkLoadException(lineNumber, roleName,
									"CSV_ACCESS_ENTITY_NOT_MODIFIABLE",
									new String[] { roleName }, null));
				}

			} catch (ObjectNotFoundException e) {
				// A missing role is recorded against its line and the loop goes on with the next
				// entry.
				getMessages()
						.add(
								new AccessBulkLoadException(lineNumber, roleDN,
										"CSV_ACCESS_OBJECT_NOT_FOUND",
										new String[] { roleDN }, e));
			} catch (ModelCommunicationException e) {
				// Communication and integrity failures end the whole import instead of being
				// recorded per line.
				throw new ApplicationException(e.getMessage());
			} catch (ModelIntegrityException e) {
				throw new ApplicationException(e.getMessage());
			} finally {
				// Progress is reported only when the counter reaches a multiple of span. For
				// example, with span 10 it is reported after the 10th, 20th and later entries.
				if (++counter % span == 0) {
					updateProgress(entityCount, counter * span);
				}
			}
		}
        return getMessages();
	}

	/**
	 * Used for export functionality. Obtains the Collection of
	 * Role entities from the rolesDN set according to user
	 * authorization.
	 * 
	 * @param rolesDN
	 * @param signedToken
	 * @return Collection, or null if the process was aborted
	 * @throws ApplicationException
	 */
	protected Collection<Role> getAcceses(
			Set<DistinguishedName> rolesDN,
			AuthenticationObject signedToken) throws ApplicationException {
		ArrayList<Role> roles = new ArrayList<Role>();
		RoleSearch roleSearch = getRoleSearch();
		Role role = null;
		
        int entityCount = rolesDN.size();
        int span = getProgressSpan(entityCount);
        int counter = 0;
        updateProgress(entityCount, counter * span);
		for (DistinguishedName dn : rolesDN) {
			try {
				// Returning null here still runs the finally block, and export treats the null as
				// no roles.
				if (isMarkedAbort()) {
					return null;
				}
				RoleEntity entity = roleSearch.lookup(dn);
				role = (Role) entity.getDirectoryObject();

				// check an authorization for the given entry
				PlatformSigner signer = new PlatformSigner();
				DistinguishedName userDN = signer.verify(signedToken);
				SystemUserEntity user = new SystemUserSearch().lookup(userDN);
				AccessAuthority accessAuth = new AccessAuthority();
				// Read access to eraccessoption is enough for a role to be exported.
				if (accessAuth.isAttributeOperationAllowed(user, entity,
						"eraccessoption", "r")) {
					roles.add(role);
				} else {
					// Line number 0 is used because export messages have no CSV line.
					getMessages().add(
							new AccessBulkLoadException(0L, role.getName(),
									"CSV_ACCESS_ENTITY_NOT_AUTHORIZED_TO_READ",
									new String[] { role.getName() }, null));
				}

			} catch (ObjectNotFoundException e) {
				// The unresolved DN is recorded and the remaining DNs are still looked up.
				getMessages()
						.add(
								new AccessBulkLoadException(0L, dn
										.getAsString(),
										"CSV_ACCESS_OBJECT_NOT_FOUND",
										new String[] { dn.toString() }, e));
			} catch (ModelCommunicationException e) {
				throw new ApplicationException(e.getMessage());
			} catch (ModelIntegrityException e) {
				throw new ApplicationException(e.getMessage());
			} finally {
				if (++counter % span == 0) {
					updateProgress(entityCount, counter * span);
				}
			}
		}
		return roles;
	}
	
	/**
	 * Obtains a new instance of the RoleSearch.
	 * 
	 * @return RoleSearch
	 */
	protected RoleSearch getRoleSearch() {
		// A new search is created on each call, and a subclass can override this method to supply
		// another one.
		return new RoleSearch();
	}
	

	/**
	 * @param role
	 * @return true if the role is a dynamic role
	 */
	private boolean isDynamicRole(RoleEntity role) {
		if (role instanceof DynamicRoleEntity) {
			return true;
		}
		return false;
	}
}
