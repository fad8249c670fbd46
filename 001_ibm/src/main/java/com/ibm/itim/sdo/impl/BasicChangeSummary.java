/*
 * Records changes to data objects for an SDO data graph. It keeps three collections: old property
 * values keyed by object, a list of created objects and a list of deleted objects. None of the
 * methods here add to them; they are filled through the protected fields. beginLogging empties
 * everything and turns logging on, while endLogging only turns it off, so recorded state stays
 * queryable until the next beginLogging. The query methods read the same collections, and
 * undoChanges writes each recorded old value back onto its object by property name and then
 * forgets it.
 */
package com.ibm.itim.sdo.impl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BasicChangeSummary implements ChangeSummary, Serializable {

	private static final long serialVersionUID = -7773026981549605832L;

	/**
	 * Old value of one property; only one of property or propertyName is set, depending on which
	 * constructor built it, so readers fall back from getProperty to getPropertyName.
	 */
	public class BasicSetting implements ChangeSummary.Setting {

		private Property property;
		private String propertyName;
		private Object value;

		
		BasicSetting(Property property, Object value) {
			
			this.property = property;
			this.value = value;
		}
		
		BasicSetting(String propertyName, Object value) {
			
			this.propertyName = propertyName;
			this.value = value;
		}
		/* (non-Javadoc)
		 * @see commonj.sdo.ChangeSummary.Setting#getProperty()
		 */
		public Property getProperty() {
			
			return property;
		}

		public String getPropertyName() {
			
			return propertyName;
		}
		/* (non-Javadoc)
		 * @see commonj.sdo.ChangeSummary.Setting#getValue()
		 */
		public Object getValue() {
			
			return value;
		}

		/* (non-Javadoc)
		 * @see commonj.sdo.ChangeSummary.Setting#isSet()
		 */
		public boolean isSet() {
			
			return false;
		}
	}

	/**
	 * Keys are changed objects; each value is a list of BasicSetting entries holding values as
	 * they were before the change.
	 */
	protected Map /* <DataObject, List<BasicSetting>>*/ oldValues = new HashMap();
	protected List /* <DataObject> */ created = new ArrayList();
	protected List /* <DataObject> */ deleted = new ArrayList();
	protected HashMap conflicts = new HashMap();
	/**
	 * Only beginLogging and endLogging switch this flag; no method here checks it before reading
	 * or undoing.
	 */
	private boolean logging = false;
	private DataGraph graph;


	BasicChangeSummary(DataGraph graph) {

		this.graph = graph;
	}

	BasicChangeSummary() {

		this(null);
	}

	/*
	 * @see commonj.sdo.ChangeSummary#beginLogging()
	 */
	public void beginLogging() {
		
		// Clearing first makes each logging session start from no recorded changes; conflicts is
		// also cleared here, while undoChanges leaves it as it is.
		oldValues.clear();
		created.clear();
		deleted.clear();
		conflicts.clear();
		logging = true;
	}

	/*
	 * @see commonj.sdo.ChangeSummary#endLogging()
	 */
	public void endLogging() {
		
		logging = false;
	}

	public boolean isLogging() {
		
		return logging;
	}

	public DataGraph getDataGraph() {

		return graph;
	}

	/*
	 * @see commonj.sdo.ChangeSummary#getChangedDataObjects()
	 */
	public List getChangedDataObjects() {
		
		// Builds a fresh list on each call: objects with old values first, then created, then
		// deleted, so an object held in two collections is listed once per collection.
		List result = new ArrayList();
		Iterator it = oldValues.keySet().iterator();
		while(it.hasNext())
			result.add(it.next());
		it = created.iterator();
		while(it.hasNext())
			result.add(it.next());
		it = deleted.iterator();
		while(it.hasNext())
			result.add(it.next());
	
		return result;		// return new List instance
	}

	/*
	 * @see commonj.sdo.ChangeSummary#isCreated(commonj.sdo.DataObject)
	 */
	public boolean isCreated(DataObject dataObject) {
		
		return created.contains(dataObject);
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.ChangeSummary#isDeleted(commonj.sdo.DataObject)
	 */
	public boolean isDeleted(DataObject dataObject) {
		
		return deleted.contains(dataObject);
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.ChangeSummary#getOldValues(commonj.sdo.DataObject)
	 */
	public List getOldValues(DataObject dataObject) {

		return (List)oldValues.get(dataObject);
	}

	/**
	 * @return Returns the conflicts.
	 */
	public HashMap getConflicts() {
		
		return conflicts;
	}
	
	/* Members of the served SDO 2.1 ChangeSummary. Old values are recorded by property; old
	 * containers and sequences are not recorded. */
	public boolean isModified(DataObject dataObject) {
		// Modified means old values are recorded and the object is neither created nor deleted;
		// for example, a created object that also has old values returns false.
		return oldValues.containsKey(dataObject) && !isCreated(dataObject) && !isDeleted(dataObject);
	}

	public DataObject getRootObject() {
		return graph == null ? null : graph.getRootObject();
	}

	public ChangeSummary.Setting getOldValue(DataObject dataObject, Property property) {
		List settings = getOldValues(dataObject);
		for (int i = 0; settings != null && i < settings.size(); i++) {
			BasicSetting s = (BasicSetting) settings.get(i);
			// A setting built from a name has no Property, so the name comes from whichever is
			// present; the first match wins, and null is returned when the object has no list or
			// no entry matches.
			String name = s.getProperty() != null ? s.getProperty().getName() : s.getPropertyName();
			if (property.getName().equals(name))
				return s;
		}
		return null;
	}

	public DataObject getOldContainer(DataObject dataObject) {
		return null;
	}

	public Property getOldContainmentProperty(DataObject dataObject) {
		return null;
	}

	public Sequence getOldSequence(DataObject dataObject) {
		return null;
	}

	/** Sets the recorded old values back and forgets the changes. */
	public void undoChanges() {
		Iterator it = oldValues.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			List settings = (List) e.getValue();
			for (int i = 0; i < settings.size(); i++) {
				BasicSetting s = (BasicSetting) settings.get(i);
				// Uses the same name resolution as getOldValue; values are set back in list order,
				// so a later entry for the same name overwrites an earlier one.
				String name = s.getProperty() != null ? s.getProperty().getName() : s.getPropertyName();
				((DataObject) e.getKey()).set(name, s.getValue());
			}
		}
		oldValues.clear();
		created.clear();
		deleted.clear();
	}

}
