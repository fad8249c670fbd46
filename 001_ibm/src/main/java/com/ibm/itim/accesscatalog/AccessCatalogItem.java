/*
 * Holds one access catalog entry. Its identity (id, name, description, category), how it is
 * offered and which entity stands behind it are fixed by the constructor. Icon, extra info, tags
 * and badges are filled in afterwards through setters and adders. The two nested enums translate
 * between their constants and the stored integer codes through value() and fromInt.
 */
package com.ibm.itim.accesscatalog;

import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One entry of the access catalog (a role, service or group offered as access), as read from the
 * catalog tables.
 */
public class AccessCatalogItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Kind of the entity behind an access, stored as ENTITY_TYPE. */
	public enum AccessCatalogEntityTypes {
		/**
		 * The codes live in the value field, not in the constant order, so reordering the
		 * constants keeps the stored meaning; fromInt(2) gives SERVICE.
		 */
		ROLE(1), SERVICE(2), GROUP(3);

		private final int value;

		AccessCatalogEntityTypes(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}

		/**
		 * A linear scan of values() comparing codes; a code with no constant, such as 0 or 4,
		 * throws IllegalArgumentException carrying the code, so readers of stored values must
		 * expect it.
		 */
		public static AccessCatalogEntityTypes fromInt(int value) {
			for (AccessCatalogEntityTypes t : values())
				if (t.value == value)
					return t;
			throw new IllegalArgumentException(String.valueOf(value));
		}
	}

	/** How an access is offered (the entity's eraccessoption), stored as VIEW_OPTION. */
	public enum AccessOptions {
		NOT_ACCESS(1), ACCESS(2), COMMON_ACCESS(3);

		private final int value;

		AccessOptions(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}

		/**
		 * Same lookup as the entity types: fromInt(3) gives COMMON_ACCESS, and any unlisted code
		 * throws.
		 */
		public static AccessOptions fromInt(int value) {
			for (AccessOptions o : values())
				if (o.value == value)
					return o;
			throw new IllegalArgumentException(String.valueOf(value));
		}
	}

	private long id;
	private String name;
	private String description;
	private String category;
	private AccessOptions viewOption;
	private AccessCatalogEntityTypes entityType;
	private String entityProfile;
	private DistinguishedName entityDN;
	private String iconURL;
	private String additionalInfo;
	/**
	 * The LinkedHashSet keeps tags in first-added order and silently drops a repeated addTag;
	 * setTags swaps in the caller's set, which later addTag calls then write into.
	 */
	private Set<String> tags = new LinkedHashSet<String>();
	/**
	 * The list itself allows repeats; only addBadge filters them.
	 */
	private Collection<Badge> badges = new ArrayList<Badge>();

	public AccessCatalogItem(long id, String name, String description, String category,
			AccessOptions viewOption, AccessCatalogEntityTypes entityType, String entityProfile,
			DistinguishedName entityDN) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.category = category;
		this.viewOption = viewOption;
		this.entityType = entityType;
		this.entityProfile = entityProfile;
		this.entityDN = entityDN;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getCategory() {
		return category;
	}

	public AccessCatalogEntityTypes getEntityType() {
		return entityType;
	}

	public String getEntityProfile() {
		return entityProfile;
	}

	public DistinguishedName getEntityDN() {
		return entityDN;
	}

	public String getIconURL() {
		return iconURL;
	}

	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void addTag(String tag) {
		tags.add(tag);
	}

	public void setTags(Set<String> tags) {
		this.tags = tags;
	}

	/**
	 * Takes the collection as given, duplicates included; later addBadge calls test against it.
	 */
	public void setBadges(Collection<Badge> badges) {
		this.badges = badges;
	}

	public Collection<Badge> getBadges() {
		return badges;
	}

	/** A badge is kept once, however many rows repeat it. */
	public void addBadge(Badge badge) {
		// contains relies on Badge's equals and scans the whole list, so n distinct badges cost on
		// the order of n squared comparisons.
		if (!badges.contains(badge))
			badges.add(badge);
	}

	/**
	 * Gives text such as "ROLE 42 Admins"; a missing entity type prints as "null".
	 */
	public String toString() {
		return entityType + " " + id + " " + name;
	}
}
