package com.ibm.itim.ui.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * An entity of the report schema (a profile, such as Person or an account profile): the
 * attributes of its object class mapped for reporting and the ones not mapped. Two entities are
 * the same when they have the same name and the same mapped attributes, so an edited copy differs
 * from the entity as it was loaded.
 */
public class ReportSchemaEntity implements Serializable, Comparable<ReportSchemaEntity> {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String entityClassName;

	private List<ReportSchemaAttribute> mapped;

	private List<ReportSchemaAttribute> unmapped;

	ReportSchemaEntity(String name, String entityClassName, List<ReportSchemaAttribute> mapped,
			List<ReportSchemaAttribute> unmapped) {
		this.name = name;
		this.entityClassName = entityClassName;
		this.mapped = new ArrayList<ReportSchemaAttribute>(mapped);
		this.unmapped = new ArrayList<ReportSchemaAttribute>(unmapped);
	}

	/** The name of the entity's profile. */
	public String getName() {
		return name;
	}

	/** The object class of the entity's entries. */
	public String getEntityClassName() {
		return entityClassName;
	}

	public List<ReportSchemaAttribute> getMappedAttributes() {
		return mapped;
	}

	public List<ReportSchemaAttribute> getUnmappedAttributes() {
		return unmapped;
	}

	/** Takes the attributes as the dual list holds them: unmapped on the left, mapped on the right. */
	public void setAttributes(Object[] unmappedAttributes, Object[] mappedAttributes) {
		unmapped = new ArrayList<ReportSchemaAttribute>();
		for (Object o : unmappedAttributes) {
			unmapped.add((ReportSchemaAttribute) o);
		}
		mapped = new ArrayList<ReportSchemaAttribute>();
		for (Object o : mappedAttributes) {
			mapped.add((ReportSchemaAttribute) o);
		}
	}

	ReportSchemaEntity copy() {
		return new ReportSchemaEntity(name, entityClassName, mapped, unmapped);
	}

	public boolean equals(Object o) {
		if (!(o instanceof ReportSchemaEntity)) {
			return false;
		}
		ReportSchemaEntity other = (ReportSchemaEntity) o;
		return name.equalsIgnoreCase(other.name)
				&& new HashSet<ReportSchemaAttribute>(mapped).equals(new HashSet<ReportSchemaAttribute>(other.mapped));
	}

	public int hashCode() {
		return name.toLowerCase().hashCode();
	}

	/** The text of the entity's option in the entity list. */
	public String toString() {
		return name;
	}

	/** By name, as the report designer lists entities. */
	public int compareTo(ReportSchemaEntity other) {
		return name.compareToIgnoreCase(other.name);
	}

}
