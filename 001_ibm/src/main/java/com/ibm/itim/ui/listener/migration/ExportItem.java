package com.ibm.itim.ui.listener.migration;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An object chosen for an export, or one a chosen object depends on (a dependent); known by its
 * name and type. A helper is a dependent exported only for the objects that need it.
 */
public class ExportItem {

	private final String globalId;

	private final String name;

	private final String type;

	private final String description;

	private DataObject container;

	private final boolean dependent;

	private boolean helper;

	private final List<ExportItem> dependents = new ArrayList<ExportItem>();

	public ExportItem(String globalId, String name, String type, String description, DataObject container, boolean dependent) {
		this.globalId = globalId;
		this.name = name;
		this.type = type;
		this.description = description;
		this.container = container;
		this.dependent = dependent;
	}

	public String getGlobalId() {
		return globalId;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public DataObject getContainer() {
		return container;
	}

	public void setContainer(DataObject container) {
		this.container = container;
	}

	public boolean isDepdendent() {
		return dependent;
	}

	public boolean isHelper() {
		return helper;
	}

	public void setIsHelper(boolean helper) {
		this.helper = helper;
	}

	public List<ExportItem> getDependents() {
		return dependents;
	}

	public void addDependent(ExportItem item) {
		if (!dependents.contains(item)) {
			dependents.add(item);
		}
	}

	public void removeDependent(ExportItem item) {
		dependents.remove(item);
	}

	/** Whether the item is one of this one's dependents. */
	public boolean isParent(ExportItem item) {
		return dependents.contains(item);
	}

	public boolean equals(Object o) {
		return o instanceof ExportItem && String.valueOf(name).equals(String.valueOf(((ExportItem) o).name))
				&& String.valueOf(type).equals(String.valueOf(((ExportItem) o).type));
	}

	public int hashCode() {
		return String.valueOf(name).hashCode() * 31 + String.valueOf(type).hashCode();
	}
}
