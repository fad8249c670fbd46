/*
 * Carries the parsed fields of one row, with its entity type fixed at construction and every other
 * field set afterwards. Because equality ignores everything but type and DN, a HashSet of entries
 * keeps only the first row added for each entity, and add returns false for each later row that
 * names that entity.
 */
package com.ibm.itim.util.csv.access;

import java.util.Collection;
import java.util.Vector;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * One row of an access CSV file: a service, group or role (named by its DN) and the access it
 * defines. Two entries are the same row when they are of one type and name one entity.
 */
public class AccessBulkLoadEntry {

	public enum BulkLoadAccessType { SERVICE, ROLE, GROUP }

	private final BulkLoadAccessType bulkLoadType;
	private String name;
	private boolean defineAsAccess;
	private String accessName;
	private String accessType;
	private String accessDescription;
	private String iconURL;
	private Vector<String> searchTerms;
	private String additionalInformation;
	private Vector<String> badges;
	/**
	 * Together with the type, this is the only field that equals and hashCode read.
	 */
	private DistinguishedName accessEntityDN;
	/**
	 * The line of the file the row came from, as set by the caller.
	 */
	private int lineNumber;

	public AccessBulkLoadEntry(BulkLoadAccessType bulkLoadType) {
		this.bulkLoadType = bulkLoadType;
	}

	public BulkLoadAccessType getBulkLoadType() { return bulkLoadType; }

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public boolean isDefineAsAccess() { return defineAsAccess; }

	public void setDefineAsAccess(boolean defineAsAccess) { this.defineAsAccess = defineAsAccess; }

	public String getAccessName() { return accessName; }

	public void setAccessName(String accessName) { this.accessName = accessName; }

	public String getAccessType() { return accessType; }

	public void setAccessType(String accessType) { this.accessType = accessType; }

	public String getAccessDescription() { return accessDescription; }

	public void setAccessDescription(String accessDescription) { this.accessDescription = accessDescription; }

	public String getIconURL() { return iconURL; }

	public void setIconURL(String iconURL) { this.iconURL = iconURL; }

	/** A Vector of the terms, or null. */
	public Collection<String> getSearchTerms() { return searchTerms; }

	/**
	 * Copies into a new Vector, so later changes to the passed collection don't reach the entry;
	 * null stores null. The getter hands out this same Vector, so changes made through it do
	 * change the entry.
	 */
	public void setSearchTerms(Collection searchTerms) {
		this.searchTerms = searchTerms == null ? null : new Vector<String>(searchTerms);
	}

	public String getAdditionalInformation() { return additionalInformation; }

	public void setAdditionalInformation(String additionalInformation) { this.additionalInformation = additionalInformation; }

	/** A Vector of the badges, or null. */
	public Collection<String> getBadges() { return badges; }

	public void setBadges(Collection badges) {
		this.badges = badges == null ? null : new Vector<String>(badges);
	}

	public DistinguishedName getAccessEntityDN() { return accessEntityDN; }

	public void setAccessEntityDN(DistinguishedName accessEntityDN) { this.accessEntityDN = accessEntityDN; }

	public int getLineNumber() { return lineNumber; }

	public void setLineNumber(int lineNumber) { this.lineNumber = lineNumber; }

	/**
	 * Two entries of one type whose DNs are both null are also equal.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof AccessBulkLoadEntry)) {
			return false;
		}
		AccessBulkLoadEntry e = (AccessBulkLoadEntry) o;
		return bulkLoadType == e.bulkLoadType
				&& (accessEntityDN == null ? e.accessEntityDN == null : accessEntityDN.equals(e.accessEntityDN));
	}

	/**
	 * Agrees with equals. Changing the DN of an entry already held in a hash set, or used as a map
	 * key, strands it under its old hash. Example: a null DN gives the type's hash times 31.
	 */
	public int hashCode() {
		return bulkLoadType.hashCode() * 31 + (accessEntityDN == null ? 0 : accessEntityDN.hashCode());
	}
}
