package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.Collection;

/**
 * An entry of the directory as the console sees it: the server's entity (the data services) with
 * its name, its attributes and the calls that read it again, change it or remove it.
 */
public abstract class DirectoryObject implements Serializable {

	protected DirectoryObjectEntity entity;

	protected DirectoryObject(DirectoryObjectEntity entity) {
		this.entity = entity;
	}

	public String getName() {
		return entity.getDirectoryObject().getName();
	}

	/** The identifier of the entry: its distinguished name. */
	public String getId() {
		return getDN().getAsString();
	}

	public DistinguishedName getDN() {
		return entity.getDistinguishedName();
	}

	public String getProfileName() {
		return entity.getDirectoryObject().getProfileName();
	}

	public String getDescription() {
		return getAttributeValue("description");
	}

	/** The attribute (an AttributeValue), or null. */
	public Object getAttribute(String name) {
		return entity.getDirectoryObject().getAttribute(name);
	}

	/** The first value of the attribute as text, or null. */
	public String getAttributeValue(String name) {
		AttributeValue value = entity.getDirectoryObject().getAttribute(name);
		return (value == null || value.isValueEmpty()) ? null : value.getString();
	}

	/**
	 * Sets the attribute (written by the next update): value is an AttributeValue, a collection of
	 * values or one value.
	 */
	public void setAttribute(String name, Object value) {
		AttributeValue av = new AttributeValue(name, null);
		if (value instanceof AttributeValue) {
			av.setValues(((AttributeValue) value).getValues());
		} else if (value instanceof Collection) {
			av.setValues((Collection) value);
		} else if (value != null) {
			av.addValue(value);
		}
		entity.getDirectoryObject().setAttribute(av);
	}

	public void removeAttribute(String name) {
		entity.getDirectoryObject().removeAttribute(name);
	}

	/** Reads the entry again from the directory. */
	public void refresh() throws ITIMUIException {
		try {
			entity = new DirectoryObjectSearch().lookup(getDN());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Removes the entry from the directory. */
	public void remove() throws ITIMUIException {
		try {
			entity.remove();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public boolean equals(Object o) {
		return o instanceof DirectoryObject && getClass() == o.getClass() && getDN().equals(((DirectoryObject) o).getDN());
	}

	public int hashCode() {
		return getDN().hashCode();
	}

	public String toString() {
		return getName();
	}

	/** The console's exception for a failure of the server. */
	static ITIMUIException failure(Exception e) {
		return new ITIMUIException(e instanceof ModelCommunicationException ? "ERROR_COMMUNICATION" : "ERROR_INTERNAL", e);
	}

	/** The value escaped for an LDAP search filter. */
	static String filterValue(String value) {
		StringBuilder b = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c == '\\' || c == '*' || c == '(' || c == ')' || c == 0) {
				b.append('\\').append(String.format("%02x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}
}
