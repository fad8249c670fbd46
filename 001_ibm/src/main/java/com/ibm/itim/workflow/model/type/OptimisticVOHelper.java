package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.engine.WorkflowDataMediator;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds the fields of a workflow value object by slot, with which slots are loaded and which were
 * changed since the object was read. A slot unloaded by category is read again from the store
 * (through the current transaction's {@link WorkflowDataMediator}) the next time it is asked for,
 * once loading is enabled.
 */
public class OptimisticVOHelper implements Serializable {
	private static final long serialVersionUID = 1L;

	private transient Object parent;
	private final int[] categories;
	private final String[] names;
	private Object[] values;
	private boolean[] loaded;
	private boolean[] modified;
	private boolean loadEnabled = false;

	public OptimisticVOHelper(Object parent, int[] categories, String[] names) {
		this.parent = parent;
		this.categories = categories;
		this.names = names;
		values = new Object[names.length];
		loaded = new boolean[names.length];
		modified = new boolean[names.length];
	}

	public Object getValue(int slot) {
		if (!loaded[slot] && loadEnabled) {
			WorkflowDataMediator.getInstance().load(slot, parent);
		}
		return values[slot];
	}

	public void setValue(int slot, Object value) {
		values[slot] = value;
		loaded[slot] = true;
		modified[slot] = true;
	}

	public void setValueNoMod(int slot, Object value) {
		values[slot] = value;
		loaded[slot] = true;
	}

	public void setAllLoaded() {
		Arrays.fill(loaded, true);
	}

	public void setLoadEnabled(boolean enabled) {
		loadEnabled = enabled;
	}

	/** Drops the values of the slots of one category (for example large fields) until read again. */
	public void unloadByCategory(int category) {
		for (int i = 0; i < categories.length; i++) {
			if (categories[i] == category && !modified[i]) {
				values[i] = null;
				loaded[i] = false;
			}
		}
	}

	/** Takes the values of the slots not changed here from a fresh copy read from the store. */
	public void updateUnmodifiedFields(OptimisticVOHelper stored) {
		for (int i = 0; i < values.length; i++) {
			if (!modified[i] && stored.loaded[i]) {
				values[i] = stored.values[i];
				loaded[i] = true;
			}
		}
	}

	public void clearModifiedFields() {
		Arrays.fill(modified, false);
	}

	public Object clone(Object newParent) {
		OptimisticVOHelper copy = new OptimisticVOHelper(newParent, categories, names);
		copy.values = values.clone();
		copy.loaded = loaded.clone();
		copy.modified = modified.clone();
		copy.loadEnabled = loadEnabled;
		return copy;
	}

	public boolean equals(Object o) {
		return o instanceof OptimisticVOHelper && Arrays.equals(values, ((OptimisticVOHelper) o).values);
	}

	public int hashCode() {
		return Arrays.hashCode(values);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < names.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(names[i]).append('=').append(loaded[i] ? values[i] : "<not loaded>");
		}
		return sb.toString();
	}
}
