/*
 * Applies access definitions to groups for a bulk load and reads them back for export. Import
 * walks the parsed entries in order, looks up each group, and checks that the requestor may modify
 * it and define access on it. It then either rewrites the group's access option or validates the
 * entry and writes its access attributes. Export gathers the groups the requestor may define
 * access on and turns each into an entry. Per-entry problems become messages in a shared list,
 * progress is reported every span of entries, and both passes stop early once the process is
 * marked aborted.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Group;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class GroupAccessBulkLoadImpl extends AccessBulkLoadImpl {

	public GroupAccessBulkLoadImpl(long processId) {
		super(processId);
		// Starts with an empty message list so that getAcceses can append to it during export.
		setMessages(new ArrayList<AccessBulkLoadException>());
	}

	@Override
	public Collection<AccessBulkLoadEntry> exportAccessBulkEntries(
			Set<DistinguishedName> accessEntityDN,
			AuthenticationObject signedToken) throws ApplicationException {
		ArrayList<AccessBulkLoadEntry> groupEntries = new ArrayList<AccessBulkLoadEntry>();
		// The cast holds because getAcceses returns an ArrayList; a null from it means the process
		// was aborted during lookup, and an empty list is returned then.
		ArrayList<Group> accessEntities = (ArrayList<Group>) getAcceses(accessEntityDN,
				signedToken);
		if(accessEntities != null){
			Iterator<Group> groupIter = accessEntities.iterator();
			AccessBulkLoadEntry entry = null;
			// The abort flag is checked before each group, so an abort partway through returns the
			// entries built so far.
			while(groupIter.hasNext() && ! isMarkedAbort()) {
                Group group = groupIter.next();
                entry = new AccessBulkLoadEntry(AccessBulkLoadEntry.BulkLoadAccessType.GROUP);
                entry.setName(group.getName());
            	entry.setAccessEntityDN(group.getDistinguishedName());
            	// Name and DN are set first, then the entry is passed to the inherited conversion,
            	// and the entry it returns is the one kept.
            	entry = convertAccessEntityToBulkLoadEntry(group, entry);
                groupEntries.add(entry);
            }
		}
		return groupEntries;
	}

	@Override
	public Collection<AccessBulkLoadException> importAccessBulkLoadEntries(Collection<AccessBulkLoadEntry> accessEntries,
			AuthenticationObject signedToken) throws ApplicationException {
		int entityCount = accessEntries.size();
		int span = getProgressSpan(entityCount);
		int counter = 0;
		// span comes from the inherited getProgressSpan; progress is first reported at zero,
		// before any entry is read.
		updateProgress(entityCount, counter * span);
		// Messages from any earlier call are discarded, so the returned list covers this import
		// only.
		setMessages(new ArrayList<AccessBulkLoadException>());
		GroupSearch groupSearch = new GroupSearch();
		Iterator<AccessBulkLoadEntry> iter = accessEntries.iterator();
		Group group = null;
		int lineNumber = 0;
		while (iter.hasNext()) {
		    // Checked before each entry and outside the try, so an aborted entry is not counted
		    // toward progress, and the messages gathered so far are returned.
		    if(isMarkedAbort()){
		    	return getMessages();
		    }
			AccessBulkLoadEntry entry = iter.next();
			// Taken before the lookup so that a not-found message can still name the DN.
			String groupDN = entry.getAccessEntityDN().toString();
			try {
				lineNumber = entry.getLineNumber();
				DirectoryObjectEntity entity = groupSearch.lookup(entry
						.getAccessEntityDN());
				group = (Group) entity.getDirectoryObject();
				String groupName = group.getName();
				GroupEntity grpEntity = new GroupEntity(group);
				PlatformSigner signer = new PlatformSigner();
				// The requestor is resolved from the signed token again for every entry, and both
				// permission checks below run against that user.
				DistinguishedName userDN = signer.verify(signedToken);
				SystemUserEntity user = new SystemUserSearch()
						.lookup(userDN);
				AccessAuthority accessAuth = new AccessAuthority();
				try {
                    // Two permissions are required: modify on the looked-up entity and
                    // defineaccess on the group entity. Failing either adds a not-modifiable
                    // message and skips the entry, while an integrity error ends the whole import.
                    if (!accessAuth.isClassOperationAllowed(user, entity,
                    		"modify")) {
                            getMessages()
                                    .add(new AccessBulkLoadException(lineNumber,
                                            groupName, "CSV_ACCESS_ENTITY_NOT_MODIFIABLE",
                                            new String[] { groupName }, null));
                            continue;
                    }
                    if (!accessAuth.isClassOperationAllowed(user, grpEntity,
                                    "defineaccess"))
                    {
                            getMessages()
                                            .add(new AccessBulkLoadException(lineNumber,
                                                            groupName, "CSV_ACCESS_ENTITY_NOT_MODIFIABLE",
                                                            new String[] { groupName }, null));
                            continue;
                    }
				} catch (ModelIntegrityException e) {
					throw new ApplicationException(e.getMessage());
				}
				boolean isAccess = true;

                    // Entries not defined as access only change an existing access option; a group
                    // without the eraccessoption attribute is left untouched.
                    if (!entry.isDefineAsAccess()) {

                        AttributeValue attr = group
                                        .getAttribute("eraccessoption");
                        if (attr != null) {
                            int accessOption = attr.getInt();

                            // An option of 2 or 3 is rewritten to 1 and saved; any other value,
                            // for example 0, leaves the group unchanged and adds no message.
                            isAccess = accessOption == 2 || accessOption == 3;
                            if (isAccess) {
                            	int accessInt = 1;
                                group.setAttribute(new AttributeValue(
                                                "eraccessoption", accessInt));
                                GroupEntity newEntity = new GroupEntity(
                                                group);
                                newEntity.update();
                            }
                        }
                    } else {
                    	// An invalid name or type, or an access type that does not exist in the
                    	// requestor's tenant, skips the entry without an update.
                    	if(validateAccessName(entry, groupName) && validateAccessType(entry, groupName)){
							if(isExistingAccessType(entry, groupName, signedToken.getTenantDN())){
								// A missing or different name only adds a property-not-modifiable
								// message; the update check below still runs.
								if(null == entry.getName() || entry.getName() == "" || !group.getName().equals(entry.getName())){
									getMessages()
									.add(new AccessBulkLoadException(lineNumber,
											group.getName(), "CSV_ACCESS_ENTITY_PROPERTY_NOT_MODIFIABLE",
											new String[] { "GROUP_NAME",
													group.getName() }, null));

								}

								// The group is written only when the entry differs from it, so
								// unchanged groups cause no directory update.
								if(isEntryUpdated(group, entry)){
									validateAndUpdateAccessBulkLoadEntries(entry, groupName);
									group = (Group) convertToAttributeValue(
											group, entry);
									GroupEntity newEntity = new GroupEntity(
											group);
									newEntity.update();
								}
							}else{
								continue;
							}

						}else{
							continue;
						}
                    }
			} catch (ObjectNotFoundException e) {
				getMessages().add(
						new AccessBulkLoadException(lineNumber, groupDN,
								"CSV_ACCESS_OBJECT_NOT_FOUND",
								new String[] { groupDN }, e));
			} catch (ModelCommunicationException e) {
				throw new ApplicationException(e.getMessage());
			}
			finally {
			        // The finally block runs for each entry that entered the try, including those
			        // skipped with continue. With a span of 5, for example, the fifth entry
			        // reports 5 times 5, that is 25.
			        if((++counter % span) == 0)
			        	updateProgress(entityCount, counter * span);
		    }
		}
		return getMessages();
	}

	/**
	 * Returns true when the group carries at least one of the eight access-related attributes,
	 * whatever their values.
	 */
	private boolean isAccessAttributesDefined(Group groupDir) {
		AttributeValues attrValues = groupDir.getMappedAttributes();
		boolean accessOption = attrValues.containsKey("eraccessoption");
		boolean accessName = attrValues.containsKey("eraccessname");
		boolean accessType = attrValues.containsKey("erobjectprofilename");
		boolean accessDesc = attrValues.containsKey("eraccessdescription");
		boolean accessOwner = attrValues.containsKey("owner");
		boolean accessApproval = attrValues.containsKey("erapprovalprocessid");
		boolean notifyProv = attrValues.containsKey("ernotifyaccessprovision");
		boolean notifyDeprov = attrValues
				.containsKey("ernotifyaccessdeprovision");
		if (!(accessOption || accessName || accessType || accessDesc
				|| accessOwner || accessApproval || notifyProv || notifyDeprov)) {
			return false;
		}
		return true;
	}

	protected Collection<Group> getAcceses(Set<DistinguishedName> groupsDN,
			AuthenticationObject signedToken) throws ApplicationException {
		ArrayList<Group> groups = new ArrayList<Group>();
		GroupSearch groupSearch = getGroupSearch();
		Group group = null;
		int entityCount = groupsDN.size();
		int span = getProgressSpan(entityCount);
		int counter = 0;
		// Progress counting restarts at zero for the lookup phase; a null return below tells the
		// export that the process was aborted.
		updateProgress(entityCount, counter * span);
		for (DistinguishedName dn : groupsDN) {
			try {
			    if(isMarkedAbort()){
			    	return null;
			    }
				GroupEntity entity = groupSearch.lookup(dn);
				group = (Group) entity.getDirectoryObject();
				PlatformSigner signer = new PlatformSigner();
				DistinguishedName userDN = signer.verify(signedToken);
				SystemUserEntity user = new SystemUserSearch().lookup(userDN);
				AccessAuthority accessAuth = new AccessAuthority();
				// Groups the requestor may not define access on are left out and get a
				// not-authorized-to-read message with line number 0.
				if (!accessAuth.isClassOperationAllowed(user, entity,
						"defineaccess")) {
					getMessages()
							.add(new AccessBulkLoadException(0, group
									.getName(),
									"CSV_ACCESS_ENTITY_NOT_AUTHORIZED_TO_READ",
									new String[] { group.getName() }, null));
					continue;
				}
				groups.add(group);
			} catch (ObjectNotFoundException e) {
				getMessages().add(
						new AccessBulkLoadException(0, dn.getAsString(),
								"CSV_ACCESS_OBJECT_NOT_FOUND",
								new String[] { dn.toString() }, e));
			} catch (ModelCommunicationException e) {
				throw new ApplicationException(e.getMessage());
			} catch (ModelIntegrityException e) {
				throw new ApplicationException(e.getMessage());
			}
			finally {
		        if((++counter % span) == 0)
		        	updateProgress(entityCount, counter * span);
	        }
		}
		return groups;
	}


	/**
	 * getAcceses obtains its search through this method, so a subclass can supply another
	 * GroupSearch; import builds its own search directly.
	 */
	protected GroupSearch getGroupSearch() {
		return new GroupSearch();
	}

}
