package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.Badge;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.common.BulkProcessProgress;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.bulk.BulkProcessStore;
import com.ibm.itim.dataservices.model.domain.access.AccessType;
import com.ibm.itim.dataservices.model.domain.access.AccessTypeConfiguration;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.naming.NamingException;

/**
 *
 * Base class for all Classes those implements Access Bulk Load
 *
 *
 */
public abstract class AccessBulkLoadImpl {

	/**
	 * Validation methods append to this collection through getMessages(), so it must be set before
	 * they run.
	 */
	private Collection<AccessBulkLoadException> messages;
	private long processId;
	/**
	 * Maximum lengths, compared with String.length(). Access name and description share
	 * LENGTH_RESTRICTION. Longer values are rejected, never truncated.
	 */
	protected int LENGTH_RESTRICTION = 240;
	protected int LENGTH_RESTRICTION_ADDITIONAL_INFO = 1024;
	protected int LENGTH_RESTRICTION_BADGE_TEXT = 512;
	protected int LENGTH_RESTRICTION_SEARCH_TERM = 80;
	/**
	 * Characters that a "$"-prefixed custom badge may not contain.
	 */
	private static final String[] delimiters = { ":", "=", " ", "." };

	/**
	 * This method is used to export the access bulk load entries.
	 *
	 * @param authObject
	 *            AuthObject is the identity performing this operation
	 * @return Collection of AccessBulkLoadEntry
	 * @throws ApplicationException
	 *             in case of any bulk process failure.
	 */
	public abstract Collection<AccessBulkLoadEntry> exportAccessBulkEntries(Set<DistinguishedName> dns,
			AuthenticationObject authObject) throws ApplicationException;

	/**
	 * This method is used to import the access bulk load entries.
	 *
	 * @param accessLoadEntries
	 *            Collection of access entries represented in AccessBulkLoadEntry
	 *            objects
	 * @param authObject
	 *            AuthObject is the identity performing this operation
	 * @throws ApplicationException
	 *             in case of any bulk process failure.
	 */
	public abstract Collection<AccessBulkLoadException> importAccessBulkLoadEntries(
			Collection<AccessBulkLoadEntry> accessLoadEntries, AuthenticationObject authObject)
			throws ApplicationException;

	public long getProcessId() {
		return processId;
	}

	public void setProcessId(long processId) {
		this.processId = processId;
	}

	public AccessBulkLoadImpl(long processId) {
		this.processId = processId;
	}

	/**
	 * @return the messages
	 */
	public Collection<AccessBulkLoadException> getMessages() {
		return messages;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(Collection<AccessBulkLoadException> messages) {
		this.messages = messages;
	}

	/**
	 * True when key holds at least one of the delimiters.
	 */
	private boolean containInvalidChars(String key) {
		boolean contains = false;
		for (int i = 0; i < delimiters.length; i++) {
			int index = key.indexOf(delimiters[i]);
			if (index > -1) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	/**
	 * Converts a DirectoryObject(access entity) to a AccessBulkLoadEntry object
	 *
	 * @param dirObj
	 * @param entry
	 * @return AccessBulkLoadEntry
	 */

	protected AccessBulkLoadEntry convertAccessEntityToBulkLoadEntry(DirectoryObject dirObj, AccessBulkLoadEntry entry) {

		// An attribute absent from dirObj leaves the matching entry field as it was. SERVICE
		// entries take their type from eraccesscategory and others from erobjectprofilename. ROLE
		// entries carry no name or description.
		AttributeValue attr = null;

		// get the access category
		if (entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.SERVICE)) {

			attr = dirObj.getAttribute("eraccesscategory");

			if (attr != null) {
				entry.setAccessType(attr.getString());
			}

		}
		else {
			attr = dirObj.getAttribute("erobjectprofilename");

			if (attr != null) {
				entry.setAccessType(attr.getString());
			}
		}

		// get the access name
		if (!entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.ROLE)) {

			attr = dirObj.getAttribute("eraccessname");

			if (attr != null) {
				entry.setAccessName(attr.getString());
			}

			// get the access description

			attr = dirObj.getAttribute("eraccessdescription");

			if (attr != null) {
				entry.setAccessDescription(attr.getString());
			}

		}

		// get the access additionalInfo

		attr = dirObj.getAttribute("eradditionalinformation");

		if (attr != null) {
			entry.setAdditionalInformation(attr.getString());
		}

		// get badges
		attr = dirObj.getAttribute("erbadge");

		if (attr != null) {
			entry.setBadges(attr.getValues());
		}
		// get access icon
		attr = dirObj.getAttribute("erimageuri");
		if (attr != null) {
			entry.setIconURL(attr.getString());
		}

		// get search tags
		attr = dirObj.getAttribute("eraccesstag");

		if (attr != null) {
			entry.setSearchTerms(attr.getValues());
		}

		// get the access option

		attr = dirObj.getAttribute("eraccessoption");

		if (attr != null) {
			// Stored values 2 and 3 both mean defined as access, and any other value means not.
			// convertToAttributeValue writes back only 2 or 1.
			int accessOption = attr.getInt();

			// set the boolean value for the accesstype
			boolean isAccess = (accessOption == 2 || accessOption == 3) ? true : false;
			entry.setDefineAsAccess(isAccess);
		}

		// return the entry
		return entry;

	}

	/**
	 * Check if job has been marked for abort
	 *
	 * @return true if process has been marked for abort
	 */
	protected boolean isMarkedAbort() throws ApplicationException {

		// The stored process is read on every call, so an abort requested during the run is seen
		// at the next check. Store failures surface as ApplicationException carrying only the
		// message.
		try {
			return BulkProcessStore.readProcess(this.processId).isMarkedAbort();

		}
		catch (SQLException e) {

			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		}
		catch (NamingException e) {

			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
	}

	/**
	 * Update the process tracking table
	 *
	 * @param entityCount
	 *            - total number of entities to export
	 * @param processedEntityCount
	 *            - number of entities exported to the file
	 * @throws ApplicationException
	 */
	protected void updateProgress(long entityCount, long processedEntityCount) throws ApplicationException {

		// Only the progress is filled in on the info sent for the update.
		BulkProcessInfo info = new BulkProcessInfo(this.processId);
		BulkProcessProgress progress = new BulkProcessProgress(entityCount, processedEntityCount);
		info.setProgress(progress);

		AccessBulkLoadUtils.getBulkProcessManager().updateProcess(info);

	}

	/**
	 * True when the stored value is missing but the entry has a non-empty value, or when the
	 * stored value differs from the entry value, a null entry value included. A missing stored
	 * value with a null or empty entry value counts as unchanged.
	 */
	private boolean isValueUpdated(DirectoryObject dirObj, String attrName, String entryValue) {

		AttributeValue attr = dirObj.getAttribute(attrName);

		// if the user has removed some valid value in csv file, we need to modify the
		// attribute value in the system so that it can be used to check updates

		if (attr == null && (entryValue != null && entryValue.length() != 0)) {
			return true;
		}
		else if (attr != null && !attr.getString().equals(entryValue)) {
			return true;
		}

		return false;

	}

	/**
	 * Check if the AccessBulkLoadEntry object has been changed
	 *
	 * @param dirObj
	 * @param entry
	 * @return true - if entry has been updated false - if it is not updated
	 */
	protected boolean isEntryUpdated(DirectoryObject dirObj, AccessBulkLoadEntry entry) {

		// Returns at the first field that differs. ROLE entries skip name and description, and the
		// type attribute follows the same SERVICE split as the conversion methods.
		boolean isUpdated = false;

		if (!entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.ROLE)) {

			if (isValueUpdated(dirObj, "eraccessdescription",
					entry.getAccessDescription())) {
				return true;
			}

			if (isValueUpdated(dirObj, "eraccessname", entry.getAccessName())) {
				return true;
			}

		}

		// get the access type
		if (entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.SERVICE)) {

			if (isValueUpdated(dirObj, "eraccesscategory", entry.getAccessType())) {
				return true;
			}

		}
		else {

			if (isValueUpdated(dirObj, "erobjectprofilename",
					entry.getAccessType())) {
				return true;
			}
		}

		// get the access icon
		if (isValueUpdated(dirObj, "erimageuri", entry.getIconURL())) {
			return true;
		}

		// get the access additionalInfo
		if (isValueUpdated(dirObj, "eradditionalinformation",
				entry.getAdditionalInformation())) {
			return true;
		}

		// check for badges

		AttributeValue attrBadges = dirObj.getAttribute("erbadge");

		if (attrBadges != null) {

			if (entry.getBadges() == null) {
				return true;
			}

			Collection<String> attrValues = attrBadges.getValues();

			// Sizes must match and the entry must hold every stored value, so reordering badges is
			// not a change. An empty entry list against a missing attribute is a change.
			if (attrValues.size() != entry.getBadges().size() || !(entry.getBadges().containsAll(attrValues))) {
				return true;
			}
		}
		else {
			if (entry.getBadges() != null) {
				return true;
			}
		}

		// end badges

		// check for search tags

		AttributeValue attrTags = dirObj.getAttribute("eraccesstag");

		if (attrTags != null) {

			if (entry.getSearchTerms() == null) {
				return true;
			}

			Collection<String> attrValues = attrTags.getValues();

			// Same order-insensitive comparison as for badges.
			if (attrValues.size() != entry.getSearchTerms().size() || !(entry.getSearchTerms().containsAll(attrValues))) {
				return true;
			}
		}
		else {
			if (entry.getSearchTerms() != null) {
				return true;
			}

		}

		// end search term

		return isUpdated;

	}

	/**
	 * Calculates the size span to calculate the frequency for updating the process
	 * tracking table
	 */
	protected int getProgressSpan(int size) {

		// Aims at about 20 progress updates per run. For example, 1000 items give a span of 50,
		// and any size under 40 gives 1, since 0 is raised to 1.
		int span = size / 20;
		span = span > 0 ? span : 1;
		return span;

	}

	/**
	 * Check if the attribute has to be written for the given values
	 *
	 * @param attrValue
	 * @param entryValue
	 * @return boolean. True if both are present, if only the entry value is present
	 * and not empty, or if only the attribute is present. False otherwise
	 */
	private boolean isAttributeOrEntryNull(AttributeValue attrValue, Collection entryValue) {

		// check for null values
		if (null != entryValue && null != attrValue) {
			// Skipping the write when neither side has a value, or when the entry is empty and no
			// attribute exists, avoids creating an empty attribute.
			return true;
		}
		else if (null != entryValue && entryValue.size() > 0 && null == attrValue) {
			return true;
		}
		else if (null == entryValue && null != attrValue) {
			return true;
		}

		return false;
	}

	/**
	 * Check if the attribute has to be written for the given values
	 *
	 * @param attrValue
	 * @param entryValue
	 * @return boolean. True if both are present, if only the entry value is present
	 * and not empty, or if only the attribute is present. False otherwise
	 */
	private boolean isAttributeOrEntryNull(AttributeValue attrValue, String entryValue) {

		// check for null values
		if (null != entryValue && null != attrValue) {
			// Same rule as the collection overload, with an empty string in place of an empty
			// collection.
			return true;
		}
		else if (null != entryValue && entryValue.length() > 0 && null == attrValue) {
			return true;
		}
		else if (null == entryValue && null != attrValue) {
			return true;
		}

		return false;
	}

	/**
	 * Sets the values of the access entry on the DirectoryObject
	 *
	 * @param dirObj
	 * @param entry
	 */
	protected DirectoryObject convertToAttributeValue(DirectoryObject dirObj, AccessBulkLoadEntry entry) {

		// Type, access option and, for non-ROLE entries, access name are always written. Optional
		// attributes are written only when isAttributeOrEntryNull allows it, which also overwrites
		// a stored value when the entry holds none.
		AttributeValue attrValue = null;
		// set access category

		if (entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.SERVICE)) {
			dirObj.setAttribute(new AttributeValue("eraccesscategory",
					entry.getAccessType()));
		}
		else {
			dirObj.setAttribute(new AttributeValue("erobjectprofilename",
					entry.getAccessType()));
		}

		if (!entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.ROLE)) {
			// set access name
			dirObj.setAttribute(new AttributeValue("eraccessname",
					entry.getAccessName()));

			attrValue = dirObj.getAttribute("eraccessdescription");

			// check if old value and new value is not null
			if (isAttributeOrEntryNull(attrValue, entry.getAccessDescription())) {

				// set access description
				dirObj.setAttribute(new AttributeValue("eraccessdescription",
						entry.getAccessDescription()));
			}

		}

		// set access accessoption

		int accessInt = (entry.isDefineAsAccess()) ? 2 : 1;
		// Writes 2 for access and 1 otherwise, so 3 is never written back.
		dirObj.setAttribute(new AttributeValue("eraccessoption", accessInt));

		// set additionalinfo attribute value

		attrValue = dirObj.getAttribute("eradditionalinformation");

		// check if old value and new value is not null
		if (isAttributeOrEntryNull(attrValue, entry.getAdditionalInformation())) {
			// set access additionalinformation
			dirObj.setAttribute(new AttributeValue("eradditionalinformation",
					entry.getAdditionalInformation()));
		}

		// set erbadge attribute value

		attrValue = dirObj.getAttribute("erbadge");

		// A null entry collection with an existing attribute is written as an empty list, clearing
		// the stored badges.
		if (isAttributeOrEntryNull(attrValue, entry.getBadges())) {
			if (null != entry.getBadges()) {
				dirObj.setAttribute(new AttributeValue("erbadge", entry.getBadges()));
			}
			else {

				// clear existing badges
				dirObj.setAttribute(new AttributeValue("erbadge", new ArrayList()));
			}

		}

		// set erimageuri attribute value

		attrValue = dirObj.getAttribute("erimageuri");

		// check if old value and new value is not null
		if (isAttributeOrEntryNull(attrValue, entry.getIconURL())) {
			// set access icon
			dirObj.setAttribute(
					new AttributeValue("erimageuri", entry.getIconURL()));
		}

		// set eraccesstag attribute value
		attrValue = dirObj.getAttribute("eraccesstag");

		if (isAttributeOrEntryNull(attrValue, entry.getSearchTerms())) {
			if (null != entry.getSearchTerms()) {
				dirObj.setAttribute(
						new AttributeValue("eraccesstag", entry.getSearchTerms()));
			}
			else {
				// remove search tags
				dirObj.setAttribute(new AttributeValue("eraccesstag", new ArrayList()));
			}

		}
		// return the entity object
		return dirObj;
	}

	/**
	 * Validates the AccessBulkLoadEntry. If not valid it adds it to the messages
	 * list.
	 *
	 * @param entry
	 * @param entityName
	 * @return validated AccessBulkLoadEntry
	 */

	protected AccessBulkLoadEntry validateAndUpdateAccessBulkLoadEntries(AccessBulkLoadEntry entry, String entityName) {

		// Invalid values are reported to messages and removed from the entry rather than rejecting
		// the whole entry. The same entry object is returned.
		boolean isValid = false;

		// validate the access icon url

		String icon = entry.getIconURL();
		URI iconUrl = null;
		int lineNumber = entry.getLineNumber();

		try {
			if (icon != null && icon.length() > 0) {
				iconUrl = new URI(icon);
			}
		}
		catch (URISyntaxException e) {
			// A malformed icon URL is reported and cleared. The parsed URI is not kept.
			getMessages().add(
					new AccessBulkLoadException(lineNumber, entityName, "CSV_ACCESS_ICON_URL_INVALID", new String[] {
						entityName }, e));
			entry.setIconURL(null);
		}

		// check if the entity is access or other than role

		if (!entry.getBulkLoadType().equals(AccessBulkLoadEntry.BulkLoadAccessType.ROLE)) {

			// validate the access description

			String accessDescription = entry.getAccessDescription();

			// An over-long description is cleared, not truncated.
			isValid = validateLengthRestrictions(lineNumber, entityName, accessDescription, LENGTH_RESTRICTION,
					"CSV_ACCESS_DESCRIPTION_EXCEEDS_LENGTH_RESTRICTIONS");

			if (!isValid) {
				entry.setAccessDescription(null);
			}

		}

		// validate the access additional info

		String accessAdditionalInfo = entry.getAdditionalInformation();

		isValid = validateLengthRestrictions(lineNumber, entityName, accessAdditionalInfo,
				LENGTH_RESTRICTION_ADDITIONAL_INFO, "CSV_ACCESS_ADDITIONAL_INFO_EXCEEDS_LENGTH_RESTRICTIONS");

		if (!isValid) {
			entry.setAdditionalInformation(null);
		}

		// validate badge count and validate the length restrictions for each of the
		// badge count

		Collection<String> badges = entry.getBadges();
		Collection<String> updatedBadges = new ArrayList<String>();

		// When every badge is invalid, the entry ends up with an empty list, not null.
		if (null != badges) {

			Iterator<String> iter = badges.iterator();
			String badge = null;
			Badge parsedBadge = null;

			while (iter.hasNext()) {

				badge = iter.next();

				try {

					// A badge must contain "~", and one without it is reported and skipped.
					if (badge.indexOf("~") == -1) { // move to to next item if any
						getMessages().add(new AccessBulkLoadException(lineNumber, entityName,
								"CSV_ACCESS_BADGES_INVALID_FORMAT", new String[] { entityName }, null));
						continue;
					}
					// for custom badge, it should not contain delimiter characters
					else if (badge.startsWith("$") && containInvalidChars(badge)) {
						// The reported key omits the leading "$".
						String key = badge.substring(1);
						getMessages().add(new AccessBulkLoadException(lineNumber, entityName,
								"CSV_ACCESS_ENTITY_CUSTOMISED_BADGE_CONTAINS_SPACES", new String[] { key, entityName }, null));
						continue;
					}
					// Parse failures are reported with the same format message as a missing "~".
					parsedBadge = Badge.parseBadgeValueSpecification(badge);
				}
				catch (IllegalArgumentException ex) {
					getMessages().add(
							new AccessBulkLoadException(lineNumber, entityName, "CSV_ACCESS_BADGES_INVALID_FORMAT",
									new String[] { entityName }, null));
					continue;
				}

				// validate the length restrictions for badge

				isValid = validateLengthRestrictions(lineNumber, entityName, parsedBadge.getKey(),
						LENGTH_RESTRICTION_BADGE_TEXT, "CSV_ACCESS_BADGE_TEXT_EXCEEDS_LENGTH_RESTRICTIONS");

				// The length check covers only the parsed key, and a badge that fails it is
				// dropped.
				if (!isValid) {
					continue;
				}

				// At most five valid badges are kept. The sixth valid badge is reported once and
				// the loop stops, so later badges are not examined. Invalid badges do not count
				// toward the five.
				if (updatedBadges.size() >= 5) {
					getMessages().add(new AccessBulkLoadException(lineNumber, entityName,
							"CSV_ACCESS_BADGES_COUNT_EXCEEDS_FIVE", new String[] { entityName }, null));
					break;
				}

				updatedBadges.add(badge);

			}

			// update the badge to have only valid values
			entry.setBadges(updatedBadges);

		}

		// validate the search terms for each of the term count

		Collection<String> searchTerms = entry.getSearchTerms();

		if (null != searchTerms) {

			Iterator<String> iter = searchTerms.iterator();
			String searchTerm = null;

			Collection<String> updatedSearchTerms = new ArrayList<String>();

			while (iter.hasNext()) {

				searchTerm = iter.next();

				// validate the search tag

				isValid = validateLengthRestrictions(lineNumber, entityName, searchTerm,
						LENGTH_RESTRICTION_SEARCH_TERM, "CSV_ACCESS_SEARCH_TERM_EXCEEDS_LENGTH_RESTRICTIONS");

				// Over-long search terms are dropped, and the rest keep their order.
				if (isValid) {
					updatedSearchTerms.add(searchTerm);
				}

			}

			entry.setSearchTerms(updatedSearchTerms);

		}

		// end search terms

		return entry;
	}

	/**
	 * Null or empty values always pass. A longer value fails and records msg with entityName and
	 * the limit, e.g. a 241-character description against 240.
	 */
	protected boolean validateLengthRestrictions(int lineNumber, String entityName, String accessInfo, int length,
			String msg) {

		if (accessInfo != null && accessInfo.length() != 0) {

			if (accessInfo.length() > length) {
				getMessages().add(
						new AccessBulkLoadException(lineNumber, entityName, msg, new String[] {
							entityName,
							String.valueOf(length) },
								null));
				return false;
			}
			else {
				return true;
			}

		}
		else {
			return true;
		}

	}

	/**
	 * This method validate if the specified access type exists in itim
	 *
	 * @param entry
	 * @param entityName
	 * @param tenantDN
	 * @return boolean true if valid false if not valid
	 * @throws ModelCommunicationException
	 */
	protected boolean isExistingAccessType(AccessBulkLoadEntry entry, String entityName, DistinguishedName tenantDN)
			throws ModelCommunicationException {

		// The entry's access type must be non-null, which validateAccessType checks. A name
		// without ":" must match an existing type exactly. "A:B" is a path: A among the top-level
		// types, then B among A's children.
		AccessTypeConfiguration accessConfig = new AccessTypeConfiguration(tenantDN);

		AccessType accessTypeObj = new AccessType(entry.getAccessType(), null);

		boolean nodeFound = false;

		// check if the accesstype name contains ':' character. If no then
		// just validate if AccessType object exists with the accessType
		// name

		if (!entry.getAccessType().contains(":")) {

			boolean valid = true;

			try {
				AccessType accType = accessConfig.getAccessType(accessTypeObj, null);

				// The name is compared again because the lookup result may not carry the requested
				// name.
				if (accType == null || !accType.getName().equals(entry.getAccessType())) {
					valid = false;
				}

			}
			catch (ObjectNotFoundException e) {
				valid = false;
			}

			if (!valid) {

				getMessages().add(new AccessBulkLoadException(entry.getLineNumber(), entityName, "CSV_ACCESS_TYPE_DOES_NOT_EXIST",
						new String[] { entityName }, null));

				return false;
			}

			return true;

		}

		else {

			try {

				Collection<AccessType> accessTypes = accessConfig.getAccessTypes(null);

				// Empty segments are skipped, so "A::B" is read as "A:B". A type made only of ":"
				// yields no segment and is reported as missing.
				StringTokenizer tokenizer = new StringTokenizer(entry.getAccessType(), ":");
				String accessType = null;
				Iterator<AccessType> iter = null;
				AccessType parentAccType = null;

				// check if the accessType exists for the accessTypes
				// obtained from root accessType
				while (tokenizer.hasMoreTokens()) {

					accessType = tokenizer.nextToken();

					// create the accessTypes collection from an access type
					// and search for that type in the collection

					iter = accessTypes.iterator();
					nodeFound = false;

					while (iter.hasNext()) {

						parentAccType = iter.next();

						if (accessType.equals(parentAccType.getName())) {

							nodeFound = true;
							accessConfig = new AccessTypeConfiguration(new DistinguishedName(parentAccType.getDn()));
							// The next segment is searched only among the children of the matched
							// type.
							accessTypes = accessConfig.searchForChildAccessTypes(null);
							break;

						}

					}

					// check if the accessType was found or not
					if (!nodeFound) {

						// Stops at the first segment without a match, leaving nodeFound false so
						// that it is reported below.
						break;
					}

				}

			}
			catch (ObjectNotFoundException e) {

				getMessages().add(new AccessBulkLoadException(entry.getLineNumber(), entityName,
						"CSV_ACCESS_TYPE_DOES_NOT_EXIST", new String[] { entityName }, null));

				return false;
			}

		}

		if (!nodeFound) {
			getMessages().add(new AccessBulkLoadException(entry.getLineNumber(), entityName, "CSV_ACCESS_TYPE_DOES_NOT_EXIST",
					new String[] { entityName }, null));

			return false;
		}

		return true;
	}

	/**
	 * Validates if information contains access type. If not it adds it to the
	 * message list
	 */
	protected boolean validateAccessType(AccessBulkLoadEntry entry, String entityName) {

		String accessType = entry.getAccessType();

		// A null or empty type is reported and rejected.
		if (accessType == null || accessType.length() <= 0) {

			getMessages().add(new AccessBulkLoadException(entry.getLineNumber(), entityName,
					"CSV_ACCESS_TYPE_NOT_PROVIDED", new String[] { entityName }, null));

			return false;
		}

		return true;

	}

	/**
	 * Validates if the provided access name is not empty and within the length
	 * restriction
	 *
	 * @param entry
	 * @param entityName
	 * @return true if valid access name false if access name validation fails
	 */
	protected boolean validateAccessName(AccessBulkLoadEntry entry, String entityName) {

		// validate the access name

		if (entry.getAccessName() == null || entry.getAccessName().length() <= 0) {
			// A missing or empty name is reported here. A present name must then fit
			// LENGTH_RESTRICTION (240).
			getMessages().add(new AccessBulkLoadException(entry.getLineNumber(), entityName, "CSV_ACCESS_NAME_NOT_PROVIDED",
					new String[] { entityName }, null));

			return false;
		}
		else {

			// validate the access name length restrictions

			if (!validateLengthRestrictions(entry.getLineNumber(), entityName, entry.getAccessName(), LENGTH_RESTRICTION,
					"CSV_ACCESS_NAME_EXCEEDS_LENGTH_RESTRICTIONS")) {
				return false;
			}
		}

		return true;

	}

}
